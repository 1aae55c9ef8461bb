/*
 * Binds the views of one ingredient row layout to typed final fields, with a LinearLayout as the
 * root. Both inflate overloads inflate the layout and hand the root to bind, which callers may
 * also use directly on a view they already hold. bind resolves the amount field, delete icon,
 * auto-complete text and measure spinner by id. It returns an instance only when all four exist
 * and throws naming the first missing one.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

public final class IngredientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountIngredientEditText;

  @NonNull
  public final ImageView deleteIngredientImageView;

  @NonNull
  public final AutoCompleteTextView ingredientsAutoTextView;

  @NonNull
  public final Spinner measureSpinner;

  private IngredientItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountIngredientEditText, @NonNull ImageView deleteIngredientImageView,
      @NonNull AutoCompleteTextView ingredientsAutoTextView, @NonNull Spinner measureSpinner) {
    this.rootView = rootView;
    this.amountIngredientEditText = amountIngredientEditText;
    this.deleteIngredientImageView = deleteIngredientImageView;
    this.ingredientsAutoTextView = ingredientsAutoTextView;
    this.measureSpinner = measureSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller is responsible for adding the row to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand instead, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ingredient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block jumps to the exception below, with id still set to the view that
    // could not be found.
    missingId: {
      id = R.id.amountIngredientEditText;
      EditText amountIngredientEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountIngredientEditText == null) {
        break missingId;
      }

      id = R.id.deleteIngredientImageView;
      ImageView deleteIngredientImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteIngredientImageView == null) {
        break missingId;
      }

      id = R.id.ingredientsAutoTextView;
      AutoCompleteTextView ingredientsAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsAutoTextView == null) {
        break missingId;
      }

      id = R.id.measureSpinner;
      Spinner measureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (measureSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new IngredientItemBinding((LinearLayout) rootView, amountIngredientEditText,
          deleteIngredientImageView, ingredientsAutoTextView, measureSpinner);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
