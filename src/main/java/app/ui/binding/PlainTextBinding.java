/*
 * Wraps a layout whose only view is a root TextView; getRoot returns that label, and the public
 * constructor is the only way to build it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PlainTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
