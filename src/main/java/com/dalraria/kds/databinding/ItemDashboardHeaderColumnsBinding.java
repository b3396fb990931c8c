/*
 * Binds the item_dashboard_header_columns layout, a LinearLayout row of six sort-column labels, to
 * typed fields. It can be inflated on its own, or reached through a parent binding that calls bind
 * on an included view. bind looks up each label by ID below the root and requires all six,
 * throwing a NullPointerException that names the first missing ID. The root itself is exposed both
 * through getRoot and as the columnHeaders field.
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

/**
 * Every field is non-null once bind returns, and the six sort labels are all TextViews.
 */
public final class ItemDashboardHeaderColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView. It is cast from the root, not found by ID.
   */
  @NonNull
  public final LinearLayout columnHeaders;

  @NonNull
  public final TextView sortCaptain;

  @NonNull
  public final TextView sortDuration;

  @NonNull
  public final TextView sortItemName;

  @NonNull
  public final TextView sortKitchen;

  @NonNull
  public final TextView sortServiceTime;

  @NonNull
  public final TextView sortTable;

  /**
   * Receives the root twice, once as rootView and once as columnHeaders, and stores both.
   */
  private ItemDashboardHeaderColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnHeaders, @NonNull TextView sortCaptain,
      @NonNull TextView sortDuration, @NonNull TextView sortItemName, @NonNull TextView sortKitchen,
      @NonNull TextView sortServiceTime, @NonNull TextView sortTable) {
    this.rootView = rootView;
    this.columnHeaders = columnHeaders;
    this.sortCaptain = sortCaptain;
    this.sortDuration = sortDuration;
    this.sortItemName = sortItemName;
    this.sortKitchen = sortKitchen;
    this.sortServiceTime = sortServiceTime;
    this.sortTable = sortTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardHeaderColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached instance with no parent or parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardHeaderColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.item_dashboard_header_columns, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardHeaderColumnsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup ID so that a missing label can be reported by name.
    int id;
    missingId: {
      // The root's own ID cannot be found by a search below the root, so the root is cast
      // directly. A non-LinearLayout root fails here with a ClassCastException before any ID is
      // checked.
      LinearLayout columnHeaders = (LinearLayout) rootView;

      // The six label lookups run in a fixed order, so when several labels are missing only the
      // first one in this order is reported.
      id = R.id.sort_captain;
      TextView sortCaptain = ViewBindings.findChildViewById(rootView, id);
      if (sortCaptain == null) {
        break missingId;
      }

      id = R.id.sort_duration;
      TextView sortDuration = ViewBindings.findChildViewById(rootView, id);
      if (sortDuration == null) {
        break missingId;
      }

      id = R.id.sort_item_name;
      TextView sortItemName = ViewBindings.findChildViewById(rootView, id);
      if (sortItemName == null) {
        break missingId;
      }

      id = R.id.sort_kitchen;
      TextView sortKitchen = ViewBindings.findChildViewById(rootView, id);
      if (sortKitchen == null) {
        break missingId;
      }

      id = R.id.sort_service_time;
      TextView sortServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (sortServiceTime == null) {
        break missingId;
      }

      id = R.id.sort_table;
      TextView sortTable = ViewBindings.findChildViewById(rootView, id);
      if (sortTable == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, filling both getRoot and columnHeaders.
      return new ItemDashboardHeaderColumnsBinding((LinearLayout) rootView, columnHeaders,
          sortCaptain, sortDuration, sortItemName, sortKitchen, sortServiceTime, sortTable);
    }
    // For a missing table label, the message ends with "com.dalraria.kds:id/sort_table".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
