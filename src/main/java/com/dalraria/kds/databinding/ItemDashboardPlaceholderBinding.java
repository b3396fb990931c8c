/*
 * Wraps the item_dashboard_placeholder layout, whose root is a MaterialCardView with no child
 * views looked up, so the binding holds only that root. Both inflate overloads build the view tree
 * and hand it to bind, which checks for null and casts the view. A root of any other type fails
 * with ClassCastException.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDashboardPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemDashboardPlaceholderBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment happens through addView
    // below. Passing attachToParent true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDashboardPlaceholderBinding((MaterialCardView) rootView);
  }
}
