/*
 * Holds the views of the delete account screen under a FrameLayout root: a scroll view, a toolbar,
 * a content container, a bottom button container and an action button. inflate creates the layout
 * unattached, adds it to parent only when asked, and calls bind. bind looks up all five views
 * first and then checks them together. Unlike the per-id checks in the other bindings, its error
 * message names the layout, not which view was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.veltelio.uniwell.R;
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer;

/** View binding of f_delete_account.xml. */
public final class FDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final LinearLayout containerView;
    @NonNull
    public final BottomButtonContainer bottomButtonContainer;
    @NonNull
    public final Button actionButton;

    private FDeleteAccountBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar, @NonNull LinearLayout containerView,
            @NonNull BottomButtonContainer bottomButtonContainer, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.containerView = containerView;
        this.bottomButtonContainer = bottomButtonContainer;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params that match that parent, even though it is
        // not attached here.
        View root = inflater.inflate(R.layout.f_delete_account, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FDeleteAccountBinding bind(@NonNull View rootView) {
        // All lookups run before any check, so a missing scroll view does not stop the remaining
        // four searches.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        LinearLayout containerView = ViewBindings.findChildViewById(rootView, R.id.containerView);
        BottomButtonContainer bottomButtonContainer = ViewBindings.findChildViewById(rootView, R.id.bottomButtonContainer);
        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        // This is one combined null test. If any view is absent, for example only actionButton,
        // the exception carries the layout name, and each id has to be checked to find which view
        // it was.
        if (scrollView == null || toolbar == null || containerView == null || bottomButtonContainer == null
                || actionButton == null) {
            throw new NullPointerException("Missing required view in f_delete_account");
        }
        return new FDeleteAccountBinding((FrameLayout) rootView, scrollView, toolbar, containerView,
                bottomButtonContainer, actionButton);
    }
}
