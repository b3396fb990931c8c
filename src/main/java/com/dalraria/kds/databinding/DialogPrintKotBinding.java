/*
 * Holds typed references to the fifteen child views of the dialog_print_kot layout, whose root is
 * a ConstraintLayout: item, quantity, table, captain and time labels, duration and overdue
 * indicators, a chip group for instructions, and cancel, close and print buttons. inflate builds
 * the layout and passes the root to bind. bind finds each child by ID in the same order as the
 * fields and stops at the first missing one, throwing with its resource name. The constructor only
 * stores what bind found, so a binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class DialogPrintKotBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; unlike the children, it is not looked up but cast from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView captainText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final ImageView ivOverdue;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final TextView noInstructionsText;

  @NonNull
  public final TextView orderTimeValue;

  @NonNull
  public final MaterialButton printKotButton;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView serviceTimeValue;

  /**
   * A ChipGroup container; bind only checks that it exists and adds no chips.
   */
  @NonNull
  public final ChipGroup specialInstructionsChipGroup;

  @NonNull
  public final TextView tableText;

  @NonNull
  public final ImageView vegIndicator;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DialogPrintKotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView captainText,
      @NonNull ImageButton closeButton, @NonNull TextView durationValue,
      @NonNull TextView itemNameText, @NonNull ImageView ivOverdue,
      @NonNull LinearLayout layoutDuration, @NonNull TextView noInstructionsText,
      @NonNull TextView orderTimeValue, @NonNull MaterialButton printKotButton,
      @NonNull TextView quantityText, @NonNull TextView serviceTimeValue,
      @NonNull ChipGroup specialInstructionsChipGroup, @NonNull TextView tableText,
      @NonNull ImageView vegIndicator) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.captainText = captainText;
    this.closeButton = closeButton;
    this.durationValue = durationValue;
    this.itemNameText = itemNameText;
    this.ivOverdue = ivOverdue;
    this.layoutDuration = layoutDuration;
    this.noInstructionsText = noInstructionsText;
    this.orderTimeValue = orderTimeValue;
    this.printKotButton = printKotButton;
    this.quantityText = quantityText;
    this.serviceTimeValue = serviceTimeValue;
    this.specialInstructionsChipGroup = specialInstructionsChipGroup;
    this.tableText = tableText;
    this.vegIndicator = vegIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintKotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so layout params from a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintKotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional addView that follows needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_print_kot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintKotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Lookups follow the constructor's argument order; if both captain_text and table_text are
      // missing, the exception names captain_text because it is checked first.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.ivOverdue;
      ImageView ivOverdue = ViewBindings.findChildViewById(rootView, id);
      if (ivOverdue == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.no_instructions_text;
      TextView noInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (noInstructionsText == null) {
        break missingId;
      }

      id = R.id.order_time_value;
      TextView orderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeValue == null) {
        break missingId;
      }

      id = R.id.print_kot_button;
      MaterialButton printKotButton = ViewBindings.findChildViewById(rootView, id);
      if (printKotButton == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.service_time_value;
      TextView serviceTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeValue == null) {
        break missingId;
      }

      id = R.id.special_instructions_chip_group;
      // findChildViewById returns the view typed as the variable, so a view with this ID but a
      // different class would fail the implicit cast.
      ChipGroup specialInstructionsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsChipGroup == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPrintKotBinding((ConstraintLayout) rootView, cancelButton, captainText,
          closeButton, durationValue, itemNameText, ivOverdue, layoutDuration, noInstructionsText,
          orderTimeValue, printKotButton, quantityText, serviceTimeValue, specialInstructionsChipGroup,
          tableText, vegIndicator);
    }
    // id still holds the failing lookup, so the message gives its resource name rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
