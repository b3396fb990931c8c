/*
 * Holds typed references to the dialog_filter layout under a ConstraintLayout root. The layout has
 * three AutoCompleteTextView dropdowns, a RadioGroup, three RadioButtons, an ImageButton that
 * closes it and apply and reset MaterialButtons. bind resolves all ten children. It is reached
 * from inflate, used on its own, or called by DialogFilterContainerBinding on a subtree of that
 * container. No listeners, adapters or values are set here, so callers wire up behaviour after
 * binding.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Typed AutoCompleteTextView, so code that fills or reads it must use that class's API rather
   * than Spinner's; the same applies to itemNameSpinner and tableSpinner.
   */
  @NonNull
  public final AutoCompleteTextView categorySpinner;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Bound separately from radioAll, radioBeyondService and radioWithinService; bind checks only
   * that each id exists below the root, not how the views are nested.
   */
  @NonNull
  public final RadioGroup durationRadioGroup;

  @NonNull
  public final AutoCompleteTextView itemNameSpinner;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioBeyondService;

  @NonNull
  public final RadioButton radioWithinService;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final AutoCompleteTextView tableSpinner;

  /**
   * Only bind calls this, and every argument has already passed a null check.
   */
  private DialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull AutoCompleteTextView categorySpinner,
      @NonNull ImageButton closeButton, @NonNull RadioGroup durationRadioGroup,
      @NonNull AutoCompleteTextView itemNameSpinner, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioBeyondService, @NonNull RadioButton radioWithinService,
      @NonNull MaterialButton resetButton, @NonNull AutoCompleteTextView tableSpinner) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.categorySpinner = categorySpinner;
    this.closeButton = closeButton;
    this.durationRadioGroup = durationRadioGroup;
    this.itemNameSpinner = itemNameSpinner;
    this.radioAll = radioAll;
    this.radioBeyondService = radioBeyondService;
    this.radioWithinService = radioWithinService;
    this.resetButton = resetButton;
    this.tableSpinner = tableSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view joins it when attachToParent is true, and
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first gap: with reset_button and
    // table_spinner both absent, the exception names only reset_button.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      AutoCompleteTextView categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.duration_radio_group;
      RadioGroup durationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationRadioGroup == null) {
        break missingId;
      }

      id = R.id.item_name_spinner;
      AutoCompleteTextView itemNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemNameSpinner == null) {
        break missingId;
      }

      id = R.id.radio_all;
      // Each radio button is required individually, so a layout that drops one option makes bind
      // throw for that id even when the group is present.
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_beyond_service;
      RadioButton radioBeyondService = ViewBindings.findChildViewById(rootView, id);
      if (radioBeyondService == null) {
        break missingId;
      }

      id = R.id.radio_within_service;
      RadioButton radioWithinService = ViewBindings.findChildViewById(rootView, id);
      if (radioWithinService == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.table_spinner;
      AutoCompleteTextView tableSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tableSpinner == null) {
        break missingId;
      }

      // The root cast means only a tree whose top view is a ConstraintLayout can be bound; the
      // same holds when DialogFilterContainerBinding passes in its child view.
      return new DialogFilterBinding((ConstraintLayout) rootView, applyButton, categorySpinner,
          closeButton, durationRadioGroup, itemNameSpinner, radioAll, radioBeyondService,
          radioWithinService, resetButton, tableSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
