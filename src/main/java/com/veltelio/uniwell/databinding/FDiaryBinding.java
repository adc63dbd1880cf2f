/*
 * Inflates or wraps the diary layout, a FrameLayout root holding a list and a second view, and
 * exposes both children as non-null fields. Every path ends in bind, which succeeds only when both
 * ids resolve.
 */
package com.veltelio.uniwell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltelio.uniwell.R;

/** Binding of R.layout.f_diary. */
public final class FDiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final View chatBotView;

  private FDiaryBinding(@NonNull FrameLayout rootView, @NonNull EpoxyRecyclerView recyclerView, @NonNull View chatBotView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.chatBotView = chatBotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes get no LayoutParams until the root is
   * added to a container.
   */
  @NonNull
  public static FDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets it generate layout params, while attachToRoot false keeps the actual
    // add under this method's control.
    View root = inflater.inflate(R.layout.f_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDiaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; a null result breaks out with id naming that view, so the exception
    // below reports the first missing one.
    missingId: {
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      id = R.id.chat_bot_view;
      View chatBotView = rootView.findViewById(id);
      if (chatBotView == null) break missingId;
      return new FDiaryBinding((FrameLayout) rootView, recyclerView, chatBotView);
    }
    // getResourceName turns the int id into a package:id/chat_bot_view style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
