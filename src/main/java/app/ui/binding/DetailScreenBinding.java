/*
 * Holds the views of a scrolling detail screen under a CoordinatorLayout root: a toolbar, a title,
 * a NestedScrollView, a LinearLayout for content, and a BottomButtonContainer. There is no bind
 * method, so the public constructor is the only way to build it, and it stores every reference
 * unchecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BottomButtonContainer bottomButtons;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments are matched by position only; titleText and the other views are stored exactly
   * as passed.
   */
  public DetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull BottomButtonContainer bottomButtons, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bottomButtons = bottomButtons;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
