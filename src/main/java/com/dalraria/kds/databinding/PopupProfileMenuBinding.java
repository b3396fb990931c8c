/*
 * Binds the popup_profile_menu layout: a card root with a logout row, a profile info row and a
 * user name text. inflate builds the tree, and bind resolves the three children by id in that
 * order. It returns a binding only when all are found; otherwise it throws with the resource name
 * of the first missing id.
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
import com.google.android.material.card.MaterialCardView;

public final class PopupProfileMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The rows are typed as LinearLayout, so an id that names some other view class would fail with
   * ClassCastException at the assignment in bind rather than at the null check.
   */
  @NonNull
  public final LinearLayout logoutRow;

  @NonNull
  public final LinearLayout profileInfoRow;

  @NonNull
  public final TextView userNameText;

  private PopupProfileMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout logoutRow, @NonNull LinearLayout profileInfoRow,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.logoutRow = logoutRow;
    this.profileInfoRow = profileInfoRow;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the card parent's layout params and returns the
    // card itself. The card is added to parent next only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProfileMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logout_row;
      LinearLayout logoutRow = ViewBindings.findChildViewById(rootView, id);
      if (logoutRow == null) {
        break missingId;
      }

      id = R.id.profile_info_row;
      LinearLayout profileInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoRow == null) {
        break missingId;
      }

      // user_name_text is also used by the recent-user row, but each lookup searches only under
      // this binding's root, so the two never mix.
      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new PopupProfileMenuBinding((MaterialCardView) rootView, logoutRow, profileInfoRow,
          userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
