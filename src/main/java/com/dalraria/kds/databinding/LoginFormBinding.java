/*
 * Binds the login_form layout, a ScrollView form of text inputs with their wrapping layouts,
 * buttons, labels, a logo and a progress bar. inflate creates the tree and passes it to bind,
 * which resolves all fourteen child views by id and keeps them in public final fields for callers.
 * The lookups run one after another, and the first one that returns null ends the search, so a
 * partial layout never yields a binding.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final Button connectManualButton;

  @NonNull
  public final TextView connectionStatusText;

  @NonNull
  public final TextView headerTitle;

  /**
   * Each edit text and its TextInputLayout are separate views found by separate ids, so a layout
   * missing either one fails bind.
   */
  @NonNull
  public final TextInputEditText ipAddressEditText;

  @NonNull
  public final TextInputLayout ipAddressLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView orDividerText;

  @NonNull
  public final TextInputEditText portEditText;

  @NonNull
  public final TextInputLayout portLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button scanQrButton;

  @NonNull
  public final TextInputEditText userIdEditText;

  @NonNull
  public final TextInputLayout userIdLayout;

  /**
   * The constructor only stores references. It is private, so instances come only from bind, after
   * every view has been found.
   */
  private LoginFormBinding(@NonNull ScrollView rootView, @NonNull TextView appTitle,
      @NonNull Button connectManualButton, @NonNull TextView connectionStatusText,
      @NonNull TextView headerTitle, @NonNull TextInputEditText ipAddressEditText,
      @NonNull TextInputLayout ipAddressLayout, @NonNull ImageView logo,
      @NonNull TextView orDividerText, @NonNull TextInputEditText portEditText,
      @NonNull TextInputLayout portLayout, @NonNull ProgressBar progressBar,
      @NonNull Button scanQrButton, @NonNull TextInputEditText userIdEditText,
      @NonNull TextInputLayout userIdLayout) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.connectManualButton = connectManualButton;
    this.connectionStatusText = connectionStatusText;
    this.headerTitle = headerTitle;
    this.ipAddressEditText = ipAddressEditText;
    this.ipAddressLayout = ipAddressLayout;
    this.logo = logo;
    this.orDividerText = orDividerText;
    this.portEditText = portEditText;
    this.portLayout = portLayout;
    this.progressBar = progressBar;
    this.scanQrButton = scanQrButton;
    this.userIdEditText = userIdEditText;
    this.userIdLayout = userIdLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the constructor's parameter order, so when several views are missing the
    // error names the earliest in this sequence; for example, connect_manual_button is reported
    // before logo.
    missingId: {
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.connect_manual_button;
      Button connectManualButton = ViewBindings.findChildViewById(rootView, id);
      if (connectManualButton == null) {
        break missingId;
      }

      id = R.id.connection_status_text;
      TextView connectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ip_address_edit_text;
      TextInputEditText ipAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressEditText == null) {
        break missingId;
      }

      id = R.id.ip_address_layout;
      TextInputLayout ipAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.or_divider_text;
      TextView orDividerText = ViewBindings.findChildViewById(rootView, id);
      if (orDividerText == null) {
        break missingId;
      }

      id = R.id.port_edit_text;
      TextInputEditText portEditText = ViewBindings.findChildViewById(rootView, id);
      if (portEditText == null) {
        break missingId;
      }

      id = R.id.port_layout;
      TextInputLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scan_qr_button;
      Button scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }

      // These two ids mix camel case and underscores, so their resource names, and any missing-id
      // message, read userId_edit_text and userId_layout as written.
      id = R.id.userId_edit_text;
      TextInputEditText userIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIdEditText == null) {
        break missingId;
      }

      id = R.id.userId_layout;
      TextInputLayout userIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayout == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all fourteen lookups succeed. A root of another
      // type then fails with ClassCastException instead of the missing-id error.
      return new LoginFormBinding((ScrollView) rootView, appTitle, connectManualButton,
          connectionStatusText, headerTitle, ipAddressEditText, ipAddressLayout, logo,
          orDividerText, portEditText, portLayout, progressBar, scanQrButton, userIdEditText,
          userIdLayout);
    }
    // getResourceName turns the numeric id back into its full name, so a missing port layout
    // reports a name ending in id/port_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
