/*
 * Binds the views of the fragment_dashboard layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * view by ID below the root and wraps the included header and toolbar layouts in their own binding
 * classes. It fails with a NullPointerException naming the first required ID it cannot find, while
 * the swipe-refresh layout and toolbar may be absent and are left null.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is final and set once by bind, so a binding describes one view tree for its whole
 * lifetime.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is kept as a plain View because bind never casts it
   * here.
   */
  @NonNull
  private final View rootView;

  /**
   * Wraps the view found under R.id.columnHeaders, so the sort columns are reached as
   * columnHeaders.sortTable and similar.
   */
  @NonNull
  public final ItemDashboardHeaderColumnsBinding columnHeaders;

  @NonNull
  public final DashboardItemsHeaderBinding dashboardItemsHeader;

  @NonNull
  public final ViewStub itemsEmptyViewStub;

  @NonNull
  public final LinearLayout itemsPanel;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Null when no view with this ID exists below the root, so callers must check it before use.
   */
  @Nullable
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null when no toolbar view was found. Otherwise it wraps that view in ToolbarDashboardBinding.
   */
  @Nullable
  public final ToolbarDashboardBinding toolbar;

  private FragmentDashboardBinding(@NonNull View rootView,
      @NonNull ItemDashboardHeaderColumnsBinding columnHeaders,
      @NonNull DashboardItemsHeaderBinding dashboardItemsHeader,
      @NonNull ViewStub itemsEmptyViewStub, @NonNull LinearLayout itemsPanel,
      @NonNull RecyclerView itemsRecyclerView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @Nullable SwipeRefreshLayout swipeRefreshLayout, @Nullable ToolbarDashboardBinding toolbar) {
    this.rootView = rootView;
    this.columnHeaders = columnHeaders;
    this.dashboardItemsHeader = dashboardItemsHeader;
    this.itemsEmptyViewStub = itemsEmptyViewStub;
    this.itemsPanel = itemsPanel;
    this.itemsRecyclerView = itemsRecyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value, which is the
    // view bind needs. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being checked, so that after a break the code past the block knows
    // which view was missing.
    int id;
    // Each failed required lookup breaks out of this labeled block. Reaching the return inside the
    // block means every required view was found.
    missingId: {
      id = R.id.columnHeaders;
      View columnHeaders = ViewBindings.findChildViewById(rootView, id);
      if (columnHeaders == null) {
        break missingId;
      }
      // The included layout is bound only after its root is confirmed present. Its own bind may
      // still throw for views missing inside it.
      ItemDashboardHeaderColumnsBinding binding_columnHeaders = ItemDashboardHeaderColumnsBinding.bind(columnHeaders);

      id = R.id.dashboard_items_header;
      View dashboardItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemsHeader == null) {
        break missingId;
      }
      DashboardItemsHeaderBinding binding_dashboardItemsHeader = DashboardItemsHeaderBinding.bind(dashboardItemsHeader);

      id = R.id.items_empty_view_stub;
      ViewStub itemsEmptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (itemsEmptyViewStub == null) {
        break missingId;
      }

      id = R.id.items_panel;
      LinearLayout itemsPanel = ViewBindings.findChildViewById(rootView, id);
      if (itemsPanel == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // This lookup has no null check, so a missing view is allowed and the field simply becomes
      // null.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // The toolbar is bound only when its view exists; otherwise the field is null instead of
      // throwing.
      ToolbarDashboardBinding binding_toolbar = toolbar != null ? ToolbarDashboardBinding.bind(toolbar) : null;

      return new FragmentDashboardBinding(rootView, binding_columnHeaders, binding_dashboardItemsHeader,
          itemsEmptyViewStub, itemsPanel, itemsRecyclerView, shimmerViewContainer,
          swipeRefreshLayout, binding_toolbar);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.dalraria.kds:id/items_recycler_view" when the recycler view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a broken layout at bind time, rather than later as a null dereference
    // on a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
