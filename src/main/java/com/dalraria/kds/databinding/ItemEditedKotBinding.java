/*
 * Binds the item_edited_kot layout, a ConstraintLayout root with ten required children. These are
 * two ConstraintLayout Groups, normal_item_group and removed_item_group, plus TextViews,
 * ImageViews, a CheckBox and a LinearLayout. inflate creates the tree and hands it to bind, which
 * looks up the children in a fixed order and throws at the first missing one. The root is exposed
 * both by getRoot() and as itemRoot.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class ItemEditedKotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editStatusChip is a plain TextView, not a Material Chip, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView editStatusChip;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final ConstraintLayout itemRoot;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group normalItemGroup;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView removedIcon;

  @NonNull
  public final Group removedItemGroup;

  @NonNull
  public final TextView removedItemNameText;

  @NonNull
  public final LinearLayout specialInstructionsContainer;

  @NonNull
  public final CheckBox statusCheckbox;

  @NonNull
  public final ImageView vegIndicator;

  private ItemEditedKotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editStatusChip, @NonNull TextView itemNameText,
      @NonNull ConstraintLayout itemRoot, @NonNull Group normalItemGroup,
      @NonNull TextView quantityText, @NonNull ImageView removedIcon,
      @NonNull Group removedItemGroup, @NonNull TextView removedItemNameText,
      @NonNull LinearLayout specialInstructionsContainer, @NonNull CheckBox statusCheckbox,
      @NonNull ImageView vegIndicator) {
    this.rootView = rootView;
    this.editStatusChip = editStatusChip;
    this.itemNameText = itemNameText;
    this.itemRoot = itemRoot;
    this.normalItemGroup = normalItemGroup;
    this.quantityText = quantityText;
    this.removedIcon = removedIcon;
    this.removedItemGroup = removedItemGroup;
    this.removedItemNameText = removedItemNameText;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.statusCheckbox = statusCheckbox;
    this.vegIndicator = vegIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditedKotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditedKotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_edited_kot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditedKotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is updated before every lookup so the error path after the block can
      // report which view was missing.
      id = R.id.edit_status_chip;
      TextView editStatusChip = ViewBindings.findChildViewById(rootView, id);
      if (editStatusChip == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      // itemRoot is the root itself cast to ConstraintLayout, not a child lookup, since
      // findChildViewById searches only below the root. Another root type throws
      // ClassCastException.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.normal_item_group;
      Group normalItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalItemGroup == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.removed_icon;
      ImageView removedIcon = ViewBindings.findChildViewById(rootView, id);
      if (removedIcon == null) {
        break missingId;
      }

      id = R.id.removed_item_group;
      Group removedItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (removedItemGroup == null) {
        break missingId;
      }

      id = R.id.removed_item_name_text;
      TextView removedItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (removedItemNameText == null) {
        break missingId;
      }

      // This layout uses the snake_case ID special_instructions_container, while item_dialog_row
      // uses specialInstructionsContainer. Both map to the same field name.
      id = R.id.special_instructions_container;
      LinearLayout specialInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.status_checkbox;
      CheckBox statusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckbox == null) {
        break missingId;
      }

      id = R.id.veg_indicator;
      ImageView vegIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vegIndicator == null) {
        break missingId;
      }

      return new ItemEditedKotBinding((ConstraintLayout) rootView, editStatusChip, itemNameText,
          itemRoot, normalItemGroup, quantityText, removedIcon, removedItemGroup,
          removedItemNameText, specialInstructionsContainer, statusCheckbox, vegIndicator);
    }
    // Example: with every view present except status_checkbox, the lookups succeed through
    // special_instructions_container. id then stays R.id.status_checkbox, and the exception
    // message ends with a name such as package:id/status_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
