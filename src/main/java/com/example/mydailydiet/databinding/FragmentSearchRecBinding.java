/*
 * Binds the views of the search-recommendations fragment layout to typed final fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id. It builds the instance only when all five are found;
 * otherwise it throws with the missing view's resource name.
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

public final class FragmentSearchRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RecyclerView cardRecsRecyclerView;

  @NonNull
  public final SearchView recSearchView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleSearchRecTextView;

  private FragmentSearchRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RecyclerView cardRecsRecyclerView,
      @NonNull SearchView recSearchView, @NonNull ScrollView scrollView,
      @NonNull TextView titleSearchRecTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardRecsRecyclerView = cardRecsRecyclerView;
    this.recSearchView = recSearchView;
    this.scrollView = scrollView;
    this.titleSearchRecTextView = titleSearchRecTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root; attaching is left to
    // the explicit addView below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores id before its lookup, so a break leaves id naming the first view found
    // missing, checked in the listed order.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.cardRecsRecyclerView;
      RecyclerView cardRecsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recSearchView;
      SearchView recSearchView = ViewBindings.findChildViewById(rootView, id);
      if (recSearchView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleSearchRecTextView;
      TextView titleSearchRecTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchRecTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentSearchRecBinding((ConstraintLayout) rootView, arrowImageView,
          cardRecsRecyclerView, recSearchView, scrollView, titleSearchRecTextView);
    }
    // getResourceName turns the integer id into its resource name, so the message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
