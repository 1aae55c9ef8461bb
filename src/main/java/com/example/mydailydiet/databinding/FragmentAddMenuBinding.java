/*
 * Binds the fourteen required views of the fragment_add_menu layout, rooted in a ConstraintLayout,
 * to final public fields. The inflate overloads create the view tree and pass its root to bind,
 * which is also callable directly on a view that was inflated elsewhere. bind checks the views in
 * a fixed order, and any null lookup jumps to an exception naming that view's id, so a binding is
 * created only when every field can be filled. The layout holds three AutoCompleteTextView fields,
 * first, second and third, each paired with an ImageView field of the same ordinal.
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

/**
 * A view binding.Used to easily reference own xml.
 */
public final class FragmentAddMenuBinding implements ViewBinding {
  /**
   * Top-level view exposed through getRoot; bind casts the incoming root to ConstraintLayout, so a
   * layout with another outermost type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor assigns every public field exactly once from views bind has already found, so
   * none is null on an existing instance.
   */
  @NonNull
  public final Button addMenuButton;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView deleteMenuImageView;

  @NonNull
  public final AutoCompleteTextView firstDishAutoTextView;

  @NonNull
  public final ImageView firstEmptyTextView;

  @NonNull
  public final EditText menuDescriptionEditText;

  @NonNull
  public final ShapeableImageView menuImageView;

  @NonNull
  public final EditText menuNameEditText;

  @NonNull
  public final AutoCompleteTextView secondDishAutoTextView;

  @NonNull
  public final ImageView secondEmptyTextView;

  @NonNull
  public final AutoCompleteTextView thirdDishAutoTextView;

  @NonNull
  public final ImageView thirdEmptyTextView;

  @NonNull
  public final TextView titleAddMenuTextView;

  @NonNull
  public final ImageView uploadMenuImageView;

  /**
   * Private so instances can come only from bind, after each of the fourteen lookups succeeded.
   */
  private FragmentAddMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button addMenuButton,
      @NonNull ImageView arrowImageView, @NonNull ImageView deleteMenuImageView,
      @NonNull AutoCompleteTextView firstDishAutoTextView, @NonNull ImageView firstEmptyTextView,
      @NonNull EditText menuDescriptionEditText, @NonNull ShapeableImageView menuImageView,
      @NonNull EditText menuNameEditText, @NonNull AutoCompleteTextView secondDishAutoTextView,
      @NonNull ImageView secondEmptyTextView, @NonNull AutoCompleteTextView thirdDishAutoTextView,
      @NonNull ImageView thirdEmptyTextView, @NonNull TextView titleAddMenuTextView,
      @NonNull ImageView uploadMenuImageView) {
    this.rootView = rootView;
    this.addMenuButton = addMenuButton;
    this.arrowImageView = arrowImageView;
    this.deleteMenuImageView = deleteMenuImageView;
    this.firstDishAutoTextView = firstDishAutoTextView;
    this.firstEmptyTextView = firstEmptyTextView;
    this.menuDescriptionEditText = menuDescriptionEditText;
    this.menuImageView = menuImageView;
    this.menuNameEditText = menuNameEditText;
    this.secondDishAutoTextView = secondDishAutoTextView;
    this.secondEmptyTextView = secondEmptyTextView;
    this.thirdDishAutoTextView = thirdDishAutoTextView;
    this.thirdEmptyTextView = thirdEmptyTextView;
    this.titleAddMenuTextView = titleAddMenuTextView;
    this.uploadMenuImageView = uploadMenuImageView;
  }

  /**
   * Returns the ConstraintLayout handed to bind, which contains every view referenced by the
   * public fields.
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
  public static FragmentAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, while still giving it parent so the root gets layout
   * parameters for that container; attaching happens through addView only when attachToParent is
   * true, and bind then sees the same root in both cases.
   */
  @NonNull
  public static FragmentAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views one at a time inside the labelled block; the first lookup that returns null
   * breaks out of the block, so the return is skipped and id names the missing view.
   */
  @NonNull
  public static FragmentAddMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path can read the id being looked up when
    // the break happened.
    int id;
    missingId: {
      id = R.id.addMenuButton;
      Button addMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (addMenuButton == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.deleteMenuImageView;
      ImageView deleteMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenuImageView == null) {
        break missingId;
      }

      // Each of the three dish fields is looked up right before the ImageView that shares its
      // ordinal, so a missing first-dish view is reported before its image view is checked.
      id = R.id.firstDishAutoTextView;
      AutoCompleteTextView firstDishAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDishAutoTextView == null) {
        break missingId;
      }

      id = R.id.firstEmptyTextView;
      ImageView firstEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstEmptyTextView == null) {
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

      id = R.id.menuNameEditText;
      EditText menuNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (menuNameEditText == null) {
        break missingId;
      }

      id = R.id.secondDishAutoTextView;
      AutoCompleteTextView secondDishAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDishAutoTextView == null) {
        break missingId;
      }

      id = R.id.secondEmptyTextView;
      ImageView secondEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondEmptyTextView == null) {
        break missingId;
      }

      id = R.id.thirdDishAutoTextView;
      AutoCompleteTextView thirdDishAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDishAutoTextView == null) {
        break missingId;
      }

      id = R.id.thirdEmptyTextView;
      ImageView thirdEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdEmptyTextView == null) {
        break missingId;
      }

      id = R.id.titleAddMenuTextView;
      TextView titleAddMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAddMenuTextView == null) {
        break missingId;
      }

      id = R.id.uploadMenuImageView;
      ImageView uploadMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadMenuImageView == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups returned a view.
      return new FragmentAddMenuBinding((ConstraintLayout) rootView, addMenuButton, arrowImageView,
          deleteMenuImageView, firstDishAutoTextView, firstEmptyTextView, menuDescriptionEditText,
          menuImageView, menuNameEditText, secondDishAutoTextView, secondEmptyTextView,
          thirdDishAutoTextView, thirdEmptyTextView, titleAddMenuTextView, uploadMenuImageView);
    }
    // For example, if only thirdEmptyTextView is absent, the twelve lookups before it succeed, id
    // equals R.id.thirdEmptyTextView here, and titleAddMenuTextView and uploadMenuImageView are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller either gets a binding with all fields set or
    // an exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
