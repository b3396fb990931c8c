/*
 * Binds the dialog_active_kots layout, a MaterialCardView root with a RecyclerView, a close
 * button, a shimmer container and a ViewStub, to typed fields. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds the four children by id and throws a
 * NullPointerException naming the first absent one. If all four are found, it returns the filled
 * binding.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class DialogActiveKotsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView activeKotsRecyclerView;

  @NonNull
  public final ImageButton closePanelButton;

  /**
   * Holds the ViewStub object itself. Once inflated, a stub removes itself from the hierarchy, so
   * the inflated view must be reached through the value inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub kotsEmptyViewStub;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private: instances come only from bind, after all four children were found.
   */
  private DialogActiveKotsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView activeKotsRecyclerView, @NonNull ImageButton closePanelButton,
      @NonNull ViewStub kotsEmptyViewStub, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.activeKotsRecyclerView = activeKotsRecyclerView;
    this.closePanelButton = closePanelButton;
    this.kotsEmptyViewStub = kotsEmptyViewStub;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveKotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveKotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment happens below when asked for.
    View root = inflater.inflate(R.layout.dialog_active_kots, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveKotsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.active_kots_recycler_view;
      RecyclerView activeKotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeKotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_panel_button;
      ImageButton closePanelButton = ViewBindings.findChildViewById(rootView, id);
      if (closePanelButton == null) {
        break missingId;
      }

      id = R.id.kots_empty_view_stub;
      // The stub must still be in the tree when bind runs. Binding a root whose stub was already
      // inflated finds no ViewStub under this id and fails.
      ViewStub kotsEmptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (kotsEmptyViewStub == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new DialogActiveKotsBinding((MaterialCardView) rootView, activeKotsRecyclerView,
          closePanelButton, kotsEmptyViewStub, shimmerViewContainer);
    }
    // id holds the failing lookup. For example, a missing shimmer_view_container is reported after
    // the first three lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
