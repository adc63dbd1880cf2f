/*
 * Holds the views of the unsupportable lesson content layout: a close image and an update button.
 * inflate creates the layout unattached, adds it to parent only when asked, and passes it to bind.
 * bind looks up both views in order inside a labelled block and builds the binding only if both
 * exist, casting the root to FrameLayout. If either view is absent, it throws naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.d_lesson_unsupportable_content. */
public final class DLessonUnsupportableContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button updateButton;

  private DLessonUnsupportableContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DLessonUnsupportableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DLessonUnsupportableContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_lesson_unsupportable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DLessonUnsupportableContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up. If closeButton is missing, the break leaves id at
    // R.id.closeButton, and updateButton is never searched for.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) break missingId;
      id = R.id.updateButton;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) break missingId;
      return new DLessonUnsupportableContentBinding((FrameLayout) rootView, closeButton, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
