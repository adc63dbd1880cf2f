/*
 * Gives direct access to the views of a form rooted in a ConstraintLayout. These are five
 * CustomTextInputEditText inputs (name, email, password, phone, surname), four
 * TextInputLayoutWithError wrappers, a NestedScrollView, a content LinearLayout, an icon, a label,
 * two texts, a divider and a separator. The constructor only stores what it receives, and getRoot
 * returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.base.view.TextInputLayoutWithError;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Every input field except nameInput has a layout field with the same prefix, for example
   * emailInput with emailLayout and phoneInput with phoneLayout.
   */
  @NonNull
  public final CustomTextInputEditText emailInput;

  @NonNull
  public final TextInputLayoutWithError emailLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * nameInput is the only input with no paired TextInputLayoutWithError field, so any work on a
   * layout for this input cannot go through this binding.
   */
  @NonNull
  public final CustomTextInputEditText nameInput;

  @NonNull
  public final CustomTextInputEditText passwordInput;

  @NonNull
  public final TextInputLayoutWithError passwordLayout;

  @NonNull
  public final CustomTextInputEditText phoneInput;

  @NonNull
  public final TextInputLayoutWithError phoneLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CustomTextInputEditText surnameInput;

  @NonNull
  public final TextInputLayoutWithError surnameLayout;

  /**
   * The eighteen arguments come in a different order from the fields: root, divider, the email
   * pair, the password pair, icon, name, the phone pair, content layout, label, the surname pair,
   * scroll view, separator, first and second text. Many of them share a type, so swapping two
   * inputs, two layouts or two TextViews still compiles and quietly binds the wrong view.
   */
  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CustomTextInputEditText emailInput,
      @NonNull TextInputLayoutWithError emailLayout,
      @NonNull CustomTextInputEditText passwordInput,
      @NonNull TextInputLayoutWithError passwordLayout, @NonNull ImageView icon,
      @NonNull CustomTextInputEditText nameInput,
      @NonNull CustomTextInputEditText phoneInput,
      @NonNull TextInputLayoutWithError phoneLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView label, @NonNull CustomTextInputEditText surnameInput,
      @NonNull TextInputLayoutWithError surnameLayout, @NonNull NestedScrollView scrollView,
      @NonNull View separator, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.icon = icon;
    this.label = label;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.scrollView = scrollView;
    this.separator = separator;
    this.surnameInput = surnameInput;
    this.surnameLayout = surnameLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
