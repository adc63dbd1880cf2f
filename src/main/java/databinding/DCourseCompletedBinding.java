/*
 * Holds the views of the course-completed layout: two images plus a title and a subtitle text.
 * inflate builds the layout without attaching it, optionally adds it to the parent itself, then
 * calls bind. bind finds each view with findViewById inside a labelled block and constructs the
 * binding only after all four are found; a null result breaks out to the throw below. The root is
 * cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.d_course_completed. */
public final class DCourseCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private DCourseCompletedBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightImage, @NonNull ImageView badgeView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DCourseCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DCourseCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_course_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DCourseCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return. id still holds the view that was not found, for
    // example R.id.titleText when the title is absent, and the message names it.
    missingId: {
      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) break missingId;
      id = R.id.badgeView;
      ImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) break missingId;
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) break missingId;
      return new DCourseCompletedBinding((LinearLayout) rootView, rightImage, badgeView, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
