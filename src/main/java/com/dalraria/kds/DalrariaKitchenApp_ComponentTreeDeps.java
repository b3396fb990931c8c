/*
 * An empty final class: it declares no fields, methods or constructors.
 */
package com.dalraria.kds;

public final class DalrariaKitchenApp_ComponentTreeDeps {
}
