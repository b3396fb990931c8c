/*
 * Injection hook that a component implements to fill the application object's injected fields.
 */
package com.dalraria.kds;

public interface DalrariaKitchenApp_GeneratedInjector {
  void injectDalrariaKitchenApp(DalrariaKitchenApp dalrariaKitchenApp);
}
