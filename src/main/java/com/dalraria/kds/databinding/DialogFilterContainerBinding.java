/*
 * Binds the dialog_filter_container layout, a FrameLayout root whose one required child is itself
 * bound as a DialogFilterBinding. bind finds that child by id and delegates to
 * DialogFilterBinding.bind, so one call checks both layouts. If either check fails, no container
 * binding is returned.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

@SuppressWarnings("all")
public final class DialogFilterContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, so its own fields give access to the filter controls
   * inside this container.
   */
  @NonNull
  public final DialogFilterBinding dilogFilter;

  private DialogFilterContainerBinding(@NonNull FrameLayout rootView,
      @NonNull DialogFilterBinding dilogFilter) {
    this.rootView = rootView;
    this.dilogFilter = dilogFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dilogFilter;
      // Fetched as a plain View, because its concrete class is checked later by the nested bind.
      View dilogFilter = ViewBindings.findChildViewById(rootView, id);
      if (dilogFilter == null) {
        break missingId;
      }
      // A control missing inside the nested layout throws from DialogFilterBinding.bind with that
      // control's id, not dilogFilter, so the message names the inner view.
      DialogFilterBinding binding_dilogFilter = DialogFilterBinding.bind(dilogFilter);

      // The cast requires the root of this layout to be a FrameLayout.
      return new DialogFilterContainerBinding((FrameLayout) rootView, binding_dilogFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
