/*
 * Binds a screen whose ConstraintLayout root holds four included sub-layouts and a close button,
 * wrapping each include in its own binding class. bind resolves the parts in a fixed order:
 * completed banner, download prompt, download progress, close button, then player. Each include is
 * bound right after it is found, so its nested bind call runs before later siblings are looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltelio.uniwell.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WorkoutCompletedBinding titleBarBinding;

  @NonNull
  public final ThreeTextContainerBinding downloadPrompt;

  @NonNull
  public final ProgressBinding progressBinding;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WorkoutPlayerBinding footerBinding;

  /**
   * Stores the references unchecked; the nested bindings must already be bound to the matching
   * includes.
   */
  public ActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkoutCompletedBinding titleBarBinding,
      @NonNull ThreeTextContainerBinding downloadPrompt, @NonNull ProgressBinding progressBinding,
      @NonNull ImageButton closeButton, @NonNull WorkoutPlayerBinding footerBinding) {
    this.rootView = rootView;
    this.titleBarBinding = titleBarBinding;
    this.downloadPrompt = downloadPrompt;
    this.progressBinding = progressBinding;
    this.closeButton = closeButton;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds the daily workout screen: the four parts are looked up among the root's direct children
   * and bound by their own bindings.
   */
  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break out of missingId it names the part that
    // was not found.
    int id;
    missingId: {
      id = R.id.workout_completed;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include here, before the next lookup, means any failure raised inside
      // WorkoutCompletedBinding.bind surfaces ahead of a missing sibling.
      WorkoutCompletedBinding titleBarBinding = WorkoutCompletedBinding.bind(titleBar);
      id = R.id.download_prompt;
      View prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }
      ThreeTextContainerBinding downloadPrompt = ThreeTextContainerBinding.bind(prompt);
      id = R.id.download_progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding progressBinding = ProgressBinding.bind(progress);
      id = R.id.closeButton;
      // No explicit cast is written because findChildViewById is generic; the assignment casts to
      // ImageButton and fails there with ClassCastException if the view has another type.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.workout_player;
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      WorkoutPlayerBinding footerBinding = WorkoutPlayerBinding.bind(player);
      // The root cast comes last, after every child and include has been resolved.
      return new ActionBarBinding((ConstraintLayout) rootView, titleBarBinding, downloadPrompt,
          progressBinding, closeButton, footerBinding);
    }
    // For example, if download_progress is absent, id still equals R.id.download_progress here,
    // and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
