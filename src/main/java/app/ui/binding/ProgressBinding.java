/*
 * Binds a progress block whose root is a LinearLayout containing a ProgressBar and a text view.
 * bind requires both progress and progress_text to be present, and throws naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same LinearLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout bodyLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Leaving the missingId block keeps in id the child that was not found.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // No lookup is done here; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      return new ProgressBinding((LinearLayout) rootView, progressBar, bodyLayout);
    }
    // For example, a missing progress_text leaves id == R.id.progress_text, so the message names
    // that ID even though progress was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
