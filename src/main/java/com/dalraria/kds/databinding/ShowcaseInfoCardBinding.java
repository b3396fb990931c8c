/*
 * Holds typed references to the four child views of the showcase_info_card layout, whose root is a
 * LinearLayout. Callers either inflate the layout through an inflate overload or pass an existing
 * view tree to bind. Both paths end in bind, which looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;

public final class ShowcaseInfoCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to LinearLayout, so the
   * view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showcaseDescription;

  @NonNull
  public final Button showcaseNextButton;

  @NonNull
  public final TextView showcaseSkipButton;

  @NonNull
  public final TextView showcaseTitle;

  private ShowcaseInfoCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showcaseDescription, @NonNull Button showcaseNextButton,
      @NonNull TextView showcaseSkipButton, @NonNull TextView showcaseTitle) {
    this.rootView = rootView;
    this.showcaseDescription = showcaseDescription;
    this.showcaseNextButton = showcaseNextButton;
    this.showcaseSkipButton = showcaseSkipButton;
    this.showcaseTitle = showcaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params, then attaches
    // by hand below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.showcase_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseInfoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; lookups
    // run in order and the first absent one is reported. findChildViewById searches below
    // rootView, not rootView itself.
    missingId: {
      id = R.id.showcase_description;
      TextView showcaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (showcaseDescription == null) {
        break missingId;
      }

      id = R.id.showcase_next_button;
      Button showcaseNextButton = ViewBindings.findChildViewById(rootView, id);
      if (showcaseNextButton == null) {
        break missingId;
      }

      id = R.id.showcase_skip_button;
      TextView showcaseSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (showcaseSkipButton == null) {
        break missingId;
      }

      id = R.id.showcase_title;
      TextView showcaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (showcaseTitle == null) {
        break missingId;
      }

      return new ShowcaseInfoCardBinding((LinearLayout) rootView, showcaseDescription,
          showcaseNextButton, showcaseSkipButton, showcaseTitle);
    }
    // getResourceName returns the full name in package:type/entry form, for example the entry
    // showcase_next_button under type id when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
