/*
 * Binds the add-plan layout to typed references. The inflate methods turn the fragment_add_plan
 * resource into a view tree and pass its root to bind. bind finds each of seventeen child views by
 * ID and stores them in an object whose fields never change. Every view is required: if any lookup
 * returns null, bind throws a NullPointerException naming that ID instead of returning a partial
 * object. The root must be a ConstraintLayout, because bind casts it, and getRoot hands that same
 * layout back.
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

public final class FragmentAddPlanBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPlanButton;

  @NonNull
  public final ImageView deleteMenuImageView;

  /**
   * Despite its name, this field and the other four ordinal fields are typed ImageView, the same
   * class bind assigns them as.
   */
  @NonNull
  public final ImageView fifthEmptyTextView;

  @NonNull
  public final ImageView firstEmptyTextView;

  @NonNull
  public final ImageView fourthEmptyTextView;

  /**
   * menu1 to menu5 are five separate fields, not an array, so code that treats them as a list has
   * to gather them itself.
   */
  @NonNull
  public final AutoCompleteTextView menu1AutoTextView;

  @NonNull
  public final AutoCompleteTextView menu2AutoTextView;

  @NonNull
  public final AutoCompleteTextView menu3AutoTextView;

  @NonNull
  public final AutoCompleteTextView menu4AutoTextView;

  @NonNull
  public final AutoCompleteTextView menu5AutoTextView;

  @NonNull
  public final EditText planDescriptionEditText;

  @NonNull
  public final ShapeableImageView planImageView;

  @NonNull
  public final EditText planNameEditText;

  @NonNull
  public final ImageView secondEmptyTextView;

  @NonNull
  public final ImageView thirdEmptyTextView;

  @NonNull
  public final TextView titleAddPlanTextView;

  @NonNull
  public final ImageView uploadMenuImageView;

  /**
   * Private, so bind is the only way to build a binding, and every field has been found in the
   * layout before construction; the constructor only stores what it is given.
   */
  private FragmentAddPlanBinding(@NonNull ConstraintLayout rootView, @NonNull Button addPlanButton,
      @NonNull ImageView deleteMenuImageView, @NonNull ImageView fifthEmptyTextView,
      @NonNull ImageView firstEmptyTextView, @NonNull ImageView fourthEmptyTextView,
      @NonNull AutoCompleteTextView menu1AutoTextView,
      @NonNull AutoCompleteTextView menu2AutoTextView,
      @NonNull AutoCompleteTextView menu3AutoTextView,
      @NonNull AutoCompleteTextView menu4AutoTextView,
      @NonNull AutoCompleteTextView menu5AutoTextView, @NonNull EditText planDescriptionEditText,
      @NonNull ShapeableImageView planImageView, @NonNull EditText planNameEditText,
      @NonNull ImageView secondEmptyTextView, @NonNull ImageView thirdEmptyTextView,
      @NonNull TextView titleAddPlanTextView, @NonNull ImageView uploadMenuImageView) {
    this.rootView = rootView;
    this.addPlanButton = addPlanButton;
    this.deleteMenuImageView = deleteMenuImageView;
    this.fifthEmptyTextView = fifthEmptyTextView;
    this.firstEmptyTextView = firstEmptyTextView;
    this.fourthEmptyTextView = fourthEmptyTextView;
    this.menu1AutoTextView = menu1AutoTextView;
    this.menu2AutoTextView = menu2AutoTextView;
    this.menu3AutoTextView = menu3AutoTextView;
    this.menu4AutoTextView = menu4AutoTextView;
    this.menu5AutoTextView = menu5AutoTextView;
    this.planDescriptionEditText = planDescriptionEditText;
    this.planImageView = planImageView;
    this.planNameEditText = planNameEditText;
    this.secondEmptyTextView = secondEmptyTextView;
    this.thirdEmptyTextView = thirdEmptyTextView;
    this.titleAddPlanTextView = titleAddPlanTextView;
    this.uploadMenuImageView = uploadMenuImageView;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed as the layout class so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root comes back without a parent and its XML layout
   * params are not resolved against one.
   */
  @NonNull
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_add_plan, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent throws on addView;
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already inside parent before bind checks the IDs, so a
    // missing-ID exception leaves it attached.
    return bind(root);
  }

  /**
   * id always holds the ID being checked, so when a lookup fails, the break leaves the block with
   * exactly that ID ready for the error message.
   */
  @NonNull
  public static FragmentAddPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block whose only exit without a return is a break from a failed lookup; the return
    // at its end is the only success path.
    missingId: {
      id = R.id.addPlanButton;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view of
      // another class with this ID throws ClassCastException here rather than yielding null.
      Button addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.deleteMenuImageView;
      ImageView deleteMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenuImageView == null) {
        break missingId;
      }

      id = R.id.fifthEmptyTextView;
      ImageView fifthEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthEmptyTextView == null) {
        break missingId;
      }

      id = R.id.firstEmptyTextView;
      ImageView firstEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstEmptyTextView == null) {
        break missingId;
      }

      id = R.id.fourthEmptyTextView;
      ImageView fourthEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthEmptyTextView == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several views are absent the error names the first
      // one checked; with menu3 and menu5 both gone it reports menu3AutoTextView.
      id = R.id.menu1AutoTextView;
      AutoCompleteTextView menu1AutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (menu1AutoTextView == null) {
        break missingId;
      }

      id = R.id.menu2AutoTextView;
      AutoCompleteTextView menu2AutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (menu2AutoTextView == null) {
        break missingId;
      }

      id = R.id.menu3AutoTextView;
      AutoCompleteTextView menu3AutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (menu3AutoTextView == null) {
        break missingId;
      }

      id = R.id.menu4AutoTextView;
      AutoCompleteTextView menu4AutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (menu4AutoTextView == null) {
        break missingId;
      }

      id = R.id.menu5AutoTextView;
      AutoCompleteTextView menu5AutoTextView = ViewBindings.findChildViewById(rootView, id);
      if (menu5AutoTextView == null) {
        break missingId;
      }

      id = R.id.planDescriptionEditText;
      EditText planDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.planImageView;
      ShapeableImageView planImageView = ViewBindings.findChildViewById(rootView, id);
      if (planImageView == null) {
        break missingId;
      }

      id = R.id.planNameEditText;
      EditText planNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (planNameEditText == null) {
        break missingId;
      }

      id = R.id.secondEmptyTextView;
      ImageView secondEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondEmptyTextView == null) {
        break missingId;
      }

      id = R.id.thirdEmptyTextView;
      ImageView thirdEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdEmptyTextView == null) {
        break missingId;
      }

      id = R.id.titleAddPlanTextView;
      TextView titleAddPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAddPlanTextView == null) {
        break missingId;
      }

      id = R.id.uploadMenuImageView;
      ImageView uploadMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadMenuImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException even when every child was found.
      return new FragmentAddPlanBinding((ConstraintLayout) rootView, addPlanButton,
          deleteMenuImageView, fifthEmptyTextView, firstEmptyTextView, fourthEmptyTextView,
          menu1AutoTextView, menu2AutoTextView, menu3AutoTextView, menu4AutoTextView,
          menu5AutoTextView, planDescriptionEditText, planImageView, planNameEditText,
          secondEmptyTextView, thirdEmptyTextView, titleAddPlanTextView, uploadMenuImageView);
    }
    // Runs only after a break; getResourceName gives the package:type/entry form, so a missing
    // menu3AutoTextView yields com.example.mydailydiet:id/menu3AutoTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; the message is the only
    // indication of which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
