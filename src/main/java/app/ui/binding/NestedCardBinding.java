package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps a TripleItemBinding in a MaterialCardView. The three items are reached through
 * contentBinding.
 */
public final class NestedCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TripleItemBinding contentBinding;

  /**
   * contentBinding must already be bound. This constructor does not bind it.
   */
  public NestedCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TripleItemBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
