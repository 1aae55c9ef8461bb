/*
 * Wraps the activity_details_menu layout in an object holding final references to its root
 * ConstraintLayout and fifteen child views, so callers reach them without repeated lookups. Both
 * inflate overloads funnel into bind. bind looks up each required id in a fixed order, then either
 * builds the binding through the private constructor or throws naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

public final class ActivityDetailsMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so the ViewBinding interface method
   * is the single way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Bound from the resource id card_view, so the field name and the id differ; renaming either
   * side means updating the matching lookup in bind.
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
  public final TextView dishesDetTextView;

  @NonNull
  public final TextView firstDishTextView;

  @NonNull
  public final ImageView imageDishDetails;

  @NonNull
  public final TextView infNutDetTextView;

  @NonNull
  public final TextView menuTitleTextView;

  /**
   * bind only finds this list; nothing in this class gives it an adapter, so the code using the
   * binding must do so before rows can appear.
   */
  @NonNull
  public final RecyclerView nutInfoDishRecyclerView;

  @NonNull
  public final TextView secondDishTextView;

  @NonNull
  public final TextView thirdDishTextView;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private ActivityDetailsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CardView cardView,
      @NonNull ImageView creatorImageView, @NonNull TextView creatorTextView,
      @NonNull ImageView dateImageView, @NonNull TextView dateTextView,
      @NonNull TextView descTextView, @NonNull TextView dishesDetTextView,
      @NonNull TextView firstDishTextView, @NonNull ImageView imageDishDetails,
      @NonNull TextView infNutDetTextView, @NonNull TextView menuTitleTextView,
      @NonNull RecyclerView nutInfoDishRecyclerView, @NonNull TextView secondDishTextView,
      @NonNull TextView thirdDishTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardView = cardView;
    this.creatorImageView = creatorImageView;
    this.creatorTextView = creatorTextView;
    this.dateImageView = dateImageView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.dishesDetTextView = dishesDetTextView;
    this.firstDishTextView = firstDishTextView;
    this.imageDishDetails = imageDishDetails;
    this.infNutDetTextView = infNutDetTextView;
    this.menuTitleTextView = menuTitleTextView;
    this.nutInfoDishRecyclerView = nutInfoDishRecyclerView;
    this.secondDishTextView = secondDishTextView;
    this.thirdDishTextView = thirdDishTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the view callers attach to a window or a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityDetailsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; a
    // non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_details_menu, parent, false);
    // Adding the root afterwards gives the same tree as letting the inflater attach it, while
    // keeping root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout; rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException even after every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityDetailsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // because checks run in this order, if both card_view and descTextView are absent the error
      // names card_view.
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

      id = R.id.dishesDetTextView;
      TextView dishesDetTextView = ViewBindings.findChildViewById(rootView, id);
      if (dishesDetTextView == null) {
        break missingId;
      }

      id = R.id.firstDishTextView;
      TextView firstDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDishTextView == null) {
        break missingId;
      }

      id = R.id.imageDishDetails;
      ImageView imageDishDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDishDetails == null) {
        break missingId;
      }

      id = R.id.infNutDetTextView;
      TextView infNutDetTextView = ViewBindings.findChildViewById(rootView, id);
      if (infNutDetTextView == null) {
        break missingId;
      }

      id = R.id.menuTitleTextView;
      TextView menuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTextView == null) {
        break missingId;
      }

      id = R.id.nutInfoDishRecyclerView;
      RecyclerView nutInfoDishRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nutInfoDishRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondDishTextView;
      TextView secondDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDishTextView == null) {
        break missingId;
      }

      id = R.id.thirdDishTextView;
      TextView thirdDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDishTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityDetailsMenuBinding((ConstraintLayout) rootView, arrowImageView, cardView,
          creatorImageView, creatorTextView, dateImageView, dateTextView, descTextView,
          dishesDetTextView, firstDishTextView, imageDishDetails, infNutDetTextView,
          menuTitleTextView, nutInfoDishRecyclerView, secondDishTextView, thirdDishTextView);
    }
    // Turns the numeric id into its resource name, such as one ending in "id/dateTextView", so the
    // message is readable; getResourceName throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
