/*
 * Holds the footnotes slide layout, whose only bound child is a LinearLayout named linksContainer.
 * inflate creates the layout unattached and passes it to bind. bind finds the container by id,
 * casts the root to LinearLayout, and throws naming the id if the container is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.veltelio.uniwell.R;

/** Binding of R.layout.d_slide_footnotes. */
public final class DSlideFootnotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linksContainer;

  private DSlideFootnotesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linksContainer) {
    this.rootView = rootView;
    this.linksContainer = linksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSlideFootnotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSlideFootnotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.d_slide_footnotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSlideFootnotesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has one exit: a break when linksContainer is null,
    // which leaves id set for the message below.
    missingId: {
      id = R.id.linksContainer;
      LinearLayout linksContainer = rootView.findViewById(id);
      if (linksContainer == null) break missingId;
      return new DSlideFootnotesBinding((LinearLayout) rootView, linksContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
