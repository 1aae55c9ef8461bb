/*
 * Gives typed access to the views of the activity_details_plan layout: a root ConstraintLayout
 * plus fourteen children, among them five numbered menu text views. The single-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * resolves every id in sequence and builds the immutable-reference holder only when none is
 * missing; otherwise it throws with the resource name of the first gap.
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

public final class ActivityDetailsPlanBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the accessor required by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Looked up under the id card_view rather than a name matching the field.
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

  /**
   * Fields and lookups follow the ids in alphabetical order, which is why fifth comes before
   * first; that order decides which id an error reports when several are missing.
   */
  @NonNull
  public final TextView fifthMenuTextView;

  @NonNull
  public final TextView firstMenuTextView;

  @NonNull
  public final TextView fourthMenuTextView;

  @NonNull
  public final ImageView imagePlanDetails;

  @NonNull
  public final TextView planTitleTextView;

  @NonNull
  public final TextView secondMenuTextView;

  @NonNull
  public final TextView thirdMenuTextView;

  /**
   * Only bind calls this, after confirming each view exists, so no argument is null here.
   */
  private ActivityDetailsPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CardView cardView,
      @NonNull ImageView creatorImageView, @NonNull TextView creatorTextView,
      @NonNull ImageView dateImageView, @NonNull TextView dateTextView,
      @NonNull TextView descTextView, @NonNull TextView fifthMenuTextView,
      @NonNull TextView firstMenuTextView, @NonNull TextView fourthMenuTextView,
      @NonNull ImageView imagePlanDetails, @NonNull TextView planTitleTextView,
      @NonNull TextView secondMenuTextView, @NonNull TextView thirdMenuTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardView = cardView;
    this.creatorImageView = creatorImageView;
    this.creatorTextView = creatorTextView;
    this.dateImageView = dateImageView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.fifthMenuTextView = fifthMenuTextView;
    this.firstMenuTextView = firstMenuTextView;
    this.fourthMenuTextView = fourthMenuTextView;
    this.imagePlanDetails = imagePlanDetails;
    this.planTitleTextView = planTitleTextView;
    this.secondMenuTextView = secondMenuTextView;
    this.thirdMenuTextView = thirdMenuTextView;
  }

  /**
   * Same object given to bind, so the binding and the view hierarchy stay paired for the binding's
   * lifetime.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so nothing is attached and the root has no container LayoutParams.
   */
  @NonNull
  public static ActivityDetailsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityDetailsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root; passing parent
    // still lets it build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_details_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding goes through bind, so the missing-view check is never skipped.
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only after the last lookup, so a wrong root type surfaces
   * as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static ActivityDetailsPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id first; a null lookup breaks out with that id still in place for
      // the error message.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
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

      id = R.id.fifthMenuTextView;
      TextView fifthMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthMenuTextView == null) {
        break missingId;
      }

      // If fifthMenuTextView was found but this one is absent, the loop stops here and the message
      // names firstMenuTextView.
      id = R.id.firstMenuTextView;
      TextView firstMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuTextView == null) {
        break missingId;
      }

      id = R.id.fourthMenuTextView;
      TextView fourthMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuTextView == null) {
        break missingId;
      }

      id = R.id.imagePlanDetails;
      ImageView imagePlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (imagePlanDetails == null) {
        break missingId;
      }

      id = R.id.planTitleTextView;
      TextView planTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTextView == null) {
        break missingId;
      }

      id = R.id.secondMenuTextView;
      TextView secondMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuTextView == null) {
        break missingId;
      }

      id = R.id.thirdMenuTextView;
      TextView thirdMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuTextView == null) {
        break missingId;
      }

      // All fourteen children were found, so the constructor gets only non-null views.
      return new ActivityDetailsPlanBinding((ConstraintLayout) rootView, arrowImageView, cardView,
          creatorImageView, creatorTextView, dateImageView, dateTextView, descTextView,
          fifthMenuTextView, firstMenuTextView, fourthMenuTextView, imagePlanDetails,
          planTitleTextView, secondMenuTextView, thirdMenuTextView);
    }
    // Converts the id into a resource name such as one ending in "id/planTitleTextView"; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
