/*
 * Binds the activity_details_rec layout: a root ConstraintLayout and fifteen child views covering
 * title, creator, date, description, an image, four nutrient text views and two age fields. The
 * inflate overloads create the view tree and pass its root to bind. bind checks the ids one by one
 * in alphabetical order, returning a binding whose final fields are all non-null or throwing for
 * the first id not found.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

public final class ActivityDetailsRecBinding implements ViewBinding {
  /**
   * Private root reference; reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbohydratesTextView;

  /**
   * Field cardView maps to the resource id card_view, so the two names must be kept matched by
   * hand.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView creatorImageView;

  @NonNull
  public final TextView creatorTextView;

  @NonNull
  public final ImageView dateImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView fatsTextView;

  @NonNull
  public final ImageView imageRecDetails;

  /**
   * Declared as TextView, so bind looks it up as a TextView and only TextView methods are
   * available through this field without a cast; the same holds for minAgeEditText.
   */
  @NonNull
  public final TextView maxAgeEditText;

  @NonNull
  public final TextView minAgeEditText;

  @NonNull
  public final TextView proteinsTextView;

  @NonNull
  public final TextView recTitleTextView;

  /**
   * Private so construction always passes through the null checks in bind.
   */
  private ActivityDetailsRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView caloriesTextView,
      @NonNull TextView carbohydratesTextView, @NonNull CardView cardView,
      @NonNull ImageView creatorImageView, @NonNull TextView creatorTextView,
      @NonNull ImageView dateImageView, @NonNull TextView dateTextView,
      @NonNull TextView descTextView, @NonNull TextView fatsTextView,
      @NonNull ImageView imageRecDetails, @NonNull TextView maxAgeEditText,
      @NonNull TextView minAgeEditText, @NonNull TextView proteinsTextView,
      @NonNull TextView recTitleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.caloriesTextView = caloriesTextView;
    this.carbohydratesTextView = carbohydratesTextView;
    this.cardView = cardView;
    this.creatorImageView = creatorImageView;
    this.creatorTextView = creatorTextView;
    this.dateImageView = dateImageView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.fatsTextView = fatsTextView;
    this.imageRecDetails = imageRecDetails;
    this.maxAgeEditText = maxAgeEditText;
    this.minAgeEditText = minAgeEditText;
    this.proteinsTextView = proteinsTextView;
    this.recTitleTextView = recTitleTextView;
  }

  /**
   * Returns the root that bind received, for attaching to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root is neither attached nor given container
   * LayoutParams.
   */
  @NonNull
  public static ActivityDetailsRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is called on it
   * unchecked.
   */
  @NonNull
  public static ActivityDetailsRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; parent only shapes
    // the LayoutParams.
    View root = inflater.inflate(R.layout.activity_details_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that bind can also serve views inflated elsewhere.
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, and ClassCastException if rootView is not a
   * ConstraintLayout once all children are found.
   */
  @NonNull
  public static ActivityDetailsRecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned ahead of each lookup so a break leaves the failing id behind; with both
      // caloriesTextView and fatsTextView absent, caloriesTextView is reported because it is
      // checked first.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.caloriesTextView;
      TextView caloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.carbohydratesTextView;
      TextView carbohydratesTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesTextView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.creatorImageView;
      ImageView creatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (creatorImageView == null) {
        break missingId;
      }

      id = R.id.creatorTextView;
      TextView creatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (creatorTextView == null) {
        break missingId;
      }

      id = R.id.dateImageView;
      ImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.fatsTextView;
      TextView fatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatsTextView == null) {
        break missingId;
      }

      id = R.id.imageRecDetails;
      ImageView imageRecDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageRecDetails == null) {
        break missingId;
      }

      // maxAgeEditText is checked before minAgeEditText, following alphabetical order rather than
      // any pairing of the two.
      id = R.id.maxAgeEditText;
      TextView maxAgeEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxAgeEditText == null) {
        break missingId;
      }

      id = R.id.minAgeEditText;
      TextView minAgeEditText = ViewBindings.findChildViewById(rootView, id);
      if (minAgeEditText == null) {
        break missingId;
      }

      id = R.id.proteinsTextView;
      TextView proteinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsTextView == null) {
        break missingId;
      }

      id = R.id.recTitleTextView;
      TextView recTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recTitleTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new ActivityDetailsRecBinding((ConstraintLayout) rootView, arrowImageView,
          caloriesTextView, carbohydratesTextView, cardView, creatorImageView, creatorTextView,
          dateImageView, dateTextView, descTextView, fatsTextView, imageRecDetails, maxAgeEditText,
          minAgeEditText, proteinsTextView, recTitleTextView);
    }
    // Builds a readable name, such as one ending in "id/recTitleTextView", from the numeric id; an
    // id absent from these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
