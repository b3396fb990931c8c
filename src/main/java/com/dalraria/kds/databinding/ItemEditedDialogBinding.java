/*
 * Binds the item_edited_dialog layout: a LinearLayout root with an item name TextView, a quantity
 * TextView and a Material ChipGroup for special instructions. inflate produces the tree and passes
 * it to bind, which resolves the three children in order. The first absent child aborts binding
 * with a NullPointerException that names its resource ID.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemEditedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ChipGroup specialInstructionsChipGroup;

  private ItemEditedDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNameText,
      @NonNull TextView quantityText, @NonNull ChipGroup specialInstructionsChipGroup) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.quantityText = quantityText;
    this.specialInstructionsChipGroup = specialInstructionsChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps the parent's layout params while leaving
    // attachment to addView. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_edited_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditedDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, break skips the return and leaves id set to the missing view's ID.
    missingId: {
      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.special_instructions_chip_group;
      ChipGroup specialInstructionsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsChipGroup == null) {
        break missingId;
      }

      return new ItemEditedDialogBinding((LinearLayout) rootView, itemNameText, quantityText,
          specialInstructionsChipGroup);
    }
    // getResourceName turns the int ID into a readable name. For example, it gives
    // package:id/quantity_text when only the quantity TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
