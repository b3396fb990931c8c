/*
 * Declares the one method a component implements to inject a PrinterSettingsFragment.
 */
package com.dalraria.kds.ui.fragments;

public interface PrinterSettingsFragment_GeneratedInjector {
  void injectPrinterSettingsFragment(PrinterSettingsFragment printerSettingsFragment);
}
