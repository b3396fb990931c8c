/*
 * Binds the view_showcase layout, which inflate attaches directly into a caller-given parent, so
 * the parent becomes the binding's root. bind finds a Guideline, a SpotlightView and two card
 * views, and wraps each card in its own ShowcaseInfoCardBinding, so the two cards share one field
 * layout but are separate instances. A missing id, whether at this level or inside a card, ends in
 * a NullPointerException naming that id.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.dalraria.kds.ui.views.SpotlightView;

public final class ViewShowcaseBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view passed to bind; nothing here checks its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ShowcaseInfoCardBinding showcaseCardBottom;

  @NonNull
  public final ShowcaseInfoCardBinding showcaseCardTop;

  @NonNull
  public final SpotlightView spotlightDrawer;

  private ViewShowcaseBinding(@NonNull View rootView, @NonNull Guideline guidelineCenter,
      @NonNull ShowcaseInfoCardBinding showcaseCardBottom,
      @NonNull ShowcaseInfoCardBinding showcaseCardTop,
      @NonNull SpotlightView spotlightDrawer) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.showcaseCardBottom = showcaseCardBottom;
    this.showcaseCardTop = showcaseCardTop;
    this.spotlightDrawer = spotlightDrawer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is added to parent, and bind then searches parent's
    // children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views into parent, so bind is given parent
    // rather than a separate inflated root.
    inflater.inflate(R.layout.view_showcase, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShowcaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.showcase_card_bottom;
      View showcaseCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (showcaseCardBottom == null) {
        break missingId;
      }
      // Each card is bound as soon as it is found. A card that exists but lacks one of its own
      // children throws from ShowcaseInfoCardBinding.bind with that child's id, before
      // showcase_card_top or spotlight_drawer are looked up.
      ShowcaseInfoCardBinding binding_showcaseCardBottom = ShowcaseInfoCardBinding.bind(showcaseCardBottom);

      id = R.id.showcase_card_top;
      View showcaseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (showcaseCardTop == null) {
        break missingId;
      }
      ShowcaseInfoCardBinding binding_showcaseCardTop = ShowcaseInfoCardBinding.bind(showcaseCardTop);

      id = R.id.spotlight_drawer;
      SpotlightView spotlightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightDrawer == null) {
        break missingId;
      }

      return new ViewShowcaseBinding(rootView, guidelineCenter, binding_showcaseCardBottom,
          binding_showcaseCardTop, spotlightDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
