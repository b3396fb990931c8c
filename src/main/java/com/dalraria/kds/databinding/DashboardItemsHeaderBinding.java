/*
 * Binds the dashboard_items_header layout, a LinearLayout of status filter cards, kitchen filter,
 * sort and filter controls, a selected-table label and a mark-delivered button, to one typed field
 * per child. Both inflate overloads inflate the layout and delegate to bind. bind resolves eleven
 * children by id in a fixed order. The first id it cannot find stops the walk and is reported in a
 * NullPointerException, so a partial binding is never returned.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DashboardItemsHeaderBinding implements ViewBinding {
  /**
   * The header's root, exposed through getRoot. It is a different object from statusFilterGroup,
   * which is a LinearLayout found among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView activeKotButton;

  @NonNull
  public final MaterialCardView btnStatusAll;

  @NonNull
  public final MaterialCardView btnStatusBeyondTime;

  @NonNull
  public final MaterialCardView btnStatusWithinTime;

  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final MaterialCardView kitchenFilterCard;

  @NonNull
  public final TextView kitchenFilterText;

  /**
   * The only MaterialButton here. Every other control except the two texts and the filter group is
   * typed as MaterialCardView.
   */
  @NonNull
  public final MaterialButton markDeliveredButton;

  @NonNull
  public final MaterialCardView sortButton;

  /**
   * Found by id below the root. Its own children are not bound here, only the group itself.
   */
  @NonNull
  public final LinearLayout statusFilterGroup;

  @NonNull
  public final TextView tvSelectedTableName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   */
  private DashboardItemsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView activeKotButton, @NonNull MaterialCardView btnStatusAll,
      @NonNull MaterialCardView btnStatusBeyondTime, @NonNull MaterialCardView btnStatusWithinTime,
      @NonNull MaterialCardView filterButton, @NonNull MaterialCardView kitchenFilterCard,
      @NonNull TextView kitchenFilterText, @NonNull MaterialButton markDeliveredButton,
      @NonNull MaterialCardView sortButton, @NonNull LinearLayout statusFilterGroup,
      @NonNull TextView tvSelectedTableName) {
    this.rootView = rootView;
    this.activeKotButton = activeKotButton;
    this.btnStatusAll = btnStatusAll;
    this.btnStatusBeyondTime = btnStatusBeyondTime;
    this.btnStatusWithinTime = btnStatusWithinTime;
    this.filterButton = filterButton;
    this.kitchenFilterCard = kitchenFilterCard;
    this.kitchenFilterText = kitchenFilterText;
    this.markDeliveredButton = markDeliveredButton;
    this.sortButton = sortButton;
    this.statusFilterGroup = statusFilterGroup;
    this.tvSelectedTableName = tvSelectedTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent is handled by hand below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.dashboard_items_header, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. If several views are absent, only the earliest one is
    // reported: with both sort_button and tvSelectedTableName missing, the message names
    // sort_button.
    missingId: {
      id = R.id.activeKot_button;
      MaterialCardView activeKotButton = ViewBindings.findChildViewById(rootView, id);
      if (activeKotButton == null) {
        break missingId;
      }

      id = R.id.btnStatusAll;
      MaterialCardView btnStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusAll == null) {
        break missingId;
      }

      id = R.id.btnStatusBeyondTime;
      MaterialCardView btnStatusBeyondTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusBeyondTime == null) {
        break missingId;
      }

      id = R.id.btnStatusWithinTime;
      MaterialCardView btnStatusWithinTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusWithinTime == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialCardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.kitchen_filter_card;
      MaterialCardView kitchenFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (kitchenFilterCard == null) {
        break missingId;
      }

      id = R.id.kitchen_filter_text;
      TextView kitchenFilterText = ViewBindings.findChildViewById(rootView, id);
      if (kitchenFilterText == null) {
        break missingId;
      }

      id = R.id.mark_delivered_button;
      // A view with this id that is not a MaterialButton fails the cast at this assignment, not
      // the null check.
      MaterialButton markDeliveredButton = ViewBindings.findChildViewById(rootView, id);
      if (markDeliveredButton == null) {
        break missingId;
      }

      id = R.id.sort_button;
      MaterialCardView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.status_filter_group;
      // This group is a descendant of the root, so bind must find it by id. The root itself is
      // supplied separately by the cast below.
      LinearLayout statusFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterGroup == null) {
        break missingId;
      }

      id = R.id.tvSelectedTableName;
      TextView tvSelectedTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTableName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. It is cast here rather than looked up, because
      // findChildViewById only searches below it.
      return new DashboardItemsHeaderBinding((LinearLayout) rootView, activeKotButton,
          btnStatusAll, btnStatusBeyondTime, btnStatusWithinTime, filterButton, kitchenFilterCard,
          kitchenFilterText, markDeliveredButton, sortButton, statusFilterGroup, tvSelectedTableName);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message. For
    // example, a missing filter_button is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
