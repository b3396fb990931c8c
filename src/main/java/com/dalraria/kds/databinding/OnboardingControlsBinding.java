/*
 * Binds the onboarding_controls layout by inflating it straight into a caller-supplied parent,
 * then reading the guide button and guide text from that parent. There is no inflate without a
 * parent, and getRoot returns that parent rather than a view created from the layout.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class OnboardingControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final TextView guideText;

  private OnboardingControlsBinding(@NonNull View rootView, @NonNull Button guideButton,
      @NonNull TextView guideText) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout's views are added into it and it
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not needed, and bind
    // then searches parent for the ids.
    inflater.inflate(R.layout.onboarding_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardingControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guide_button;
      Button guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, matching the declared field type.
      return new OnboardingControlsBinding(rootView, guideButton, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
