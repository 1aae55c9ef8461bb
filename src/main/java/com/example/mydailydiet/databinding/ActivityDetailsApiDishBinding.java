/*
 * Binds the activity_details_api_dish layout by holding its root ConstraintLayout and sixteen
 * child views as typed public fields: five image views, seven text views, one card view and three
 * RecyclerViews. Both inflate overloads end in bind, which looks up every child once by id and
 * passes the results to the private constructor. After that, callers read the final fields
 * directly instead of searching the view tree again. bind needs every listed view, so a layout
 * that lacks any one of these ids cannot be bound.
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

public final class ActivityDetailsApiDishBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot. It holds the view given to bind,
   * which must itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDetailsApiImageView;

  @NonNull
  public final CardView cardViewDetailsDishApi;

  @NonNull
  public final ImageView clockImageView;

  @NonNull
  public final ImageView creatorImageView;

  @NonNull
  public final TextView cuisineTypeTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView dishTitleDetailsApiTextView;

  @NonNull
  public final ImageView dishTypeImageView;

  @NonNull
  public final ImageView imageApiDishDetails;

  @NonNull
  public final TextView infNutDetTextView;

  @NonNull
  public final TextView ingrDetTextView;

  @NonNull
  public final RecyclerView ingredientsDishApiRecyclerView;

  @NonNull
  public final RecyclerView nutInfoDishRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewTags;

  @NonNull
  public final TextView sourceTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * each argument for null. That check is what backs the NonNull annotations on the fields.
   */
  private ActivityDetailsApiDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDetailsApiImageView, @NonNull CardView cardViewDetailsDishApi,
      @NonNull ImageView clockImageView, @NonNull ImageView creatorImageView,
      @NonNull TextView cuisineTypeTextView, @NonNull TextView descTextView,
      @NonNull TextView dishTitleDetailsApiTextView, @NonNull ImageView dishTypeImageView,
      @NonNull ImageView imageApiDishDetails, @NonNull TextView infNutDetTextView,
      @NonNull TextView ingrDetTextView,
      @NonNull RecyclerView ingredientsDishApiRecyclerView,
      @NonNull RecyclerView nutInfoDishRecyclerView, @NonNull RecyclerView recyclerViewTags,
      @NonNull TextView sourceTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.arrowDetailsApiImageView = arrowDetailsApiImageView;
    this.cardViewDetailsDishApi = cardViewDetailsDishApi;
    this.clockImageView = clockImageView;
    this.creatorImageView = creatorImageView;
    this.cuisineTypeTextView = cuisineTypeTextView;
    this.descTextView = descTextView;
    this.dishTitleDetailsApiTextView = dishTitleDetailsApiTextView;
    this.dishTypeImageView = dishTypeImageView;
    this.imageApiDishDetails = imageApiDishDetails;
    this.infNutDetTextView = infNutDetTextView;
    this.ingrDetTextView = ingrDetTextView;
    this.ingredientsDishApiRecyclerView = ingredientsDishApiRecyclerView;
    this.nutInfoDishRecyclerView = nutInfoDishRecyclerView;
    this.recyclerViewTags = recyclerViewTags;
    this.sourceTextView = sourceTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsApiDishBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching. The returned root therefore has no
    // parent-derived layout parameters until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsApiDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent to build layout parameters. The
    // inflater then returns the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_details_api_dish, parent, false);
    if (attachToParent) {
      // This line requires parent to be non-null whenever attachToParent is true. Otherwise it
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsApiDishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit path. The checks run in the
    // order below and stop at the first absent view, so only one missing id is reported even if
    // several are absent.
    missingId: {
      id = R.id.arrowDetailsApiImageView;
      // findChildViewById returns null when no descendant has this id. The generic return is cast
      // to ImageView here, so a view with this id but of another type throws ClassCastException
      // instead of reaching the null check.
      ImageView arrowDetailsApiImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowDetailsApiImageView == null) {
        break missingId;
      }

      // Here the layout id uses an underscore, but the field name is camelCase. A text search for
      // the field name will not find the id it is bound from.
      id = R.id.card_viewDetailsDishApi;
      CardView cardViewDetailsDishApi = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetailsDishApi == null) {
        break missingId;
      }

      id = R.id.clockImageView;
      ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockImageView == null) {
        break missingId;
      }

      id = R.id.creatorImageView;
      ImageView creatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (creatorImageView == null) {
        break missingId;
      }

      id = R.id.cuisineTypeTextView;
      TextView cuisineTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTypeTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.dishTitleDetailsApiTextView;
      TextView dishTitleDetailsApiTextView = ViewBindings.findChildViewById(rootView, id);
      if (dishTitleDetailsApiTextView == null) {
        break missingId;
      }

      id = R.id.dishTypeImageView;
      ImageView dishTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (dishTypeImageView == null) {
        break missingId;
      }

      id = R.id.imageApiDishDetails;
      ImageView imageApiDishDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageApiDishDetails == null) {
        break missingId;
      }

      id = R.id.infNutDetTextView;
      TextView infNutDetTextView = ViewBindings.findChildViewById(rootView, id);
      if (infNutDetTextView == null) {
        break missingId;
      }

      id = R.id.ingrDetTextView;
      TextView ingrDetTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingrDetTextView == null) {
        break missingId;
      }

      id = R.id.ingredientsDishApiRecyclerView;
      RecyclerView ingredientsDishApiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsDishApiRecyclerView == null) {
        break missingId;
      }

      id = R.id.nutInfoDishRecyclerView;
      RecyclerView nutInfoDishRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nutInfoDishRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTags;
      RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTags == null) {
        break missingId;
      }

      id = R.id.sourceTextView;
      TextView sourceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityDetailsApiDishBinding((ConstraintLayout) rootView,
          arrowDetailsApiImageView, cardViewDetailsDishApi, clockImageView, creatorImageView,
          cuisineTypeTextView, descTextView, dishTitleDetailsApiTextView, dishTypeImageView,
          imageApiDishDetails, infNutDetTextView, ingrDetTextView, ingredientsDishApiRecyclerView,
          nutInfoDishRecyclerView, recyclerViewTags, sourceTextView, timeTextView);
    }
    // This line runs only after a break. getResourceName converts the int id left in id into its
    // readable resource name, so the message points at the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
