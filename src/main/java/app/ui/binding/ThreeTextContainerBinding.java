/*
 * Binds a ConstraintLayout root holding three TextViews. bind looks up first, second and third
 * text by id among the root's children and builds the binding. If one is absent, it throws a
 * NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

public final class ThreeTextContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The container argument comes last, after the three texts.
   */
  public ThreeTextContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order first, second, third, and id is updated before each one, so when
    // both second_text and third_text are absent the exception names second_text.
    missingId: {
      id = R.id.first_text;
      // If the root is not a ViewGroup, findChildViewById returns null, so the exception names
      // first_text.
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_text);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, R.id.third_text);
      if (thirdText == null) {
        break missingId;
      }

      // The root layout also serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;
      // Because the same object is passed twice, rootView and container are always the same
      // reference for a binding made here.
      return new ThreeTextContainerBinding(container, firstText, secondText, thirdText,
          container);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
