/*
 * Binds the activity_details_dish layout by holding its root ConstraintLayout and fifteen child
 * views as public final fields: five image views, seven text views, one card view and two
 * RecyclerViews. Each inflate overload inflates the layout and hands its root to bind. bind
 * resolves every child by id once, fails on the first one absent, and otherwise builds the
 * instance through the private constructor. The fields never change after that, so they stay tied
 * to the view tree bind received.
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

public final class ActivityDetailsDishBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the view it was given, so only a
   * ConstraintLayout root can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView clockImageView;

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
  public final TextView dishTitleTextView;

  @NonNull
  public final ImageView imageDishDetails;

  @NonNull
  public final TextView infNutDetTextView;

  @NonNull
  public final TextView ingrDetTextView;

  @NonNull
  public final RecyclerView ingredientsDishRecyclerView;

  @NonNull
  public final RecyclerView nutInfoDishRecyclerView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Only bind calls this constructor, after confirming that every view it passes is non-null.
   */
  private ActivityDetailsDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CardView cardView,
      @NonNull ImageView clockImageView, @NonNull ImageView creatorImageView,
      @NonNull TextView creatorTextView, @NonNull ImageView dateImageView,
      @NonNull TextView dateTextView, @NonNull TextView descTextView,
      @NonNull TextView dishTitleTextView, @NonNull ImageView imageDishDetails,
      @NonNull TextView infNutDetTextView, @NonNull TextView ingrDetTextView,
      @NonNull RecyclerView ingredientsDishRecyclerView,
      @NonNull RecyclerView nutInfoDishRecyclerView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardView = cardView;
    this.clockImageView = clockImageView;
    this.creatorImageView = creatorImageView;
    this.creatorTextView = creatorTextView;
    this.dateImageView = dateImageView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.dishTitleTextView = dishTitleTextView;
    this.imageDishDetails = imageDishDetails;
    this.infNutDetTextView = infNutDetTextView;
    this.ingrDetTextView = ingrDetTextView;
    this.ingredientsDishRecyclerView = ingredientsDishRecyclerView;
    this.nutInfoDishRecyclerView = nutInfoDishRecyclerView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsDishBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching. The caller is responsible for
    // adding getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout root itself, which
    // bind requires. The parent, when given, still contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_details_dish, parent, false);
    if (attachToParent) {
      // Attaching is done manually here, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsDishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the exception. Because id
    // is assigned before each search, it names the first view that could not be found.
    missingId: {
      id = R.id.arrowImageView;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. The cast to ImageView comes from the generic return, so a view of the
      // wrong type throws ClassCastException rather than breaking out.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The id card_view does not share the field's name. The same id is also looked up by the
      // evaluation-details binding, and each binding searches only its own root.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.dishTitleTextView;
      TextView dishTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dishTitleTextView == null) {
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

      id = R.id.ingrDetTextView;
      TextView ingrDetTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingrDetTextView == null) {
        break missingId;
      }

      id = R.id.ingredientsDishRecyclerView;
      RecyclerView ingredientsDishRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsDishRecyclerView == null) {
        break missingId;
      }

      id = R.id.nutInfoDishRecyclerView;
      RecyclerView nutInfoDishRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nutInfoDishRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so the NonNull fields get real views. The cast
      // throws if the root is some other layout class.
      return new ActivityDetailsDishBinding((ConstraintLayout) rootView, arrowImageView, cardView,
          clockImageView, creatorImageView, creatorTextView, dateImageView, dateTextView,
          descTextView, dishTitleTextView, imageDishDetails, infNutDetTextView, ingrDetTextView,
          ingredientsDishRecyclerView, nutInfoDishRecyclerView, timeTextView);
    }
    // Only a break reaches this line. The numeric id is turned into its resource name, and the
    // name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
