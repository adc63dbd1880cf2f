package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an overlay view inside a FrameLayout root.
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View overlay;

  /**
   * The overlay comes before the root in this argument list.
   */
  public FrameBinding(@NonNull View overlay, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
