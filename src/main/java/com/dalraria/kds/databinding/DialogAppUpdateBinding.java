/*
 * Binds the dialog_app_update layout, a MaterialCardView root around an inner ConstraintLayout
 * with title, message, version and release-notes texts, a version container, two buttons and a
 * barrier. Each of these views gets one typed field. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves nine children by id in a fixed order and builds the binding only
 * after all of them are found. A missing id ends the walk with a NullPointerException that carries
 * that id's resource name.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper view rather than visible content, but it has an id and
   * is found by the same lookup as the others.
   */
  @NonNull
  public final Barrier buttonBarrier;

  /**
   * A child of the card, not the root. getRoot returns the MaterialCardView, while this field is
   * the ConstraintLayout found below it.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView releaseNotesText;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final LinearLayout versionInfoContainer;

  @NonNull
  public final TextView versionText;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogAppUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier buttonBarrier, @NonNull ConstraintLayout constraintLayoutRoot,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TextView releaseNotesText, @NonNull TextView updateMessage,
      @NonNull TextView updateTitle, @NonNull LinearLayout versionInfoContainer,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.releaseNotesText = releaseNotesText;
    this.updateMessage = updateMessage;
    this.updateTitle = updateTitle;
    this.versionInfoContainer = versionInfoContainer;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is honoured by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_barrier;
      // As with every lookup here, a view under this id of another class fails with
      // ClassCastException at the assignment, before the null check.
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.constraint_layout_root;
      // Found by id because it is a descendant of the card root. Its presence is required even
      // though the root is a different view.
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.release_notes_text;
      TextView releaseNotesText = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesText == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.version_info_container;
      LinearLayout versionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoContainer == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. It is cast here because it is not among the searched
      // descendants.
      return new DialogAppUpdateBinding((MaterialCardView) rootView, buttonBarrier,
          constraintLayoutRoot, negativeButton, positiveButton, releaseNotesText, updateMessage,
          updateTitle, versionInfoContainer, versionText);
    }
    // For example, if only version_text is absent, the eight earlier lookups succeed and the
    // message names version_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
