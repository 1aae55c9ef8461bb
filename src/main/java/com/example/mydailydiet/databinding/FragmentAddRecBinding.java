/*
 * Binds the fragment_add_rec layout to typed references, following the same path: inflate builds
 * the view tree and passes its root to bind, which looks up seventeen required child views and
 * wraps them in an object whose fields never change. Most fields are EditText pairs holding a
 * minimum and a maximum for age, calories, carbohydrates, fats and proteins, alongside name and
 * description inputs, an image, a button and two image controls. A missing ID makes bind throw a
 * NullPointerException that names it, and the root has to be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentAddRecBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addRecButton;

  @NonNull
  public final ImageView deleteRecImageView;

  /**
   * Minimum and maximum inputs are independent views here; the binding compares nothing and does
   * not tie a max field to its min.
   */
  @NonNull
  public final EditText maxAgeEditText;

  @NonNull
  public final EditText maxCaloriesEditText;

  @NonNull
  public final EditText maxCarbohydratesEditText;

  @NonNull
  public final EditText maxFatsEditText;

  @NonNull
  public final EditText maxProteinsEditText;

  @NonNull
  public final EditText menuNameEditText;

  @NonNull
  public final EditText minAgeEditText;

  @NonNull
  public final EditText minCaloriesEditText;

  @NonNull
  public final EditText minCarbohydratesEditText;

  @NonNull
  public final EditText minFatsEditText;

  @NonNull
  public final EditText minProteinsEditText;

  @NonNull
  public final EditText recDescriptionEditText;

  @NonNull
  public final ShapeableImageView recImageView;

  @NonNull
  public final TextView titleAddRecTextView;

  @NonNull
  public final ImageView uploadRecImageView;

  /**
   * Only bind calls this, so an instance exists only once every lookup has succeeded; the
   * constructor just copies references into the final fields.
   */
  private FragmentAddRecBinding(@NonNull ConstraintLayout rootView, @NonNull Button addRecButton,
      @NonNull ImageView deleteRecImageView, @NonNull EditText maxAgeEditText,
      @NonNull EditText maxCaloriesEditText, @NonNull EditText maxCarbohydratesEditText,
      @NonNull EditText maxFatsEditText, @NonNull EditText maxProteinsEditText,
      @NonNull EditText menuNameEditText, @NonNull EditText minAgeEditText,
      @NonNull EditText minCaloriesEditText, @NonNull EditText minCarbohydratesEditText,
      @NonNull EditText minFatsEditText, @NonNull EditText minProteinsEditText,
      @NonNull EditText recDescriptionEditText, @NonNull ShapeableImageView recImageView,
      @NonNull TextView titleAddRecTextView, @NonNull ImageView uploadRecImageView) {
    this.rootView = rootView;
    this.addRecButton = addRecButton;
    this.deleteRecImageView = deleteRecImageView;
    this.maxAgeEditText = maxAgeEditText;
    this.maxCaloriesEditText = maxCaloriesEditText;
    this.maxCarbohydratesEditText = maxCarbohydratesEditText;
    this.maxFatsEditText = maxFatsEditText;
    this.maxProteinsEditText = maxProteinsEditText;
    this.menuNameEditText = menuNameEditText;
    this.minAgeEditText = minAgeEditText;
    this.minCaloriesEditText = minCaloriesEditText;
    this.minCarbohydratesEditText = minCarbohydratesEditText;
    this.minFatsEditText = minFatsEditText;
    this.minProteinsEditText = minProteinsEditText;
    this.recDescriptionEditText = recDescriptionEditText;
    this.recImageView = recImageView;
    this.titleAddRecTextView = titleAddRecTextView;
    this.uploadRecImageView = uploadRecImageView;
  }

  /**
   * Hands back the ConstraintLayout that bind cast, so callers get the layout type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentAddRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the returned view is the layout's own root even when the
    // caller asked to attach.
    View root = inflater.inflate(R.layout.fragment_add_rec, parent, false);
    // Attaching happens by hand, so attachToParent true needs a non-null parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, a root that was just attached stays in parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so a failed check breaks out with the offending ID
   * still set for the message below.
   */
  @NonNull
  public static FragmentAddRecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Falling out of this block means some lookup failed; the return at its end is reached only
    // when all seventeen views were found.
    missingId: {
      id = R.id.addRecButton;
      // The generic lookup casts to Button on assignment, so a non-Button view with this ID throws
      // ClassCastException rather than returning null.
      Button addRecButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecButton == null) {
        break missingId;
      }

      id = R.id.deleteRecImageView;
      ImageView deleteRecImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecImageView == null) {
        break missingId;
      }

      id = R.id.maxAgeEditText;
      EditText maxAgeEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxAgeEditText == null) {
        break missingId;
      }

      id = R.id.maxCaloriesEditText;
      EditText maxCaloriesEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxCaloriesEditText == null) {
        break missingId;
      }

      id = R.id.maxCarbohydratesEditText;
      EditText maxCarbohydratesEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxCarbohydratesEditText == null) {
        break missingId;
      }

      id = R.id.maxFatsEditText;
      EditText maxFatsEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxFatsEditText == null) {
        break missingId;
      }

      id = R.id.maxProteinsEditText;
      EditText maxProteinsEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxProteinsEditText == null) {
        break missingId;
      }

      id = R.id.menuNameEditText;
      EditText menuNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (menuNameEditText == null) {
        break missingId;
      }

      // Order decides which ID is reported: if minAgeEditText and recImageView are both absent,
      // the error names minAgeEditText because it is checked first.
      id = R.id.minAgeEditText;
      EditText minAgeEditText = ViewBindings.findChildViewById(rootView, id);
      if (minAgeEditText == null) {
        break missingId;
      }

      id = R.id.minCaloriesEditText;
      EditText minCaloriesEditText = ViewBindings.findChildViewById(rootView, id);
      if (minCaloriesEditText == null) {
        break missingId;
      }

      id = R.id.minCarbohydratesEditText;
      EditText minCarbohydratesEditText = ViewBindings.findChildViewById(rootView, id);
      if (minCarbohydratesEditText == null) {
        break missingId;
      }

      id = R.id.minFatsEditText;
      EditText minFatsEditText = ViewBindings.findChildViewById(rootView, id);
      if (minFatsEditText == null) {
        break missingId;
      }

      id = R.id.minProteinsEditText;
      EditText minProteinsEditText = ViewBindings.findChildViewById(rootView, id);
      if (minProteinsEditText == null) {
        break missingId;
      }

      id = R.id.recDescriptionEditText;
      EditText recDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (recDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.recImageView;
      ShapeableImageView recImageView = ViewBindings.findChildViewById(rootView, id);
      if (recImageView == null) {
        break missingId;
      }

      id = R.id.titleAddRecTextView;
      TextView titleAddRecTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAddRecTextView == null) {
        break missingId;
      }

      id = R.id.uploadRecImageView;
      ImageView uploadRecImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadRecImageView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; any other root type
      // throws even after all lookups pass.
      return new FragmentAddRecBinding((ConstraintLayout) rootView, addRecButton, deleteRecImageView,
          maxAgeEditText, maxCaloriesEditText, maxCarbohydratesEditText, maxFatsEditText,
          maxProteinsEditText, menuNameEditText, minAgeEditText, minCaloriesEditText,
          minCarbohydratesEditText, minFatsEditText, minProteinsEditText, recDescriptionEditText,
          recImageView, titleAddRecTextView, uploadRecImageView);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, for
    // example com.example.mydailydiet:id/minAgeEditText.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked; its message is what tells a caller which required
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
