/*
 * Holds the views of the home screen inside a LinearLayout root: a navigation host container, two
 * progress bars and the bottom navigation. inflate creates the layout without attaching it, adds
 * it to parent only when asked, and hands it to bind. bind looks up each view by id in nested ifs
 * and builds the binding only when all four are found. Otherwise it throws with the resource name
 * of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltelio.uniwell.R;

/**
 * Binding of R.layout.f_home.
 */
public final class FHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  private FHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostContainer, @NonNull ProgressBar progressView,
      @NonNull ProgressBar progressBar, @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
    this.progressView = progressView;
    this.progressBar = progressBar;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params that match the parent; addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.f_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on fall-through it names the failed one. For example,
    // if progressBar is absent, id stays R.id.progressBar and bottomNav is never searched.
    int id = R.id.nav_host_container;
    FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
    if (navHostContainer != null) {
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView != null) {
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = R.id.bottomNav;
          BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
          if (bottomNav != null) {
            return new FHomeBinding((LinearLayout) rootView, navHostContainer, progressView,
                progressBar, bottomNav);
          }
        }
      }
    }
    // getResourceName yields the full package:type/name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
