/*
 * Gives typed access to five named children of the fragment_search_eval layout: an arrow image, a
 * RecyclerView, a SearchView, a ScrollView and a title text. inflate builds the layout without
 * attaching it during inflation, optionally adds it to the parent, then calls bind. bind finds
 * each child under the root in field order, casts the root to ConstraintLayout and passes all of
 * them to the private constructor. The first child not found ends the lookups with an exception
 * naming its ID.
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

public final class FragmentSearchEvalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Only referenced here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView cardEvalsRecyclerView;

  /**
   * The platform android.widget.SearchView; a layout element of another class with this ID makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView evalSearchView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleSearchEvalTextView;

  private FragmentSearchEvalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RecyclerView cardEvalsRecyclerView,
      @NonNull SearchView evalSearchView, @NonNull ScrollView scrollView,
      @NonNull TextView titleSearchEvalTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardEvalsRecyclerView = cardEvalsRecyclerView;
    this.evalSearchView = evalSearchView;
    this.scrollView = scrollView;
    this.titleSearchEvalTextView = titleSearchEvalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSearchEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.fragment_search_eval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEvalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      // E.g. if evalSearchView is the first child not found, id is left at R.id.evalSearchView and
      // the exception names it.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardEvalsRecyclerView;
      RecyclerView cardEvalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardEvalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.evalSearchView;
      SearchView evalSearchView = ViewBindings.findChildViewById(rootView, id);
      if (evalSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleSearchEvalTextView;
      TextView titleSearchEvalTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchEvalTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSearchEvalBinding((ConstraintLayout) rootView, arrowImageView,
          cardEvalsRecyclerView, evalSearchView, scrollView, titleSearchEvalTextView);
    }
    // Translates the ID number into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
