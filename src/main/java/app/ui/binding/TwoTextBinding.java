/*
 * Binds a root View to two TextView children. bind finds first_text and then second_text and
 * returns the binding, or throws naming the first one it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstText;

    @NonNull
    public final TextView secondText;

  public TwoTextBinding(@NonNull final View rootView, @NonNull final TextView firstText,
            @NonNull TextView secondText) {
        this.secondText = secondText;
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * The root is stored as a plain View with no cast, so bind accepts any root type as long as
     * both children are found.
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_text;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            return new TwoTextBinding(rootView, firstText, secondText);
        }
        // This point is reached only by a break, with id holding the ID of the first lookup that
        // returned null: for example R.id.second_text when only first_text exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
