/*
 * Binds the item_kot_detail layout: a LinearLayout root with a name TextView, a status CheckBox, a
 * quantity TextView and a Material ChipGroup for special instructions. inflate builds the tree and
 * hands it to bind, which fetches the four children in order. The first absent child ends binding
 * with a NullPointerException naming its resource ID, and no partial binding is returned.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.chip.ChipGroup;

public final class ItemKotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final CheckBox itemStatusCheckbox;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ChipGroup specialInstructionsChipGroup;

  private ItemKotDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNameText,
      @NonNull CheckBox itemStatusCheckbox, @NonNull TextView quantityText,
      @NonNull ChipGroup specialInstructionsChipGroup) {
    this.rootView = rootView;
    this.itemNameText = itemNameText;
    this.itemStatusCheckbox = itemStatusCheckbox;
    this.quantityText = quantityText;
    this.specialInstructionsChipGroup = specialInstructionsChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment, when requested, is done by addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKotDetailBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call, so an instance exists only when all
    // four views were found.
    missingId: {
      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.item_status_checkbox;
      CheckBox itemStatusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCheckbox == null) {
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

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemKotDetailBinding((LinearLayout) rootView, itemNameText, itemStatusCheckbox,
          quantityText, specialInstructionsChipGroup);
    }
    // Example: if item_status_checkbox is missing, only the item name lookup has succeeded and id
    // holds R.id.item_status_checkbox. The message then ends with a name such as
    // package:id/item_status_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
