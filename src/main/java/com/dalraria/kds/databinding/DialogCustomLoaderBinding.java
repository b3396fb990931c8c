/*
 * Wraps the dialog_custom_loader layout, a MaterialCardView whose single required child is an
 * ImageView. inflate builds the tree and calls bind. bind either finds that child and returns the
 * binding, or throws an exception naming its id.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalraria.kds.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("all")
public final class DialogCustomLoaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the one child that bind checks; any other view in the layout can be reached only
   * through getRoot.
   */
  @NonNull
  public final ImageView loaderGifImage;

  private DialogCustomLoaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView loaderGifImage) {
    this.rootView = rootView;
    this.loaderGifImage = loaderGifImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: there is no parent, so the caller decides where the card is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure can only report loader_gif_image, resolved to its full
      // resource name at the throw below.
      id = R.id.loader_gif_image;
      ImageView loaderGifImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderGifImage == null) {
        break missingId;
      }

      // The cast to MaterialCardView rejects a tree whose root has another class.
      return new DialogCustomLoaderBinding((MaterialCardView) rootView, loaderGifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
