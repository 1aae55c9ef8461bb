/*
 * Holds typed references to the eleven child views of the activity_edit_dish layout and its root
 * ConstraintLayout, including two buttons, two editable text fields, an ingredient list and
 * several image views. Callers obtain an instance only through inflate or bind, and both inflate
 * overloads end in bind. bind verifies each required id in order and throws naming the first one
 * absent, so a returned binding never holds a null field.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityEditDishBinding implements ViewBinding {
  /**
   * Root view, private behind getRoot from ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addIngredient;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView deleteEditImageView;

  /**
   * Looked up as a ShapeableImageView, a Material ImageView subclass, so the layout must declare
   * that type for this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView dishEditImageView;

  /**
   * An EditText, so getText yields an Editable whose content the user can change; the same applies
   * to timeEditEditText2.
   */
  @NonNull
  public final EditText editDescriptionEditText;

  @NonNull
  public final Button editDishButton;

  /**
   * bind only locates this list; an adapter for it must be set by the code using the binding.
   */
  @NonNull
  public final RecyclerView ingredientsRecyclerView;

  @NonNull
  public final TextView ingredientsTitleEditDishTextView;

  @NonNull
  public final EditText timeEditEditText2;

  @NonNull
  public final TextView titleEditDishTextView;

  @NonNull
  public final ImageView uploadEditImageView;

  /**
   * Reachable only from bind, which has already rejected null lookups.
   */
  private ActivityEditDishBinding(@NonNull ConstraintLayout rootView, @NonNull Button addIngredient,
      @NonNull ImageView arrowImageView, @NonNull ImageView deleteEditImageView,
      @NonNull ShapeableImageView dishEditImageView, @NonNull EditText editDescriptionEditText,
      @NonNull Button editDishButton, @NonNull RecyclerView ingredientsRecyclerView,
      @NonNull TextView ingredientsTitleEditDishTextView, @NonNull EditText timeEditEditText2,
      @NonNull TextView titleEditDishTextView, @NonNull ImageView uploadEditImageView) {
    this.rootView = rootView;
    this.addIngredient = addIngredient;
    this.arrowImageView = arrowImageView;
    this.deleteEditImageView = deleteEditImageView;
    this.dishEditImageView = dishEditImageView;
    this.editDescriptionEditText = editDescriptionEditText;
    this.editDishButton = editDishButton;
    this.ingredientsRecyclerView = ingredientsRecyclerView;
    this.ingredientsTitleEditDishTextView = ingredientsTitleEditDishTextView;
    this.timeEditEditText2 = timeEditEditText2;
    this.titleEditDishTextView = titleEditDishTextView;
    this.uploadEditImageView = uploadEditImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static ActivityEditDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityEditDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, not parent; parent still
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; the final cast requires a ConstraintLayout.
   */
  @NonNull
  public static ActivityEditDishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break; if
      // addIngredient and editDishButton are both absent, addIngredient is reported since it is
      // checked first.
      id = R.id.addIngredient;
      Button addIngredient = ViewBindings.findChildViewById(rootView, id);
      if (addIngredient == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.deleteEditImageView;
      ImageView deleteEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteEditImageView == null) {
        break missingId;
      }

      id = R.id.dishEditImageView;
      ShapeableImageView dishEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (dishEditImageView == null) {
        break missingId;
      }

      id = R.id.editDescriptionEditText;
      EditText editDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (editDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.editDishButton;
      Button editDishButton = ViewBindings.findChildViewById(rootView, id);
      if (editDishButton == null) {
        break missingId;
      }

      id = R.id.ingredientsRecyclerView;
      RecyclerView ingredientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ingredientsTitleEditDishTextView;
      TextView ingredientsTitleEditDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTitleEditDishTextView == null) {
        break missingId;
      }

      id = R.id.timeEditEditText2;
      EditText timeEditEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeEditEditText2 == null) {
        break missingId;
      }

      id = R.id.titleEditDishTextView;
      TextView titleEditDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleEditDishTextView == null) {
        break missingId;
      }

      id = R.id.uploadEditImageView;
      ImageView uploadEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadEditImageView == null) {
        break missingId;
      }

      // Every one of the eleven lookups returned a view, so all constructor arguments are
      // non-null.
      return new ActivityEditDishBinding((ConstraintLayout) rootView, addIngredient, arrowImageView,
          deleteEditImageView, dishEditImageView, editDescriptionEditText, editDishButton,
          ingredientsRecyclerView, ingredientsTitleEditDishTextView, timeEditEditText2,
          titleEditDishTextView, uploadEditImageView);
    }
    // Maps the numeric id to a name ending in the id's entry, for example "id/editDishButton";
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any of these ids fails at bind time, not at first field
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
