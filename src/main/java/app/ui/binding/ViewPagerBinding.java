/*
 * References the views of a paged screen rooted in a ConstraintLayout: a ViewPager2, a Toolbar, a
 * title, a SmoothProgressBar, a BottomButtonContainer, a separator and a content LinearLayout. The
 * constructor stores these, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BottomButtonContainer buttonContainer;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments arrive as root, title, button container, progress bar, separator, toolbar, content
   * layout, view pager, an order unlike the fields. A call with them out of order fails to compile
   * unless a view lands in the separator slot, which accepts any View.
   */
  public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull BottomButtonContainer buttonContainer, @NonNull SmoothProgressBar progressBar,
      @NonNull View separator, @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.buttonContainer = buttonContainer;
    this.progressBar = progressBar;
    this.separator = separator;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
