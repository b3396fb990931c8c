/*
 * Wraps the drawer_header layout, whose LinearLayout root has no child views bound here, so the
 * binding exposes only that root. inflate creates the layout, and bind checks the root for null
 * before casting it.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalraria.kds.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; the root must also be a
    // LinearLayout for the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DrawerHeaderBinding((LinearLayout) rootView);
  }
}
