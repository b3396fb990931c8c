/*
 * Binds the item_kot layout: a LinearLayout root with ten required children. They are seven
 * TextViews (the KOT number, captain, duration, the completed, pending and total counts, and the
 * total label), one completed ImageView and two plain View dividers. inflate builds the tree and
 * delegates to bind, which resolves the children in alphabetical ID order and stops at the first
 * missing one.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class ItemKotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captainNameText;

  @NonNull
  public final TextView completedCountText;

  @NonNull
  public final ImageView completedIcon;

  /**
   * Dividers are typed as plain View, so only View methods such as setVisibility are available on
   * them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView kotDurationText;

  @NonNull
  public final TextView kotNumberText;

  @NonNull
  public final TextView pendingCountText;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView totalLabel;

  private ItemKotBinding(@NonNull LinearLayout rootView, @NonNull TextView captainNameText,
      @NonNull TextView completedCountText, @NonNull ImageView completedIcon,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView kotDurationText,
      @NonNull TextView kotNumberText, @NonNull TextView pendingCountText,
      @NonNull TextView totalCountText, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.captainNameText = captainNameText;
    this.completedCountText = completedCountText;
    this.completedIcon = completedIcon;
    this.divider = divider;
    this.divider2 = divider2;
    this.kotDurationText = kotDurationText;
    this.kotNumberText = kotNumberText;
    this.pendingCountText = pendingCountText;
    this.totalCountText = totalCountText;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; the parent only shapes layout params. attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_kot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKotBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the first missing ID.
    int id;
    missingId: {
      id = R.id.captain_name_text;
      TextView captainNameText = ViewBindings.findChildViewById(rootView, id);
      if (captainNameText == null) {
        break missingId;
      }

      id = R.id.completed_count_text;
      TextView completedCountText = ViewBindings.findChildViewById(rootView, id);
      if (completedCountText == null) {
        break missingId;
      }

      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so divider and divider2 may sit at any
      // depth under the LinearLayout, not only as direct children.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.kot_duration_text;
      TextView kotDurationText = ViewBindings.findChildViewById(rootView, id);
      if (kotDurationText == null) {
        break missingId;
      }

      id = R.id.kot_number_text;
      TextView kotNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kotNumberText == null) {
        break missingId;
      }

      id = R.id.pending_count_text;
      TextView pendingCountText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCountText == null) {
        break missingId;
      }

      id = R.id.total_count_text;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // All ten lookups have succeeded here, so every field is non-null as annotated. The root is
      // cast to LinearLayout, and a different root type would throw ClassCastException.
      return new ItemKotBinding((LinearLayout) rootView, captainNameText, completedCountText,
          completedIcon, divider, divider2, kotDurationText, kotNumberText, pendingCountText,
          totalCountText, totalLabel);
    }
    // Example: if pending_count_text is missing, the seven lookups before it succeed and id stays
    // R.id.pending_count_text. The thrown message names a resource such as
    // package:id/pending_count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
