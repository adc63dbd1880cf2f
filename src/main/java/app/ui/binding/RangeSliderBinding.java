/*
 * Holds a ConstraintLayout root, a Material RangeSlider and two TextViews named for the minimum
 * and maximum, which callers update through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final RangeSlider slider;

  /**
   * maxText comes before minText in the arguments; both are TextViews, so swapping them compiles
   * without notice.
   */
  public RangeSliderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView maxText,
      @NonNull TextView minText, @NonNull RangeSlider slider) {
    this.rootView = rootView;
    this.maxText = maxText;
    this.minText = minText;
    this.slider = slider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
