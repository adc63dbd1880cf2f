/*
 * Holds the views of the home activity layout: the navigation host, a snackbar frame and its text.
 * inflate creates the layout and hands it to bind. bind looks up each required child by id and
 * builds the binding only when all three exist; otherwise it throws, naming the first missing id.
 * The root must be a FrameLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/**
 * Binding of R.layout.activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout snackbarView;

  @NonNull
  public final TextView snackbarText;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull FrameLayout snackbarView,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.snackbarView = snackbarView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from that
    // parent; the attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the ifs fall through, it
    // still holds that view's id; for example, if snackbarView is missing, the message names
    // R.id.snackbarView.
    int id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragment != null) {
      id = R.id.snackbarView;
      FrameLayout snackbarView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarView != null) {
        id = R.id.snackbarText;
        TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
        if (snackbarText != null) {
          return new ActivityHomeBinding((FrameLayout) rootView, navHostFragment, snackbarView,
              snackbarText);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
