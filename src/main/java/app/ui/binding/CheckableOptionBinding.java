package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView labelText;

  public CheckableOptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView labelText, @NonNull final AppCompatCheckBox checkBox,
      @NonNull final AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
