/*
 * Binds the toolbar_dashboard layout, whose root is a MaterialToolbar, to typed fields for its
 * eight child views and for the toolbar itself. Callers either inflate the layout through an
 * inflate overload or pass an existing tree to bind. Every path ends in bind, which resolves the
 * eight ids in a fixed order and throws a NullPointerException naming the first one missing, so a
 * returned binding has no null field.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarDashboardBinding implements ViewBinding {
  /**
   * Same object as toolbar; getRoot returns it through this field.
   */
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final TextView cafeNameText;

  @NonNull
  public final ImageView logoDalraria;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton notificationButton;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageButton profileButton;

  @NonNull
  public final ImageButton profileButtonArrow;

  @NonNull
  public final TextView screenTitleText;

  /**
   * Not looked up by id: bind fills it with the root view cast to MaterialToolbar, so this field
   * and rootView refer to one view.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarDashboardBinding(@NonNull MaterialToolbar rootView,
      @NonNull TextView cafeNameText, @NonNull ImageView logoDalraria,
      @NonNull ImageButton menuButton, @NonNull ImageButton notificationButton,
      @NonNull TextView productName, @NonNull ImageButton profileButton,
      @NonNull ImageButton profileButtonArrow, @NonNull TextView screenTitleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cafeNameText = cafeNameText;
    this.logoDalraria = logoDalraria;
    this.menuButton = menuButton;
    this.notificationButton = notificationButton;
    this.productName = productName;
    this.profileButton = profileButton;
    this.profileButtonArrow = profileButtonArrow;
    this.screenTitleText = screenTitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that parent only supplies layout params; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.toolbar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that after a break it holds the id that failed. For
    // example, if menu_button is absent, the searches for notification_button and the later ids
    // never run, and the error names menu_button.
    missingId: {
      id = R.id.cafe_name_text;
      TextView cafeNameText = ViewBindings.findChildViewById(rootView, id);
      if (cafeNameText == null) {
        break missingId;
      }

      id = R.id.logo_dalraria;
      ImageView logoDalraria = ViewBindings.findChildViewById(rootView, id);
      if (logoDalraria == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notification_button;
      ImageButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.profile_button;
      ImageButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_button_arrow;
      ImageButton profileButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonArrow == null) {
        break missingId;
      }

      id = R.id.screenTitleText;
      TextView screenTitleText = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleText == null) {
        break missingId;
      }

      // The root itself is the toolbar, so it needs no search; a root that is not a
      // MaterialToolbar fails here with a ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new ToolbarDashboardBinding((MaterialToolbar) rootView, cafeNameText, logoDalraria,
          menuButton, notificationButton, productName, profileButton, profileButtonArrow,
          screenTitleText, toolbar);
    }
    // Turns the failing id into its resource name for the message, using rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
