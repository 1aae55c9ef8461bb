/*
 * Gives typed access to five named children of the fragment_search_dish layout: an arrow image, a
 * RecyclerView, a SearchView, a ScrollView and a title text. inflate builds the layout and passes
 * its root to bind. bind looks up each child under that root, casts the root to ConstraintLayout
 * and hands everything to the private constructor. A missing child makes bind throw with that
 * child's resource name, so no instance ever holds a null field.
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

public final class FragmentSearchDishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Only referenced here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView cardDishesRecyclerView;

  /**
   * The platform android.widget.SearchView, so the layout element with this ID must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView dishSearchView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView titleSearchDishTextView;

  private FragmentSearchDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RecyclerView cardDishesRecyclerView,
      @NonNull SearchView dishSearchView, @NonNull ScrollView scrollView2,
      @NonNull TextView titleSearchDishTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardDishesRecyclerView = cardDishesRecyclerView;
    this.dishSearchView = dishSearchView;
    this.scrollView2 = scrollView2;
    this.titleSearchDishTextView = titleSearchDishTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView, since parent is used there without
   * a check.
   */
  @NonNull
  public static FragmentSearchDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_search_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      // E.g. with arrowImageView present but cardDishesRecyclerView absent, the break leaves id at
      // R.id.cardDishesRecyclerView, and that is the name reported.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardDishesRecyclerView;
      RecyclerView cardDishesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardDishesRecyclerView == null) {
        break missingId;
      }

      id = R.id.dishSearchView;
      SearchView dishSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dishSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.titleSearchDishTextView;
      TextView titleSearchDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchDishTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentSearchDishBinding((ConstraintLayout) rootView, arrowImageView,
          cardDishesRecyclerView, dishSearchView, scrollView2, titleSearchDishTextView);
    }
    // Resolves the numeric ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
