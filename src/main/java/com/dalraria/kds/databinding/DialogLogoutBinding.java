/*
 * Binds the logout confirmation dialog layout and exposes its cancel and confirm buttons under a
 * MaterialCardView root. inflate creates the view tree and delegates to bind, which requires both
 * buttons to exist and throws naming the first one that is absent.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton logoutConfirmButton;

  private DialogLogoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton logoutConfirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.logoutConfirmButton = logoutConfirmButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attachment, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches through addView only if asked; a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.logout_confirm_button;
      MaterialButton logoutConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirmButton == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; both buttons have been found by this point.
      return new DialogLogoutBinding((MaterialCardView) rootView, cancelButton, logoutConfirmButton);
    }
    // Runs only after a break, with id left at the failed lookup, for example
    // logout_confirm_button when only the cancel button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
