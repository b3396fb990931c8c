/*
 * Declares the one method a component implements to inject a LoginFragment.
 */
package com.dalraria.kds.ui.fragments;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
