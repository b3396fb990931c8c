/*
 * Declares the one method a component implements to inject a DashboardFragment.
 */
package com.dalraria.kds.ui.fragments;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
