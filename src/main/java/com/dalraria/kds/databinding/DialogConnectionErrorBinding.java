/*
 * Binds the dialog_connection_error layout, a MaterialCardView holding a title, a message and two
 * MaterialButtons, to typed fields. inflate creates the tree and delegates to bind. bind checks
 * the four children in order and builds the instance only when all of them are present.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("all")
public final class DialogConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed MaterialButton in this layout, while DialogConfirmationBinding gives the same
   * close_button id an ImageButton, so these fields are not interchangeable across bindings.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final MaterialButton reconnectButton;

  private DialogConnectionErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton closeButton, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull MaterialButton reconnectButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.reconnectButton = reconnectButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the throw with id holding that
    // view's id, so a partial binding is never created.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.reconnect_button;
      MaterialButton reconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (reconnectButton == null) {
        break missingId;
      }

      // rootView must itself be the MaterialCardView root of this layout, or the cast throws
      // ClassCastException.
      return new DialogConnectionErrorBinding((MaterialCardView) rootView, closeButton,
          dialogMessage, dialogTitle, reconnectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
