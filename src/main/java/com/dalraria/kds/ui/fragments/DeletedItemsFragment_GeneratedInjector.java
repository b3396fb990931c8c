/*
 * Declares the one method a component implements to inject a DeletedItemsFragment.
 */
package com.dalraria.kds.ui.fragments;

public interface DeletedItemsFragment_GeneratedInjector {
  void injectDeletedItemsFragment(DeletedItemsFragment deletedItemsFragment);
}
