/*
 * Gives typed access to five named children of the fragment_search_plan layout: an arrow image, a
 * RecyclerView, a SearchView, a ScrollView and a title text. inflate builds the layout and
 * forwards its root to bind, after attaching it to parent when requested. bind finds each child
 * under the root in order, casts the root to ConstraintLayout and passes all five to the private
 * constructor. The first absent child stops bind with an exception that names its ID.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

public final class FragmentSearchPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Only referenced here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView cardPlansRecyclerView;

  /**
   * The platform android.widget.SearchView; if the element with this ID is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView planSearchView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleSearchPlanTextView;

  private FragmentSearchPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RecyclerView cardPlansRecyclerView,
      @NonNull SearchView planSearchView, @NonNull ScrollView scrollView,
      @NonNull TextView titleSearchPlanTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardPlansRecyclerView = cardPlansRecyclerView;
    this.planSearchView = planSearchView;
    this.scrollView = scrollView;
    this.titleSearchPlanTextView = titleSearchPlanTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine only with attachToParent false; otherwise addView is called on null.
   */
  @NonNull
  public static FragmentSearchPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root instead of parent, which bind then resolves
    // children under.
    View root = inflater.inflate(R.layout.fragment_search_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      // E.g. if only titleSearchPlanTextView is missing, the first four lookups pass and id ends
      // at R.id.titleSearchPlanTextView.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardPlansRecyclerView;
      RecyclerView cardPlansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardPlansRecyclerView == null) {
        break missingId;
      }

      id = R.id.planSearchView;
      SearchView planSearchView = ViewBindings.findChildViewById(rootView, id);
      if (planSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleSearchPlanTextView;
      TextView titleSearchPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchPlanTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSearchPlanBinding((ConstraintLayout) rootView, arrowImageView,
          cardPlansRecyclerView, planSearchView, scrollView, titleSearchPlanTextView);
    }
    // Converts the ID to its resource name so the failure message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
