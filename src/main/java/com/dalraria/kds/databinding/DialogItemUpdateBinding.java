/*
 * Holds typed references to the views of the dialog_item_update layout, so callers reach its close
 * button, header, title, list and nested column header without repeated lookups. Either inflate
 * method builds the layout and hands the root to bind. bind finds each required child and fails
 * fast if any is missing. The column header row is wrapped in its own
 * ItemDialogHeaderColumnsBinding, so its children are reached through viewHeaderColumns rather
 * than directly.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogItemUpdateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView itemsUpdateRecyclerView;

  /**
   * A nested binding rather than a raw view, built from the child found under
   * R.id.viewHeaderColumns.
   */
  @NonNull
  public final ItemDialogHeaderColumnsBinding viewHeaderColumns;

  private DialogItemUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton closeButton, @NonNull RelativeLayout dialogHeader,
      @NonNull TextView dialogTitle, @NonNull RecyclerView itemsUpdateRecyclerView,
      @NonNull ItemDialogHeaderColumnsBinding viewHeaderColumns) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogHeader = dialogHeader;
    this.dialogTitle = dialogTitle;
    this.itemsUpdateRecyclerView = itemsUpdateRecyclerView;
    this.viewHeaderColumns = viewHeaderColumns;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually below, while the parent still supplies
    // layout params; when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_item_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      RelativeLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.items_update_recycler_view;
      RecyclerView itemsUpdateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsUpdateRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewHeaderColumns;
      View viewHeaderColumns = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderColumns == null) {
        break missingId;
      }
      // The nested bind runs its own child checks and may throw for IDs inside the header row.
      ItemDialogHeaderColumnsBinding binding_viewHeaderColumns = ItemDialogHeaderColumnsBinding.bind(viewHeaderColumns);

      // The cast requires the layout root to be a MaterialCardView; any other root type raises
      // ClassCastException.
      return new DialogItemUpdateBinding((MaterialCardView) rootView, closeButton, dialogHeader,
          dialogTitle, itemsUpdateRecyclerView, binding_viewHeaderColumns);
    }
    // Reached only after a break, with id still holding the failed lookup; for example, a missing
    // title yields a name ending in id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
