/*
 * Gives typed access to the activity_search layout. inflate turns the layout into views and passes
 * the root to bind. bind looks up each required child by ID and either builds the holder or
 * throws, naming the first ID it could not find. Use inflate when the views do not exist yet and
 * bind when a view tree is already there.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

/**
 * Holds the root and the two required child views of R.layout.activity_search. Only bind creates
 * instances, so every field is non-null.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Private, so the only way in is bind, and bind calls it only after every lookup has succeeded.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull RecyclerView categoryRecyclerView) {
    this.rootView = rootView;
    this.background = background;
    this.categoryRecyclerView = categoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new layout rather than parent, and bind
    // needs that layout as its root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after the break.
    int id;
    // Breaks on the first missing view. id then still holds that view's ID for the message.
    missingId: {
      id = R.id.background;
      // findChildViewById returns null rather than throwing, which is what lets each check fall
      // through to the break.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, background,
          categoryRecyclerView);
    }
    // getResourceName gives the full name, for example
    // "com.example.mydailydiet:id/categoryRecyclerView", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
