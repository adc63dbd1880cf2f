/*
 * Exposes the views of a form whose root is a NestedScrollView. These are four
 * CustomTextInputEditText inputs, each with a matching TextInputLayoutWithError (name, email,
 * password, phone), an inner ConstraintLayout container, a tab layout, a title, and a second
 * NestedScrollView field. The constructor only stores these, and getRoot returns the root scroll
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText;
import com.veltelio.uniwell.presentation.base.view.TextInputLayoutWithError;
import com.veltelio.uniwell.presentation.base.view.UnimealTabLayout;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextInputEditText emailInput;

  @NonNull
  public final TextInputLayoutWithError emailLayout;

  @NonNull
  public final CustomTextInputEditText nameInput;

  @NonNull
  public final TextInputLayoutWithError nameLayout;

  @NonNull
  public final CustomTextInputEditText passwordInput;

  @NonNull
  public final TextInputLayoutWithError passwordLayout;

  @NonNull
  public final CustomTextInputEditText phoneInput;

  @NonNull
  public final TextInputLayoutWithError phoneLayout;

  /**
   * scrollView is stored apart from rootView, and nothing here relates the two, so whether they
   * are the same view depends on what the caller passes.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UnimealTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order is root, the email pair, container, the name pair, the password pair, the phone
   * pair, scroll view, tabs, title. The inputs and their layouts repeat the same two types, so
   * swapping pairs compiles but binds the wrong views.
   */
  public ScrollFormBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomTextInputEditText emailInput,
      @NonNull TextInputLayoutWithError emailLayout, @NonNull ConstraintLayout container,
      @NonNull CustomTextInputEditText nameInput,
      @NonNull TextInputLayoutWithError nameLayout,
      @NonNull CustomTextInputEditText passwordInput,
      @NonNull TextInputLayoutWithError passwordLayout,
      @NonNull CustomTextInputEditText phoneInput,
      @NonNull TextInputLayoutWithError phoneLayout, @NonNull NestedScrollView scrollView,
      @NonNull UnimealTabLayout tabLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
