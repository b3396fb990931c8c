/*
 * Binds the fragment_login layout, whose root must be a ConstraintLayout, to typed fields. The
 * inflate overloads create the view tree and hand its root to bind, which looks up each child by
 * ID and binds the included login form through LoginFormBinding. Only the illustration image, the
 * login form and the progress bar are required, and a missing one raises a NullPointerException
 * naming its ID. The illustration card, both guidelines and the recent-logins group, title and
 * list are optional and stay null when absent, so code using them must null-check first.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The fields mirror the layout. Nullable ones mark views that bind accepts as missing.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated tree has no view with this ID.
   */
  @Nullable
  public final MaterialCardView cardViewIllustration;

  @Nullable
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView illustrationImage;

  @Nullable
  public final Guideline illustrationImageGuideline;

  /**
   * Wraps the included form layout, so its inner views are reached through loginForm rather than
   * this class.
   */
  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null when absent. A caller toggling the recent-logins block must check this, as well as the
   * title and list below.
   */
  @Nullable
  public final Group recentLoginsGroup;

  @Nullable
  public final TextView recentLoginsTitle;

  @Nullable
  public final RecyclerView recentUsersRecyclerView;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @Nullable MaterialCardView cardViewIllustration, @Nullable Guideline guidelineVertical,
      @NonNull ImageView illustrationImage, @Nullable Guideline illustrationImageGuideline,
      @NonNull LoginFormBinding loginForm, @NonNull ProgressBar progressBar,
      @Nullable Group recentLoginsGroup, @Nullable TextView recentLoginsTitle,
      @Nullable RecyclerView recentUsersRecyclerView) {
    this.rootView = rootView;
    this.cardViewIllustration = cardViewIllustration;
    this.guidelineVertical = guidelineVertical;
    this.illustrationImage = illustrationImage;
    this.illustrationImageGuideline = illustrationImageGuideline;
    this.loginForm = loginForm;
    this.progressBar = progressBar;
    this.recentLoginsGroup = recentLoginsGroup;
    this.recentLoginsTitle = recentLoginsTitle;
    this.recentUsersRecyclerView = recentUsersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root itself. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so a break can report exactly which required view is missing.
    int id;
    missingId: {
      // Optional lookups such as this one record the ID but never break, so a missing view becomes
      // null.
      id = R.id.card_view_illustration;
      MaterialCardView cardViewIllustration = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);

      id = R.id.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      // The first required check. Breaking here reports illustration_image as missing.
      if (illustrationImage == null) {
        break missingId;
      }

      id = R.id.illustration_image_guideline;
      Guideline illustrationImageGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      // The form's own bind runs only after its root view was found, and it may throw for views
      // missing inside the form.
      LoginFormBinding binding_loginForm = LoginFormBinding.bind(loginForm);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_logins_group;
      Group recentLoginsGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recent_logins_title;
      TextView recentLoginsTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recent_users_recycler_view;
      RecyclerView recentUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root to be a ConstraintLayout; any other root type fails with a
      // ClassCastException instead of the missing-ID error.
      return new FragmentLoginBinding((ConstraintLayout) rootView, cardViewIllustration,
          guidelineVertical, illustrationImage, illustrationImageGuideline, binding_loginForm,
          progressBar, recentLoginsGroup, recentLoginsTitle, recentUsersRecyclerView);
    }
    // Resolves the ID to its full resource name for the message, for example
    // "com.dalraria.kds:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
