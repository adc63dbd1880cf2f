/*
 * Wraps an inflated card with a game text, a translation text and a view named badLetter, all
 * exposed as typed final fields. Both inflate overloads end in bind, which resolves the three
 * children in order and builds the holder through the private constructor. getRoot returns the
 * FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltelio.uniwell.R;

/** View binding of view_cards_symbols_cartoon.xml. */
public final class ViewCardsSymbolsCartoonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView gameText;
    @NonNull
    public final TextView translationView;
    @NonNull
    public final View badLetter;

    private ViewCardsSymbolsCartoonBinding(@NonNull FrameLayout rootView, @NonNull TextView gameText, @NonNull TextView translationView, @NonNull View badLetter) {
        this.rootView = rootView;
        this.gameText = gameText;
        this.translationView = translationView;
        this.badLetter = badLetter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardsSymbolsCartoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardsSymbolsCartoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only borrows parent's layout params. The next
        // line adds the card when attachToParent is true, which calls addView on parent and needs
        // it to be non-null.
        View root = inflater.inflate(R.layout.view_cards_symbols_cartoon, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ViewCardsSymbolsCartoonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run gameText, translationView, badLetter, with id set before each. A break
        // leaves id on the first child not found, so the exception below reports that one alone.
        missingId: {
            id = R.id.gameText;
            TextView gameText = ViewBindings.findChildViewById(rootView, id);
            if (gameText == null) break missingId;
            id = R.id.translationView;
            TextView translationView = ViewBindings.findChildViewById(rootView, id);
            if (translationView == null) break missingId;
            id = R.id.badLetter;
            // badLetter is looked up as a plain View, so any view type under that id satisfies the
            // binding.
            View badLetter = ViewBindings.findChildViewById(rootView, id);
            if (badLetter == null) break missingId;
            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new ViewCardsSymbolsCartoonBinding((FrameLayout) rootView, gameText, translationView, badLetter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
