/*
 * Holds typed references to the views of the fragment_profile layout so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds R.layout.fragment_profile
 * and hands its root to bind, or from calling bind directly on a view tree the caller already has.
 * bind resolves twenty-six child views by ID under the root. It then passes them, with the root
 * cast to ConstraintLayout, to the private constructor, which stores them in final fields. If any
 * child is absent, bind stops at it and throws instead of returning a partly filled object.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Final and with a private constructor, so bind is the only way an instance is made, and every
 * public field is set exactly once there.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View rather than a widget subclass, so bind accepts any view class carrying
   * this ID.
   */
  @NonNull
  public final View background;

  /**
   * Both ConstraintLayout fields are containers looked up under the root by their own IDs,
   * separate from rootView, which bind obtains by casting instead.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView dishesImageView;

  @NonNull
  public final TextView dishesTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView evalImageView;

  @NonNull
  public final TextView evalTextView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The only Button among the bound views; this class sets no listener on it or on any other view.
   */
  @NonNull
  public final Button logOutBtn;

  @NonNull
  public final ImageView menusImageView;

  @NonNull
  public final TextView menusTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * The num* text views, like every other field here, receive no text from this class; it only
   * holds references for callers to fill.
   */
  @NonNull
  public final TextView numDishesTextView;

  @NonNull
  public final TextView numEvalTextView;

  @NonNull
  public final TextView numMenusTextView;

  @NonNull
  public final TextView numPlansTextView;

  @NonNull
  public final TextView numRecTextView;

  @NonNull
  public final ImageView plansImageView;

  @NonNull
  public final TextView plansTextView;

  /**
   * Declared as ShapeableImageView rather than ImageView, so the view with this ID must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView profileImageView;

  @NonNull
  public final ImageView recImageView;

  @NonNull
  public final TextView recTextView;

  @NonNull
  public final TextView rolTextView;

  @NonNull
  public final ImageView uploadImageView;

  /**
   * Takes the root and then the twenty-six children in the same order as the fields, and only
   * assigns them; all null checks have already happened in bind before this call.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView deleteImageView, @NonNull ImageView dishesImageView,
      @NonNull TextView dishesTextView, @NonNull TextView emailTextView,
      @NonNull ImageView evalImageView, @NonNull TextView evalTextView,
      @NonNull LinearLayout linearLayout, @NonNull Button logOutBtn,
      @NonNull ImageView menusImageView, @NonNull TextView menusTextView,
      @NonNull TextView nameTextView, @NonNull TextView numDishesTextView,
      @NonNull TextView numEvalTextView, @NonNull TextView numMenusTextView,
      @NonNull TextView numPlansTextView, @NonNull TextView numRecTextView,
      @NonNull ImageView plansImageView, @NonNull TextView plansTextView,
      @NonNull ShapeableImageView profileImageView, @NonNull ImageView recImageView,
      @NonNull TextView recTextView, @NonNull TextView rolTextView,
      @NonNull ImageView uploadImageView) {
    this.rootView = rootView;
    this.background = background;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.deleteImageView = deleteImageView;
    this.dishesImageView = dishesImageView;
    this.dishesTextView = dishesTextView;
    this.emailTextView = emailTextView;
    this.evalImageView = evalImageView;
    this.evalTextView = evalTextView;
    this.linearLayout = linearLayout;
    this.logOutBtn = logOutBtn;
    this.menusImageView = menusImageView;
    this.menusTextView = menusTextView;
    this.nameTextView = nameTextView;
    this.numDishesTextView = numDishesTextView;
    this.numEvalTextView = numEvalTextView;
    this.numMenusTextView = numMenusTextView;
    this.numPlansTextView = numPlansTextView;
    this.numRecTextView = numRecTextView;
    this.plansImageView = plansImageView;
    this.plansTextView = plansTextView;
    this.profileImageView = profileImageView;
    this.recImageView = recImageView;
    this.recTextView = recTextView;
    this.rolTextView = rolTextView;
    this.uploadImageView = uploadImageView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast, and returns
   * the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the inflated root gets no layout params from
   * a parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it
   * without a check.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // parent still supplies layout params, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding these IDs; rootView must be a ConstraintLayout or the cast in
   * the return throws ClassCastException, and a view whose ID matches but whose class differs from
   * the local's declared type fails at its assignment.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    // Success returns from inside this labeled block, so reaching the code after it means some
    // lookup broke out.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found; e.g. if background exists but constraintLayout does not, id equals
      // R.id.constraintLayout when the block exits.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.dishesImageView;
      ImageView dishesImageView = ViewBindings.findChildViewById(rootView, id);
      if (dishesImageView == null) {
        break missingId;
      }

      id = R.id.dishesTextView;
      TextView dishesTextView = ViewBindings.findChildViewById(rootView, id);
      if (dishesTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.evalImageView;
      ImageView evalImageView = ViewBindings.findChildViewById(rootView, id);
      if (evalImageView == null) {
        break missingId;
      }

      id = R.id.evalTextView;
      TextView evalTextView = ViewBindings.findChildViewById(rootView, id);
      if (evalTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      Button logOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      id = R.id.menusImageView;
      ImageView menusImageView = ViewBindings.findChildViewById(rootView, id);
      if (menusImageView == null) {
        break missingId;
      }

      id = R.id.menusTextView;
      TextView menusTextView = ViewBindings.findChildViewById(rootView, id);
      if (menusTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numDishesTextView;
      TextView numDishesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numDishesTextView == null) {
        break missingId;
      }

      id = R.id.numEvalTextView;
      TextView numEvalTextView = ViewBindings.findChildViewById(rootView, id);
      if (numEvalTextView == null) {
        break missingId;
      }

      id = R.id.numMenusTextView;
      TextView numMenusTextView = ViewBindings.findChildViewById(rootView, id);
      if (numMenusTextView == null) {
        break missingId;
      }

      id = R.id.numPlansTextView;
      TextView numPlansTextView = ViewBindings.findChildViewById(rootView, id);
      if (numPlansTextView == null) {
        break missingId;
      }

      id = R.id.numRecTextView;
      TextView numRecTextView = ViewBindings.findChildViewById(rootView, id);
      if (numRecTextView == null) {
        break missingId;
      }

      id = R.id.plansImageView;
      ImageView plansImageView = ViewBindings.findChildViewById(rootView, id);
      if (plansImageView == null) {
        break missingId;
      }

      id = R.id.plansTextView;
      TextView plansTextView = ViewBindings.findChildViewById(rootView, id);
      if (plansTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ShapeableImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.recImageView;
      ImageView recImageView = ViewBindings.findChildViewById(rootView, id);
      if (recImageView == null) {
        break missingId;
      }

      id = R.id.recTextView;
      TextView recTextView = ViewBindings.findChildViewById(rootView, id);
      if (recTextView == null) {
        break missingId;
      }

      id = R.id.rolTextView;
      TextView rolTextView = ViewBindings.findChildViewById(rootView, id);
      if (rolTextView == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only when all twenty-six children have
      // been found.
      id = R.id.uploadImageView;
      ImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, alphabetical by name after the root; many share
      // the TextView or ImageView type, so a swapped pair would still compile yet bind the wrong
      // view.
      return new FragmentProfileBinding((ConstraintLayout) rootView, background, constraintLayout,
          constraintLayout2, deleteImageView, dishesImageView, dishesTextView, emailTextView,
          evalImageView, evalTextView, linearLayout, logOutBtn, menusImageView, menusTextView,
          nameTextView, numDishesTextView, numEvalTextView, numMenusTextView, numPlansTextView,
          numRecTextView, plansImageView, plansTextView, profileImageView, recImageView,
          recTextView, rolTextView, uploadImageView);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception rather than returning null, keeping the @NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
