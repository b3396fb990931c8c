/*
 * Binds the fragment_printer_settings layout, whose root must be a LinearLayout, to typed fields.
 * The inflate overloads create the tree and hand its root to bind. bind then looks up seven child
 * views by ID: the discovery progress bar, the dropdown layout and its text field, the prompt
 * switch, the refresh and save buttons, and the label. Every one is required, so a missing view
 * stops bind with a NullPointerException naming its ID, and no field of a returned binding is
 * null.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Unlike the dashboard and login bindings, this class has no nullable fields, because bind accepts
 * no missing view.
 */
public final class FragmentPrinterSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar discoveryProgress;

  @NonNull
  public final TextInputLayout printerDropdownLayout;

  /**
   * Declared as an AutoCompleteTextView, so callers fill it through an adapter and read the chosen
   * text rather than a spinner position.
   */
  @NonNull
  public final AutoCompleteTextView printerSpinner;

  @NonNull
  public final SwitchMaterial promptEveryTimeSwitch;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final MaterialButton saveSettingsButton;

  @NonNull
  public final TextView selectPrinterLabel;

  /**
   * Receives views already checked non-null by bind, and stores them without further validation.
   */
  private FragmentPrinterSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar discoveryProgress,
      @NonNull TextInputLayout printerDropdownLayout, @NonNull AutoCompleteTextView printerSpinner,
      @NonNull SwitchMaterial promptEveryTimeSwitch, @NonNull ImageButton refreshButton,
      @NonNull MaterialButton saveSettingsButton, @NonNull TextView selectPrinterLabel) {
    this.rootView = rootView;
    this.discoveryProgress = discoveryProgress;
    this.printerDropdownLayout = printerDropdownLayout;
    this.printerSpinner = printerSpinner;
    this.promptEveryTimeSwitch = promptEveryTimeSwitch;
    this.refreshButton = refreshButton;
    this.saveSettingsButton = saveSettingsButton;
    this.selectPrinterLabel = selectPrinterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view manually keeps the returned view equal to the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_printer_settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code past the block can report the failing ID.
    int id;
    missingId: {
      // Each of the seven lookups follows the same pattern: set the ID, find the view, and break
      // if it is null.
      id = R.id.discovery_progress;
      ProgressBar discoveryProgress = ViewBindings.findChildViewById(rootView, id);
      if (discoveryProgress == null) {
        break missingId;
      }

      id = R.id.printer_dropdown_layout;
      TextInputLayout printerDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerDropdownLayout == null) {
        break missingId;
      }

      id = R.id.printer_spinner;
      AutoCompleteTextView printerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (printerSpinner == null) {
        break missingId;
      }

      id = R.id.prompt_every_time_switch;
      SwitchMaterial promptEveryTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (promptEveryTimeSwitch == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.save_settings_button;
      MaterialButton saveSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsButton == null) {
        break missingId;
      }

      id = R.id.select_printer_label;
      TextView selectPrinterLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectPrinterLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it fails with a
      // ClassCastException.
      return new FragmentPrinterSettingsBinding((LinearLayout) rootView, discoveryProgress,
          printerDropdownLayout, printerSpinner, promptEveryTimeSwitch, refreshButton,
          saveSettingsButton, selectPrinterLabel);
    }
    // For a missing save button the message would end with
    // "com.dalraria.kds:id/save_settings_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
