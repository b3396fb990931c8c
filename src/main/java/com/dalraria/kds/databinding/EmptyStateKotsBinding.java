/*
 * Binds the empty_state_kots layout, a LinearLayout containing one TextView for the no-KOTs
 * message. inflate creates the layout and delegates to bind, which returns a binding only if that
 * text view is found beneath the root.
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

public final class EmptyStateKotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyKotsTextView;

  private EmptyStateKotsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyKotsTextView) {
    this.rootView = rootView;
    this.emptyKotsTextView = emptyKotsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateKotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateKotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView, only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_state_kots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateKotsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.empty_kots_text_view;
      TextView emptyKotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyKotsTextView == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new EmptyStateKotsBinding((LinearLayout) rootView, emptyKotsTextView);
    }
    // The only possible failing ID is empty_kots_text_view, the single lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
