/*
 * Wraps the activity_main layout, a DrawerLayout root that holds a custom drawer, a content
 * container, a toolbar and a fragment host, in an object with one typed field per view. Both
 * inflate overloads inflate the layout and pass the root to bind. A caller can also call bind
 * directly on a root that is already inflated. bind looks up each required child by id and throws
 * a NullPointerException naming the first id it cannot find, so a returned instance has every
 * field set.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and the same object as drawerLayout, because bind passes the root for
   * both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a nested binding that LayoutCustomDrawerBinding.bind builds from the view found under
   * custom_drawer_root, not that view itself.
   */
  @NonNull
  public final LayoutCustomDrawerBinding customDrawerRoot;

  @NonNull
  public final FrameLayout drawerContentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ToolbarDashboardBinding mainToolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutCustomDrawerBinding customDrawerRoot,
      @NonNull FrameLayout drawerContentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull ToolbarDashboardBinding mainToolbar, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.customDrawerRoot = customDrawerRoot;
    this.drawerContentContainer = drawerContentContainer;
    this.drawerLayout = drawerLayout;
    this.mainToolbar = mainToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attachment is left false
    // here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_drawer_root;
      View customDrawerRoot = ViewBindings.findChildViewById(rootView, id);
      if (customDrawerRoot == null) {
        break missingId;
      }
      LayoutCustomDrawerBinding binding_customDrawerRoot = LayoutCustomDrawerBinding.bind(customDrawerRoot);

      id = R.id.drawer_content_container;
      FrameLayout drawerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the drawer field is the root itself,
      // cast. A root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarDashboardBinding binding_mainToolbar = ToolbarDashboardBinding.bind(mainToolbar);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_customDrawerRoot,
          drawerContentContainer, drawerLayout, binding_mainToolbar, navHostFragment);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // the full package:id/entry form, so a missing toolbar reports an id ending in
    // id/main_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
