package com.dalraria.kds;

/**
 * ActivityC extends this, so MainActivity is injected from the activity component.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
