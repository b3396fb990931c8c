/*
 * Provides typed access to the table filter dialog layout: a close button, a ShimmerFrameLayout
 * container and a RecyclerView for the table grid, under a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind. bind checks the three children in order and throws naming
 * the first missing one.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogTableFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * A view from the com.facebook.shimmer library; bind only requires that it is present and of
   * this type.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView tableGridRecyclerView;

  private DialogTableFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView tableGridRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tableGridRecyclerView = tableGridRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_table_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.table_grid_recycler_view;
      RecyclerView tableGridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tableGridRecyclerView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTableFilterBinding((ConstraintLayout) rootView, closeButton,
          shimmerViewContainer, tableGridRecyclerView);
    }
    // Reached only via break; for example, a missing grid list leaves id at
    // table_grid_recycler_view, which is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
