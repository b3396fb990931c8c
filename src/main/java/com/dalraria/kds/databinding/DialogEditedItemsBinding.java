/*
 * Binds the dialog_edited_items layout: a MaterialCardView holding a title, an ImageButton that
 * closes it and a RecyclerView. The inflate overloads produce the tree and pass it to bind. bind
 * resolves the three children in a fixed order and fails fast on the first one that is absent.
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

@SuppressWarnings("all")
public final class DialogEditedItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeDialogButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Shares the edited_items_recycler_view id with DialogEditKotBinding; each binding looks the id
   * up under the root it was given, so the same id in two layouts yields two distinct fields.
   */
  @NonNull
  public final RecyclerView editedItemsRecyclerView;

  /**
   * Reached only from bind, once every view is known to be non-null.
   */
  private DialogEditedItemsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton closeDialogButton, @NonNull TextView dialogTitle,
      @NonNull RecyclerView editedItemsRecyclerView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.dialogTitle = dialogTitle;
    this.editedItemsRecyclerView = editedItemsRecyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view manually if asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edited_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditedItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is checked first, so if several views are missing the message names
      // close_dialog_button before dialog_title or the list.
      id = R.id.close_dialog_button;
      ImageButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edited_items_recycler_view;
      RecyclerView editedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editedItemsRecyclerView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a MaterialCardView.
      return new DialogEditedItemsBinding((MaterialCardView) rootView, closeDialogButton,
          dialogTitle, editedItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
