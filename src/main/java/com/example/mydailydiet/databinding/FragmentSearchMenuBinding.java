/*
 * Gives typed access to five named children of the fragment_search_menu layout: an arrow image, a
 * RecyclerView, a SearchView, a ScrollView and a title text. Callers either inflate the layout,
 * which ends in a call to bind, or call bind on an existing tree. bind resolves each child under
 * the root, casts the root to ConstraintLayout and passes everything to the private constructor,
 * which only assigns fields. If any child is missing, bind throws with that child's resource name
 * instead of returning.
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

public final class FragmentSearchMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Only referenced here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView cardMenusRecyclerView;

  /**
   * The platform android.widget.SearchView, so the element with this ID must be of that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView menuSearchView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleSearchMenuTextView;

  private FragmentSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RecyclerView cardMenusRecyclerView,
      @NonNull SearchView menuSearchView, @NonNull ScrollView scrollView,
      @NonNull TextView titleSearchMenuTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardMenusRecyclerView = cardMenusRecyclerView;
    this.menuSearchView = menuSearchView;
    this.scrollView = scrollView;
    this.titleSearchMenuTextView = titleSearchMenuTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is invoked on it without a
   * check.
   */
  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.fragment_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      // E.g. if arrowImageView and cardMenusRecyclerView exist but menuSearchView does not, id is
      // R.id.menuSearchView when the block is left.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardMenusRecyclerView;
      RecyclerView cardMenusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardMenusRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuSearchView;
      SearchView menuSearchView = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleSearchMenuTextView;
      TextView titleSearchMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchMenuTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSearchMenuBinding((ConstraintLayout) rootView, arrowImageView,
          cardMenusRecyclerView, menuSearchView, scrollView, titleSearchMenuTextView);
    }
    // Uses the resource name rather than the integer so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
