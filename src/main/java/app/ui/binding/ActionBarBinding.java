package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a close button and four nested bindings inside a ConstraintLayout. Each nested binding
 * reaches its own views.
 */
public final class ActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WorkoutCompletedBinding titleBarBinding;

  @NonNull
  public final ThreeTextContainerBinding contentBinding;

  @NonNull
  public final ProgressBinding progressBinding;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WorkoutPlayerBinding footerBinding;

  /**
   * The nested bindings are stored as given, so each must already be bound to its part of the
   * layout.
   */
  public ActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkoutCompletedBinding titleBarBinding,
      @NonNull ThreeTextContainerBinding contentBinding, @NonNull ProgressBinding progressBinding,
      @NonNull ImageButton closeButton, @NonNull WorkoutPlayerBinding footerBinding) {
    this.rootView = rootView;
    this.titleBarBinding = titleBarBinding;
    this.contentBinding = contentBinding;
    this.progressBinding = progressBinding;
    this.closeButton = closeButton;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
