/*
 * Binds one dashboard list row, the item_dashboard layout with a MaterialCardView root, to typed
 * fields. The inflate overloads create a row and hand its root to bind, which looks up fourteen
 * child views by ID, all of them required. Among them are the cancel icon, the status checkbox,
 * text fields for item, quantity, table, captain, kitchen, service time, duration and notes, and
 * the veg indicator. A missing child aborts bind with a NullPointerException naming its ID. The
 * root card is exposed twice, as getRoot and as itemRoot, and both refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

/**
 * No field is nullable, since every lookup in bind is required.
 */
public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView captainText;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView itemNameText;

  /**
   * The same object as rootView. It is taken from the root directly, not found by ID.
   */
  @NonNull
  public final MaterialCardView itemRoot;

  @NonNull
  public final TextView kitchenText;

  @NonNull
  public final LinearLayout mainContentRow;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView serviceTimeText;

  /**
   * A required container, so it always exists in a bound row. Showing or hiding the notes area is
   * left to callers.
   */
  @NonNull
  public final LinearLayout specialInstructionsContainer;

  @NonNull
  public final CheckBox statusCheckbox;

  @NonNull
  public final TextView tableText;

  @NonNull
  public final ImageView vegIndicator;

  private ItemDashboardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnCancel,
      @NonNull TextView captainText, @NonNull View divider, @NonNull TextView durationText,
      @NonNull TextView itemNameText, @NonNull MaterialCardView itemRoot,
      @NonNull TextView kitchenText, @NonNull LinearLayout mainContentRow,
      @NonNull TextView notesText, @NonNull TextView quantityText,
      @NonNull TextView serviceTimeText,
      @NonNull LinearLayout specialInstructionsContainer, @NonNull CheckBox statusCheckbox,
      @NonNull TextView tableText, @NonNull ImageView vegIndicator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.captainText = captainText;
    this.divider = divider;
    this.durationText = durationText;
    this.itemNameText = itemNameText;
    this.itemRoot = itemRoot;
    this.kitchenText = kitchenText;
    this.mainContentRow = mainContentRow;
    this.notesText = notesText;
    this.quantityText = quantityText;
    this.serviceTimeText = serviceTimeText;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.statusCheckbox = statusCheckbox;
    this.tableText = tableText;
    this.vegIndicator = vegIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached row with no parent, so it carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adapter would normally call the three-argument form with its parent and
    // false, so the row gets the parent's layout params without being attached.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so a break can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.captain_text;
      TextView captainText = ViewBindings.findChildViewById(rootView, id);
      if (captainText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID could never be
      // matched. The root is cast directly instead, and since no ID is recorded, a failed cast
      // throws a ClassCastException rather than the missing-ID error.
      MaterialCardView itemRoot = (MaterialCardView) rootView;

      id = R.id.kitchen_text;
      TextView kitchenText = ViewBindings.findChildViewById(rootView, id);
      if (kitchenText == null) {
        break missingId;
      }

      id = R.id.main_content_row;
      LinearLayout mainContentRow = ViewBindings.findChildViewById(rootView, id);
      if (mainContentRow == null) {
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

      id = R.id.service_time_text;
      TextView serviceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeText == null) {
        break missingId;
      }

      id = R.id.specialInstructionsContainer;
      LinearLayout specialInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.status_checkbox;
      CheckBox statusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckbox == null) {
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

      // The root passed here and itemRoot are the same MaterialCardView instance.
      return new ItemDashboardBinding((MaterialCardView) rootView, btnCancel, captainText,
          divider, durationText, itemNameText, itemRoot, kitchenText, mainContentRow, notesText,
          quantityText, serviceTimeText, specialInstructionsContainer, statusCheckbox, tableText,
          vegIndicator);
    }
    // For example, a row layout without the veg indicator reports
    // "com.dalraria.kds:id/veg_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
