/*
 * Binds the activity_details_eval layout by holding its root ConstraintLayout and nineteen child
 * views as typed fields: four image views, one card view and fourteen text views, with no lists.
 * The two inflate overloads inflate the layout and pass its root to bind. bind locates each child
 * by id in a fixed order and gives them all to the private constructor. If any child is absent,
 * bind throws before an instance exists, so every public field of a returned binding refers to a
 * view. Callers then read those fields directly to fill in or change the screen.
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

public final class ActivityDetailsEvalBinding implements ViewBinding {
  /**
   * This field is private, and getRoot is the only way to read it. The value is the same view
   * handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbohydratesTextView;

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
  public final TextView evalTitleTextView;

  @NonNull
  public final TextView fatsTextView;

  @NonNull
  public final ImageView imageEvalDetails;

  @NonNull
  public final TextView menuRecTextView;

  @NonNull
  public final TextView proteinsTextView;

  @NonNull
  public final TextView resultCalories;

  @NonNull
  public final TextView resultCarbohydrates;

  @NonNull
  public final TextView resultFats;

  @NonNull
  public final TextView resultProteins;

  @NonNull
  public final TextView resultsTextView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. bind checks each of
   * the nineteen views for null before calling it.
   */
  private ActivityDetailsEvalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView caloriesTextView,
      @NonNull TextView carbohydratesTextView, @NonNull CardView cardView,
      @NonNull ImageView creatorImageView, @NonNull TextView creatorTextView,
      @NonNull ImageView dateImageView, @NonNull TextView dateTextView,
      @NonNull TextView descTextView, @NonNull TextView evalTitleTextView,
      @NonNull TextView fatsTextView, @NonNull ImageView imageEvalDetails,
      @NonNull TextView menuRecTextView, @NonNull TextView proteinsTextView,
      @NonNull TextView resultCalories, @NonNull TextView resultCarbohydrates,
      @NonNull TextView resultFats, @NonNull TextView resultProteins,
      @NonNull TextView resultsTextView) {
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
    this.evalTitleTextView = evalTitleTextView;
    this.fatsTextView = fatsTextView;
    this.imageEvalDetails = imageEvalDetails;
    this.menuRecTextView = menuRecTextView;
    this.proteinsTextView = proteinsTextView;
    this.resultCalories = resultCalories;
    this.resultCarbohydrates = resultCarbohydrates;
    this.resultFats = resultFats;
    this.resultProteins = resultProteins;
    this.resultsTextView = resultsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsEvalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies a null parent with no attaching. The layout is returned detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the layout root.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_details_eval, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException when attachToParent is true but parent is null.
      // Callers that want attaching must pass a real ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsEvalBinding bind(@NonNull View rootView) {
    int id;
    // This block is the success path. Any failed lookup breaks to the code after it, and id then
    // holds the id that was searched for last.
    missingId: {
      id = R.id.arrowImageView;
      // findChildViewById returns null when rootView has no descendant with this id. A view found
      // with the id but of a different class fails the implicit cast with ClassCastException
      // instead.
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

      // The id card_view differs from the field name cardView. The detail-dish binding uses the
      // same id, but each binding looks it up only inside its own root.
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

      id = R.id.evalTitleTextView;
      TextView evalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (evalTitleTextView == null) {
        break missingId;
      }

      id = R.id.fatsTextView;
      TextView fatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatsTextView == null) {
        break missingId;
      }

      id = R.id.imageEvalDetails;
      ImageView imageEvalDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageEvalDetails == null) {
        break missingId;
      }

      id = R.id.menuRecTextView;
      TextView menuRecTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecTextView == null) {
        break missingId;
      }

      id = R.id.proteinsTextView;
      TextView proteinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsTextView == null) {
        break missingId;
      }

      // The four views from here to resultProteins are separate text views from the label views
      // with matching names looked up earlier. Each is checked on its own, so removing any one
      // from the layout makes bind throw.
      id = R.id.resultCalories;
      TextView resultCalories = ViewBindings.findChildViewById(rootView, id);
      if (resultCalories == null) {
        break missingId;
      }

      id = R.id.resultCarbohydrates;
      TextView resultCarbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (resultCarbohydrates == null) {
        break missingId;
      }

      id = R.id.resultFats;
      TextView resultFats = ViewBindings.findChildViewById(rootView, id);
      if (resultFats == null) {
        break missingId;
      }

      id = R.id.resultProteins;
      TextView resultProteins = ViewBindings.findChildViewById(rootView, id);
      if (resultProteins == null) {
        break missingId;
      }

      id = R.id.resultsTextView;
      TextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      // All nineteen lookups succeeded if control reaches here. The cast throws ClassCastException
      // when the inflated root is not a ConstraintLayout.
      return new ActivityDetailsEvalBinding((ConstraintLayout) rootView, arrowImageView,
          caloriesTextView, carbohydratesTextView, cardView, creatorImageView, creatorTextView,
          dateImageView, dateTextView, descTextView, evalTitleTextView, fatsTextView, imageEvalDetails,
          menuRecTextView, proteinsTextView, resultCalories, resultCarbohydrates, resultFats,
          resultProteins, resultsTextView);
    }
    // This line is reached only by a break. The int id is converted to its resource name so that
    // the exception message identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
