/*
 * Resolves a checkable option row from an inflated view tree. bind looks up the label, check box
 * and radio button under a ConstraintLayout root and wraps them, or fails naming the first child
 * it could not find. The constructor does no lookups and stores its arguments as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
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

    @NonNull
    public static CheckableOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so breaking out of this labeled block leaves id
        // at the absent view. For example, if label_text is found but check_box is not, the block
        // ends with id equal to R.id.check_box.
        missingId: {
            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.check_box;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.radio_button;
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after all three children are found.
            return new CheckableOptionBinding((ConstraintLayout) rootView, labelText, checkBox, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
