/*
 * Gives typed access to the drawer layout: a logo, a name, a menu list and a logout button inside
 * a LinearLayout root. inflate builds the tree and passes its root to bind, which looks up the
 * four children in a fixed order and stops at the first absent one. A successful bind holds
 * non-null references to all four; otherwise a NullPointerException names the missing id.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutCustomDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cafeLogo;

  @NonNull
  public final TextView cafeName;

  @NonNull
  public final RecyclerView drawerMenuRecyclerView;

  @NonNull
  public final MaterialButton logoutButton;

  private LayoutCustomDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cafeLogo,
      @NonNull TextView cafeName, @NonNull RecyclerView drawerMenuRecyclerView,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.cafeLogo = cafeLogo;
    this.cafeName = cafeName;
    this.drawerMenuRecyclerView = drawerMenuRecyclerView;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it supply the root's layout params, while attachToParent false
    // makes the inflater return the new LinearLayout, which the next step attaches if asked.
    View root = inflater.inflate(R.layout.layout_custom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup so that a break leaves id naming the view that was not
    // found. If cafe_logo and cafe_name exist but drawer_menu_recycler_view does not, the
    // logout_button lookup never runs.
    missingId: {
      id = R.id.cafe_logo;
      ImageView cafeLogo = ViewBindings.findChildViewById(rootView, id);
      if (cafeLogo == null) {
        break missingId;
      }

      id = R.id.cafe_name;
      TextView cafeName = ViewBindings.findChildViewById(rootView, id);
      if (cafeName == null) {
        break missingId;
      }

      id = R.id.drawer_menu_recycler_view;
      RecyclerView drawerMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type with all four
      // children present fails here with ClassCastException.
      return new LayoutCustomDrawerBinding((LinearLayout) rootView, cafeLogo, cafeName,
          drawerMenuRecyclerView, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
