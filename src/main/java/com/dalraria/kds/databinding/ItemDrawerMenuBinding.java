/*
 * Binds the item_drawer_menu layout: a MaterialCardView root holding an icon ImageView, an arrow
 * ImageView and a title TextView. inflate builds the tree and delegates to bind, which looks up
 * the three children in order and throws at the first missing one. The card root is returned both
 * from getRoot() and as menuItemRoot.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView menuItemArrow;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final MaterialCardView menuItemRoot;

  @NonNull
  public final TextView menuItemTitle;

  private ItemDrawerMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView menuItemArrow, @NonNull ImageView menuItemIcon,
      @NonNull MaterialCardView menuItemRoot, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemArrow = menuItemArrow;
    this.menuItemIcon = menuItemIcon;
    this.menuItemRoot = menuItemRoot;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params. Attachment happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the absent child,
    // which the code after the block reports.
    missingId: {
      id = R.id.menu_item_arrow;
      ImageView menuItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuItemArrow == null) {
        break missingId;
      }

      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      // menuItemRoot is the root cast to MaterialCardView rather than a child lookup. If the
      // inflated root is another view type, this cast throws ClassCastException before the title
      // is checked.
      MaterialCardView menuItemRoot = (MaterialCardView) rootView;

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new ItemDrawerMenuBinding((MaterialCardView) rootView, menuItemArrow, menuItemIcon,
          menuItemRoot, menuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
