/*
 * Gives typed access to the views of the activity_sign_up form. inflate creates the views and
 * passes the root to bind. bind checks every required child in a fixed order and builds the holder
 * only when all of them are found; otherwise it throws, naming the first absent ID. The fields are
 * final, so one binding always refers to the same views.
 */
package com.example.mydailydiet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailydiet.R;

/**
 * Holds the root and the required child views of R.layout.activity_sign_up. Only bind creates
 * instances, so every field is non-null.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView choiceRolTextView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText passwordEditText;

  /**
   * AccountTest types the repeated password here and expects the mismatch error on this box, not
   * on passwordEditText.
   */
  @NonNull
  public final EditText passwordEditText2;

  /**
   * The field names drop the underscores of the IDs radio_cocinero, radio_nutricionista and
   * radio_otro. Code that needs the ID, as AccountTest does, uses R.id.radio_cocinero and the
   * like.
   */
  @NonNull
  public final RadioButton radioCocinero;

  @NonNull
  public final RadioButton radioNutricionista;

  @NonNull
  public final RadioButton radioOtro;

  @NonNull
  public final RadioGroup rolRadioGroup;

  @NonNull
  public final TextView signInTextview;

  @NonNull
  public final Button signUpBtn;

  /**
   * Private; bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull TextView choiceRolTextView,
      @NonNull EditText emailEditText, @NonNull EditText lastNameEditText,
      @NonNull EditText nameEditText, @NonNull EditText passwordEditText,
      @NonNull EditText passwordEditText2, @NonNull RadioButton radioCocinero,
      @NonNull RadioButton radioNutricionista, @NonNull RadioButton radioOtro,
      @NonNull RadioGroup rolRadioGroup, @NonNull TextView signInTextview,
      @NonNull Button signUpBtn) {
    this.rootView = rootView;
    this.choiceRolTextView = choiceRolTextView;
    this.emailEditText = emailEditText;
    this.lastNameEditText = lastNameEditText;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.passwordEditText2 = passwordEditText2;
    this.radioCocinero = radioCocinero;
    this.radioNutricionista = radioNutricionista;
    this.radioOtro = radioOtro;
    this.rolRadioGroup = rolRadioGroup;
    this.signInTextview = signInTextview;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the XML root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs.
    // Attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // parent is nullable but dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; after a break it still names the view that was not found.
    int id;
    // Breaks on the first missing view. id then still holds that view's ID for the message.
    missingId: {
      // The checks run in field order and stop at the first missing view, so when several views
      // are missing, only the first is reported.
      id = R.id.choiceRolTextView;
      TextView choiceRolTextView = ViewBindings.findChildViewById(rootView, id);
      if (choiceRolTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText2;
      EditText passwordEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText2 == null) {
        break missingId;
      }

      id = R.id.radio_cocinero;
      RadioButton radioCocinero = ViewBindings.findChildViewById(rootView, id);
      if (radioCocinero == null) {
        break missingId;
      }

      id = R.id.radio_nutricionista;
      RadioButton radioNutricionista = ViewBindings.findChildViewById(rootView, id);
      if (radioNutricionista == null) {
        break missingId;
      }

      id = R.id.radio_otro;
      RadioButton radioOtro = ViewBindings.findChildViewById(rootView, id);
      if (radioOtro == null) {
        break missingId;
      }

      id = R.id.rolRadioGroup;
      RadioGroup rolRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rolRadioGroup == null) {
        break missingId;
      }

      id = R.id.signInTextview;
      TextView signInTextview = ViewBindings.findChildViewById(rootView, id);
      if (signInTextview == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      // Every local is non-null here, which backs the @NonNull fields. The cast expects the
      // layout's root to be a ScrollView and throws ClassCastException otherwise.
      return new ActivitySignUpBinding((ScrollView) rootView, choiceRolTextView, emailEditText,
          lastNameEditText, nameEditText, passwordEditText, passwordEditText2, radioCocinero,
          radioNutricionista, radioOtro, rolRadioGroup, signInTextview, signUpBtn);
    }
    // The local missingId shares its name with the label; Java keeps labels and variables in
    // separate namespaces, so they do not clash. A missing email box gives "Missing required view
    // with ID: com.example.mydailydiet:id/emailEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
