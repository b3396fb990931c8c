/*
 * Wraps the card from the item_kot_placeholder layout. The layout exposes no child views here, so
 * the binding holds only its root. The inflate methods build the view tree and hand it to bind,
 * which only checks and casts the root.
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

public final class ItemKotPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemKotPlaceholderBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKotPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKotPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and it makes the
    // inflater return the new card itself rather than parent.
    View root = inflater.inflate(R.layout.item_kot_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKotPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialCardView fails this cast with ClassCastException.
    return new ItemKotPlaceholderBinding((MaterialCardView) rootView);
  }
}
