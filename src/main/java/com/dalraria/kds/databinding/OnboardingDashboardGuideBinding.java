/*
 * Binds the onboarding_dashboard_guide layout, a ConstraintLayout holding a guide button, guide
 * text and a highlight view. bind looks up the three children by id and also exposes the root
 * itself as guideRootView, so callers reach the root through two references. A missing child stops
 * the lookup and raises a NullPointerException naming its id.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class OnboardingDashboardGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final ConstraintLayout guideRootView;

  @NonNull
  public final TextView guideText;

  /**
   * Typed as plain View, so the highlight_box lookup accepts a view of any class.
   */
  @NonNull
  public final View highlightBox;

  private OnboardingDashboardGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button guideButton, @NonNull ConstraintLayout guideRootView,
      @NonNull TextView guideText, @NonNull View highlightBox) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.guideRootView = guideRootView;
    this.guideText = guideText;
    this.highlightBox = highlightBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingDashboardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingDashboardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new ConstraintLayout, which is attached
    // below only when asked. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.onboarding_dashboard_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingDashboardGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guide_button;
      Button guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      // The root is cast between lookups, so if guide_button is present but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before guide_text is checked.
      ConstraintLayout guideRootView = (ConstraintLayout) rootView;

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.highlight_box;
      View highlightBox = ViewBindings.findChildViewById(rootView, id);
      if (highlightBox == null) {
        break missingId;
      }

      return new OnboardingDashboardGuideBinding((ConstraintLayout) rootView, guideButton,
          guideRootView, guideText, highlightBox);
    }
    // Because guideRootView needs no lookup, id here is guide_button, guide_text or highlight_box,
    // whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
