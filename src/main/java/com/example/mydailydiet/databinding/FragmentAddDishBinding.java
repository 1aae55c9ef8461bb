/*
 * Holds typed references to the views of the fragment_add_dish layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout's view tree and hands its
 * root to bind. bind finds each of the twelve required child views by id and, only when all are
 * present, passes them with the root to the private constructor. Every field is final, so an
 * instance stays tied to the one view tree it was bound against. A missing view stops binding with
 * an exception naming the first id not found.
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

/**
 * A view binding.Used to easily reference own xml.
 */
public final class FragmentAddDishBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the root it receives to
   * ConstraintLayout, so the layout's outermost element must be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, which bind calls only after every
   * lookup succeeded, so none of them is null on a constructed binding.
   */
  @NonNull
  public final Button addDishButton;

  @NonNull
  public final Button addIngredient;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final EditText dishDescriptionEditText;

  @NonNull
  public final ShapeableImageView dishImageView;

  @NonNull
  public final EditText dishNameEditText;

  @NonNull
  public final RecyclerView ingredientsRecyclerView;

  @NonNull
  public final TextView ingredientsTitleAddDishTextView;

  @NonNull
  public final EditText timeDishEditText2;

  @NonNull
  public final TextView titleAddDishTextView;

  @NonNull
  public final ImageView uploadImageView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentAddDishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDishButton, @NonNull Button addIngredient,
      @NonNull ImageView arrowImageView, @NonNull ImageView deleteImageView,
      @NonNull EditText dishDescriptionEditText, @NonNull ShapeableImageView dishImageView,
      @NonNull EditText dishNameEditText, @NonNull RecyclerView ingredientsRecyclerView,
      @NonNull TextView ingredientsTitleAddDishTextView, @NonNull EditText timeDishEditText2,
      @NonNull TextView titleAddDishTextView, @NonNull ImageView uploadImageView) {
    this.rootView = rootView;
    this.addDishButton = addDishButton;
    this.addIngredient = addIngredient;
    this.arrowImageView = arrowImageView;
    this.deleteImageView = deleteImageView;
    this.dishDescriptionEditText = dishDescriptionEditText;
    this.dishImageView = dishImageView;
    this.dishNameEditText = dishNameEditText;
    this.ingredientsRecyclerView = ingredientsRecyclerView;
    this.ingredientsTitleAddDishTextView = ingredientsTitleAddDishTextView;
    this.timeDishEditText2 = timeDishEditText2;
    this.titleAddDishTextView = titleAddDishTextView;
    this.uploadImageView = uploadImageView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the tree that all public
   * fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAddDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach the root itself; passing parent still lets the inflater build
   * layout parameters for the root, and the root is added to parent separately only when
   * attachToParent is true, so bind runs the same way in both cases.
   */
  @NonNull
  public static FragmentAddDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order inside the labelled block; the first lookup that returns
   * null breaks out of the block with id still holding that view's id, skipping the constructor.
   */
  @NonNull
  public static FragmentAddDishBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can read which id was last looked
    // up.
    int id;
    missingId: {
      id = R.id.addDishButton;
      Button addDishButton = ViewBindings.findChildViewById(rootView, id);
      if (addDishButton == null) {
        break missingId;
      }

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

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.dishDescriptionEditText;
      EditText dishDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (dishDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.dishImageView;
      ShapeableImageView dishImageView = ViewBindings.findChildViewById(rootView, id);
      if (dishImageView == null) {
        break missingId;
      }

      id = R.id.dishNameEditText;
      EditText dishNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (dishNameEditText == null) {
        break missingId;
      }

      id = R.id.ingredientsRecyclerView;
      RecyclerView ingredientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ingredientsTitleAddDishTextView;
      TextView ingredientsTitleAddDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTitleAddDishTextView == null) {
        break missingId;
      }

      id = R.id.timeDishEditText2;
      EditText timeDishEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeDishEditText2 == null) {
        break missingId;
      }

      id = R.id.titleAddDishTextView;
      TextView titleAddDishTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAddDishTextView == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      ImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentAddDishBinding((ConstraintLayout) rootView, addDishButton, addIngredient,
          arrowImageView, deleteImageView, dishDescriptionEditText, dishImageView, dishNameEditText,
          ingredientsRecyclerView, ingredientsTitleAddDishTextView, timeDishEditText2,
          titleAddDishTextView, uploadImageView);
    }
    // For example, if deleteImageView is absent but the three views before it exist, id is
    // R.id.deleteImageView here and the message carries that resource's name; views later in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
