/*
 * Binds the custom_notification_view layout, whose MaterialCardView root holds a status icon,
 * title and message texts and a close button, to typed fields. The inflate overloads build the
 * view tree and defer to bind. bind resolves the children by id and reports the first missing one
 * by its resource name. If every child is found, it returns a fully populated instance.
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
import com.google.android.material.card.MaterialCardView;

public final class CustomNotificationViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView messageText;

  /**
   * Refers to the same object as rootView, because bind supplies the root for both.
   */
  @NonNull
  public final MaterialCardView notificationCard;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  private CustomNotificationViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton closeButton, @NonNull TextView messageText,
      @NonNull MaterialCardView notificationCard, @NonNull ImageView statusIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.notificationCard = notificationCard;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.custom_notification_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, because findChildViewById only searches
      // descendants. This cast also means the root must be a MaterialCardView.
      MaterialCardView notificationCard = (MaterialCardView) rootView;

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeed, so no field is null.
      return new CustomNotificationViewBinding((MaterialCardView) rootView, closeButton, messageText,
          notificationCard, statusIcon, titleText);
    }
    // id keeps the value set just before the failed lookup. For example, status_icon is reported
    // when the icon is absent even though close_button and message_text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
