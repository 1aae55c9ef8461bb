/*
 * Binds the two views of an ingredient detail item, an image and a text, under a ConstraintLayout
 * root. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up both children by id and throws with the resource name of whichever is absent
 * first.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

public final class IngredientItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemListImageView;

  @NonNull
  public final TextView itemListTextView;

  private IngredientItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemListImageView, @NonNull TextView itemListTextView) {
    this.rootView = rootView;
    this.itemListImageView = itemListImageView;
    this.itemListTextView = itemListTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor measured against a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null because the root is added to it
    // explicitly.
    View root = inflater.inflate(R.layout.ingredient_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientItemDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image view is checked before the text view, so if both are missing only the image's id
    // is reported.
    missingId: {
      id = R.id.itemListImageView;
      ImageView itemListImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemListImageView == null) {
        break missingId;
      }

      id = R.id.itemListTextView;
      TextView itemListTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemListTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new IngredientItemDetailsBinding((ConstraintLayout) rootView, itemListImageView,
          itemListTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
