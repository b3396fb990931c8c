/*
 * Gives typed access to the views of the dialog_kot_details layout: captain, table and KOT number
 * labels, a close button and an item list. inflate builds the layout and passes its root to bind.
 * bind looks up the five children in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the first missing ID.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogKotDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView captainText;

  @NonNull
  public final ImageButton closeDialogButton;

  @NonNull
  public final RecyclerView kotItemsRecyclerView;

  @NonNull
  public final TextView kotNumberText;

  @NonNull
  public final TextView tableText;

  private DialogKotDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView captainText, @NonNull ImageButton closeDialogButton,
      @NonNull RecyclerView kotItemsRecyclerView, @NonNull TextView kotNumberText,
      @NonNull TextView tableText) {
    this.rootView = rootView;
    this.captainText = captainText;
    this.closeDialogButton = closeDialogButton;
    this.kotItemsRecyclerView = kotItemsRecyclerView;
    this.kotNumberText = kotNumberText;
    this.tableText = tableText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKotDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.captain_text;
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, here captain_text before the others.
      TextView captainText = ViewBindings.findChildViewById(rootView, id);
      if (captainText == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      ImageButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.kot_items_recycler_view;
      RecyclerView kotItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (kotItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.kot_number_text;
      TextView kotNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kotNumberText == null) {
        break missingId;
      }

      id = R.id.table_text;
      TextView tableText = ViewBindings.findChildViewById(rootView, id);
      if (tableText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new DialogKotDetailsBinding((MaterialCardView) rootView, captainText,
          closeDialogButton, kotItemsRecyclerView, kotNumberText, tableText);
    }
    // id holds the failed lookup's ID, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
