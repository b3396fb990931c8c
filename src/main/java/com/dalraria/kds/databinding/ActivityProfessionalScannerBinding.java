/*
 * Binds the activity_professional_scanner layout, a ConstraintLayout that holds a barcode scanner,
 * a viewfinder, a bottom panel and a close button, to one typed field per view. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the four children by id in
 * a fixed order and returns an instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.dalraria.kds.ui.views.PolishedViewfinder;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityProfessionalScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PolishedViewfinder viewfinder;

  private ActivityProfessionalScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull LinearLayout bottomPanel,
      @NonNull ImageButton closeButton, @NonNull PolishedViewfinder viewfinder) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.bottomPanel = bottomPanel;
    this.closeButton = closeButton;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: with no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. Attaching is done separately so the
    // same call path serves both cases.
    View root = inflater.inflate(R.layout.activity_professional_scanner, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalScannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barcode_scanner;
      // The generic result is cast to the declared type. A view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.viewfinder;
      PolishedViewfinder viewfinder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      // The root is not one of the looked-up views. It must itself be a ConstraintLayout, or this
      // cast throws.
      return new ActivityProfessionalScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          bottomPanel, closeButton, viewfinder);
    }
    // id still holds the value set before the failed lookup. For example, if only viewfinder is
    // absent, the three earlier lookups succeed and the message names viewfinder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
