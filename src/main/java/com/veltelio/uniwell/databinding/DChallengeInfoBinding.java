/*
 * Inflates or wraps the challenge info layout and keeps its LinearLayout root together with the
 * close icon, the Epoxy list and the action button found under it. Both inflate overloads end in
 * bind, which checks the three ids in order and names the first one that is absent.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.R;

/** Binding of R.layout.d_challenge_info. */
public final class DChallengeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButtonView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Button challengeActionButton;

  private DChallengeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButtonView, @NonNull EpoxyRecyclerView recyclerView, @NonNull Button challengeActionButton) {
    this.rootView = rootView;
    this.closeButtonView = closeButtonView;
    this.recyclerView = recyclerView;
    this.challengeActionButton = challengeActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DChallengeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the view comes back detached and the root's layout params from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DChallengeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when attaching, because inflate with true would return parent instead
    // of the layout root that bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.d_challenge_info, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DChallengeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.close_button_view;
      ImageView closeButtonView = rootView.findViewById(id);
      if (closeButtonView == null) break missingId;
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      id = R.id.challenge_action_button;
      Button challengeActionButton = rootView.findViewById(id);
      if (challengeActionButton == null) break missingId;
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DChallengeInfoBinding((LinearLayout) rootView, closeButtonView, recyclerView, challengeActionButton);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
