/*
 * Binds the item_dialog_row layout, whose LinearLayout root holds nine required child views: a
 * print ImageButton, an ImageView, a nested LinearLayout and six TextViews. inflate creates the
 * tree and passes it to bind, which fetches each child by ID in a fixed order and stops at the
 * first one that is absent. The root is exposed twice, through getRoot() and as itemRoot. Every
 * field is final and is set once in the constructor.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class ItemDialogRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionPrintButton;

  @NonNull
  public final TextView captainText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView kitchenText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final LinearLayout specialInstructionsContainer;

  @NonNull
  public final TextView tableText;

  @NonNull
  public final ImageView vegIndicator;

  private ItemDialogRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionPrintButton, @NonNull TextView captainText,
      @NonNull TextView itemNameText, @NonNull LinearLayout itemRoot, @NonNull TextView kitchenText,
      @NonNull TextView notesText, @NonNull TextView quantityText,
      @NonNull LinearLayout specialInstructionsContainer, @NonNull TextView tableText,
      @NonNull ImageView vegIndicator) {
    this.rootView = rootView;
    this.actionPrintButton = actionPrintButton;
    this.captainText = captainText;
    this.itemNameText = itemNameText;
    this.itemRoot = itemRoot;
    this.kitchenText = kitchenText;
    this.notesText = notesText;
    this.quantityText = quantityText;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.tableText = tableText;
    this.vegIndicator = vegIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.action_print_button;
      ImageButton actionPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (actionPrintButton == null) {
        break missingId;
      }

      id = R.id.captain_text;
      TextView captainText = ViewBindings.findChildViewById(rootView, id);
      if (captainText == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      // itemRoot is not looked up; it is the root itself cast to LinearLayout, because
      // findChildViewById searches only beneath the root. A root of another type throws
      // ClassCastException here.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.kitchen_text;
      TextView kitchenText = ViewBindings.findChildViewById(rootView, id);
      if (kitchenText == null) {
        break missingId;
      }

      id = R.id.notes_text;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // This layout ID is camelCase, unlike the snake_case special_instructions_container used by
      // the item_edited_kot layout. The field name is the same either way.
      id = R.id.specialInstructionsContainer;
      LinearLayout specialInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.table_text;
      TextView tableText = ViewBindings.findChildViewById(rootView, id);
      if (tableText == null) {
        break missingId;
      }

      id = R.id.veg_indicator;
      ImageView vegIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vegIndicator == null) {
        break missingId;
      }

      return new ItemDialogRowBinding((LinearLayout) rootView, actionPrintButton, captainText,
          itemNameText, itemRoot, kitchenText, notesText, quantityText, specialInstructionsContainer,
          tableText, vegIndicator);
    }
    // Example: if table_text is absent, every earlier lookup has succeeded and id holds
    // R.id.table_text. The message then reads Missing required view with ID: followed by a name of
    // the form package:id/table_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
