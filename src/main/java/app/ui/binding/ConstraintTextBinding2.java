/*
 * Pairs a ConstraintLayout root with one TextView child. The constructor stores both as given, and
 * getRoot returns the layout; nothing here looks up or checks a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public ConstraintTextBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
