/*
 * Binds a ConstraintLayout root holding a SmoothProgressBar and a title TextView. bind looks up
 * both children by id and passes them to the constructor, or throws an exception that names the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar;

public final class ProgressTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public ProgressTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ProgressTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the exception below names whichever view was absent.
        missingId: {
            id = R.id.progress_bar;
            // ViewBindings.findChildViewById searches only the root's children, not the root
            // itself, and returns null when the root is not a ViewGroup. The cast throws if the
            // view under this id has another type.
            SmoothProgressBar progressBar = (SmoothProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast only after both lookups, so a root of the wrong type shows up as a
            // ClassCastException rather than the missing-view message.
            return new ProgressTitleBinding((ConstraintLayout) rootView, progressBar, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
