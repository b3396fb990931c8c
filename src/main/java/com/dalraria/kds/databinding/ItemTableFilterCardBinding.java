/*
 * Binds the item_table_filter_card layout: a MaterialCardView root and its table name text. bind
 * takes the card straight from the root and looks up only the text by id, throwing with the
 * resource name if that text is missing.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTableFilterCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView tableCardRoot;

  @NonNull
  public final TextView tableNameText;

  private ItemTableFilterCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView tableCardRoot, @NonNull TextView tableNameText) {
    this.rootView = rootView;
    this.tableCardRoot = tableCardRoot;
    this.tableNameText = tableNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableFilterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_filter_card, parent, false);
    // parent must be non-null when attachToParent is true. The add is done here so the returned
    // binding wraps the card, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableFilterCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tableCardRoot is the root cast rather than a lookup, so it is the same object getRoot
      // returns; findChildViewById searches only below the root and would not return the root
      // itself.
      MaterialCardView tableCardRoot = (MaterialCardView) rootView;

      id = R.id.table_name_text;
      TextView tableNameText = ViewBindings.findChildViewById(rootView, id);
      if (tableNameText == null) {
        break missingId;
      }

      return new ItemTableFilterCardBinding((MaterialCardView) rootView, tableCardRoot,
          tableNameText);
    }
    // Only the table_name_text lookup can break out of the block, so this message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
