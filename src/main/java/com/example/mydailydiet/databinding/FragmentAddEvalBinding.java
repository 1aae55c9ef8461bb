/*
 * Gives typed access to the views of the fragment_add_eval layout, whose top-level element is a
 * FrameLayout. The inflate overloads produce the view tree and pass its root to bind. bind
 * resolves twelve child views by id in a fixed order and builds an instance only if every one is
 * found, so all public fields are non-null and final. Two of the views are AutoCompleteTextView
 * instances, and a ShapeableImageView is included among the image views. When a view is missing,
 * binding ends in a NullPointerException whose message names the first missing id.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding.Used to easily reference own xml.
 */
public final class FragmentAddEvalBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts its argument to FrameLayout, so a root of any
   * other type throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public view fields below are set once by the constructor from views bind has already
   * found, so they are never null once an instance exists.
   */
  @NonNull
  public final Button addEvalButton;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView deleteEvalImageView;

  @NonNull
  public final ShapeableImageView evalImageView;

  @NonNull
  public final ImageView menuEmptyTextView;

  @NonNull
  public final AutoCompleteTextView menuEvaluateTextView;

  @NonNull
  public final AutoCompleteTextView recAutoTextView;

  @NonNull
  public final EditText recDescriptionEditText;

  @NonNull
  public final ImageView recEmptyTextView;

  @NonNull
  public final EditText recNameEditText;

  @NonNull
  public final TextView titleAddMenuTextView;

  @NonNull
  public final ImageView uploadEvalImageView;

  /**
   * Private so that bind, after its null checks, is the only way to obtain an instance.
   */
  private FragmentAddEvalBinding(@NonNull FrameLayout rootView, @NonNull Button addEvalButton,
      @NonNull ImageView arrowImageView, @NonNull ImageView deleteEvalImageView,
      @NonNull ShapeableImageView evalImageView, @NonNull ImageView menuEmptyTextView,
      @NonNull AutoCompleteTextView menuEvaluateTextView,
      @NonNull AutoCompleteTextView recAutoTextView, @NonNull EditText recDescriptionEditText,
      @NonNull ImageView recEmptyTextView, @NonNull EditText recNameEditText,
      @NonNull TextView titleAddMenuTextView, @NonNull ImageView uploadEvalImageView) {
    this.rootView = rootView;
    this.addEvalButton = addEvalButton;
    this.arrowImageView = arrowImageView;
    this.deleteEvalImageView = deleteEvalImageView;
    this.evalImageView = evalImageView;
    this.menuEmptyTextView = menuEmptyTextView;
    this.menuEvaluateTextView = menuEvaluateTextView;
    this.recAutoTextView = recAutoTextView;
    this.recDescriptionEditText = recDescriptionEditText;
    this.recEmptyTextView = recEmptyTextView;
    this.recNameEditText = recNameEditText;
    this.titleAddMenuTextView = titleAddMenuTextView;
    this.uploadEvalImageView = uploadEvalImageView;
  }

  /**
   * Returns the FrameLayout that bind was given, the ancestor of every view held by this binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, leaving the root without container layout
   * parameters.
   */
  @NonNull
  public static FragmentAddEvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachment off, so the inflater can size the
   * root for that container; the root is then added to parent by hand only when attachToParent is
   * true, and bind runs the same way either way.
   */
  @NonNull
  public static FragmentAddEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_eval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView for one id; a null result breaks out of the labelled
   * block early, leaving id set to the view that was not found.
   */
  @NonNull
  public static FragmentAddEvalBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value is still readable on the failure path after the
    // block.
    int id;
    missingId: {
      id = R.id.addEvalButton;
      Button addEvalButton = ViewBindings.findChildViewById(rootView, id);
      if (addEvalButton == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.deleteEvalImageView;
      ImageView deleteEvalImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteEvalImageView == null) {
        break missingId;
      }

      id = R.id.evalImageView;
      ShapeableImageView evalImageView = ViewBindings.findChildViewById(rootView, id);
      if (evalImageView == null) {
        break missingId;
      }

      id = R.id.menuEmptyTextView;
      ImageView menuEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuEmptyTextView == null) {
        break missingId;
      }

      id = R.id.menuEvaluateTextView;
      AutoCompleteTextView menuEvaluateTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuEvaluateTextView == null) {
        break missingId;
      }

      id = R.id.recAutoTextView;
      AutoCompleteTextView recAutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (recAutoTextView == null) {
        break missingId;
      }

      id = R.id.recDescriptionEditText;
      EditText recDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (recDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.recEmptyTextView;
      ImageView recEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (recEmptyTextView == null) {
        break missingId;
      }

      id = R.id.recNameEditText;
      EditText recNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (recNameEditText == null) {
        break missingId;
      }

      id = R.id.titleAddMenuTextView;
      TextView titleAddMenuTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAddMenuTextView == null) {
        break missingId;
      }

      id = R.id.uploadEvalImageView;
      ImageView uploadEvalImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadEvalImageView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new FragmentAddEvalBinding((FrameLayout) rootView, addEvalButton, arrowImageView,
          deleteEvalImageView, evalImageView, menuEmptyTextView, menuEvaluateTextView,
          recAutoTextView, recDescriptionEditText, recEmptyTextView, recNameEditText,
          titleAddMenuTextView, uploadEvalImageView);
    }
    // For example, if recAutoTextView is missing while the six views checked before it exist, id
    // equals R.id.recAutoTextView here; recDescriptionEditText and the views after it are not
    // looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind either give a complete binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
