/*
 * Maps the dialog_edit_kot layout, rooted at a ConstraintLayout, onto eleven typed views: seven
 * TextViews, a RecyclerView, an ImageButton and two MaterialButtons. Creation always goes through
 * bind, either called directly or from an inflate overload. bind checks every child before the
 * private constructor runs, so a returned instance never holds a null view. Filling the texts, the
 * list and the click handlers is left to callers.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class DialogEditKotBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, unlike the card-rooted dialogs in this package, so getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captainText;

  /**
   * There are two separate close controls: this ImageButton and closeDialogButton, a
   * MaterialButton. Each is looked up under its own id, and both must be present.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton closeDialogButton;

  @NonNull
  public final TextView durationText;

  /**
   * Bound only as a view; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView editedItemsRecyclerView;

  @NonNull
  public final TextView kotNumberText;

  @NonNull
  public final TextView newCountText;

  @NonNull
  public final MaterialButton printKotButton;

  @NonNull
  public final TextView qtyUpdatedCountText;

  @NonNull
  public final TextView removedCountText;

  @NonNull
  public final TextView tableText;

  /**
   * Private, so that only bind can create an instance after its null checks; the argument order
   * matches the alphabetical order of the lookups in bind.
   */
  private DialogEditKotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captainText,
      @NonNull ImageButton closeButton, @NonNull MaterialButton closeDialogButton,
      @NonNull TextView durationText, @NonNull RecyclerView editedItemsRecyclerView,
      @NonNull TextView kotNumberText, @NonNull TextView newCountText,
      @NonNull MaterialButton printKotButton, @NonNull TextView qtyUpdatedCountText,
      @NonNull TextView removedCountText, @NonNull TextView tableText) {
    this.rootView = rootView;
    this.captainText = captainText;
    this.closeButton = closeButton;
    this.closeDialogButton = closeDialogButton;
    this.durationText = durationText;
    this.editedItemsRecyclerView = editedItemsRecyclerView;
    this.kotNumberText = kotNumberText;
    this.newCountText = newCountText;
    this.printKotButton = printKotButton;
    this.qtyUpdatedCountText = qtyUpdatedCountText;
    this.removedCountText = removedCountText;
    this.tableText = tableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditKotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent and nothing is added, so the caller decides
    // where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditKotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but still
    // returns the inflated root, which bind needs; adding happens separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_edit_kot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditKotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so when a lookup returns null the break leaves id naming that
    // view; e.g. if print_kot_button is missing, the seven lookups before it succeed and the
    // exception names print_kot_button.
    missingId: {
      id = R.id.captain_text;
      TextView captainText = ViewBindings.findChildViewById(rootView, id);
      if (captainText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      MaterialButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.edited_items_recycler_view;
      // The lookup is generic, so the value is cast to RecyclerView on assignment; a view of a
      // different class under this id throws ClassCastException rather than reaching the null
      // check.
      RecyclerView editedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editedItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.kot_number_text;
      TextView kotNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kotNumberText == null) {
        break missingId;
      }

      id = R.id.new_count_text;
      TextView newCountText = ViewBindings.findChildViewById(rootView, id);
      if (newCountText == null) {
        break missingId;
      }

      id = R.id.print_kot_button;
      MaterialButton printKotButton = ViewBindings.findChildViewById(rootView, id);
      if (printKotButton == null) {
        break missingId;
      }

      id = R.id.qty_updated_count_text;
      TextView qtyUpdatedCountText = ViewBindings.findChildViewById(rootView, id);
      if (qtyUpdatedCountText == null) {
        break missingId;
      }

      id = R.id.removed_count_text;
      TextView removedCountText = ViewBindings.findChildViewById(rootView, id);
      if (removedCountText == null) {
        break missingId;
      }

      id = R.id.table_text;
      TextView tableText = ViewBindings.findChildViewById(rootView, id);
      if (tableText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means bind accepts only a tree whose root has that class.
      return new DialogEditKotBinding((ConstraintLayout) rootView, captainText, closeButton,
          closeDialogButton, durationText, editedItemsRecyclerView, kotNumberText, newCountText,
          printKotButton, qtyUpdatedCountText, removedCountText, tableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
