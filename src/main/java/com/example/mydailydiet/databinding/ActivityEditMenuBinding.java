/*
 * Gives typed, non-null access to the thirteen views of the activity_edit_menu layout so callers
 * do not repeat id lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind searches the tree for each required child by id in a fixed order, then
 * either builds the object from all of them or throws an exception naming the first id it could
 * not find. The fields are final, so the object only keeps the results of the lookups made in
 * bind, and getRoot hands back the root those lookups started from.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityEditMenuBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView deleteMenuImageView;

  @NonNull
  public final Button editMenuButton;

  @NonNull
  public final AutoCompleteTextView firstDishAutoTextView;

  @NonNull
  public final ImageView firstDishEmptyTextView;

  @NonNull
  public final EditText menuDescriptionEditText;

  @NonNull
  public final ShapeableImageView menuImageView;

  @NonNull
  public final AutoCompleteTextView secondDishAutoTextView;

  @NonNull
  public final ImageView secondDishEmptyTextView;

  @NonNull
  public final AutoCompleteTextView thirdDishAutoTextView;

  @NonNull
  public final ImageView thirdDishEmptyTextView;

  @NonNull
  public final TextView titleEditMenuTextView;

  @NonNull
  public final ImageView uploadMenuImageView;

  private ActivityEditMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView deleteMenuImageView,
      @NonNull Button editMenuButton, @NonNull AutoCompleteTextView firstDishAutoTextView,
      @NonNull ImageView firstDishEmptyTextView, @NonNull EditText menuDescriptionEditText,
      @NonNull ShapeableImageView menuImageView,
      @NonNull AutoCompleteTextView secondDishAutoTextView,
      @NonNull ImageView secondDishEmptyTextView,
      @NonNull AutoCompleteTextView thirdDishAutoTextView,
      @NonNull ImageView thirdDishEmptyTextView, @NonNull TextView titleEditMenuTextView,
      @NonNull ImageView uploadMenuImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.deleteMenuImageView = deleteMenuImageView;
    this.editMenuButton = editMenuButton;
    this.firstDishAutoTextView = firstDishAutoTextView;
    this.firstDishEmptyTextView = firstDishEmptyTextView;
    this.menuDescriptionEditText = menuDescriptionEditText;
    this.menuImageView = menuImageView;
    this.secondDishAutoTextView = secondDishAutoTextView;
    this.secondDishEmptyTextView = secondDishEmptyTextView;
    this.thirdDishAutoTextView = thirdDishAutoTextView;
    this.thirdDishEmptyTextView = thirdDishEmptyTextView;
    this.titleEditMenuTextView = titleEditMenuTextView;
    this.uploadMenuImageView = uploadMenuImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is then created with no container, so its layout_
   * attributes are not turned into layout params until something adds it to a parent.
   */
  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and then adds the view itself when asked. The parent is still
    // passed so the root's layout params are built for it. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the root is already
    // attached to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityEditMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in field order, so the first gap decides the message. For example, if
    // deleteMenuImageView and menuImageView are both absent, the error names deleteMenuImageView.
    missingId: {
      id = R.id.arrowImageView;
      // findChildViewById searches the descendants of rootView, so a view nested inside another
      // container is still found.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.deleteMenuImageView;
      ImageView deleteMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenuImageView == null) {
        break missingId;
      }

      id = R.id.editMenuButton;
      Button editMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (editMenuButton == null) {
        break missingId;
      }

      id = R.id.firstDishAutoTextView;
      AutoCompleteTextView firstDishAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDishAutoTextView == null) {
        break missingId;
      }

      id = R.id.firstDishEmptyTextView;
      ImageView firstDishEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDishEmptyTextView == null) {
        break missingId;
      }

      id = R.id.menuDescriptionEditText;
      EditText menuDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (menuDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.menuImageView;
      ShapeableImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.secondDishAutoTextView;
      AutoCompleteTextView secondDishAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDishAutoTextView == null) {
        break missingId;
      }

      id = R.id.secondDishEmptyTextView;
      ImageView secondDishEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDishEmptyTextView == null) {
        break missingId;
      }

      id = R.id.thirdDishAutoTextView;
      AutoCompleteTextView thirdDishAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDishAutoTextView == null) {
        break missingId;
      }

      id = R.id.thirdDishEmptyTextView;
      ImageView thirdDishEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDishEmptyTextView == null) {
        break missingId;
      }

      id = R.id.titleEditMenuTextView;
      TextView titleEditMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleEditMenuTextView == null) {
        break missingId;
      }

      id = R.id.uploadMenuImageView;
      ImageView uploadMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadMenuImageView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast expects the layout's root to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityEditMenuBinding((ConstraintLayout) rootView, arrowImageView,
          deleteMenuImageView, editMenuButton, firstDishAutoTextView, firstDishEmptyTextView,
          menuDescriptionEditText, menuImageView, secondDishAutoTextView, secondDishEmptyTextView,
          thirdDishAutoTextView, thirdDishEmptyTextView, titleEditMenuTextView,
          uploadMenuImageView);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
