package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.veltelio.uniwell.R;

/** View binding of collapsing_header.xml. */
public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout favoritesButtonView;
    @NonNull
    public final TextView favoritesTextView;
    @NonNull
    public final LottieAnimationView favoritesAnimationView;

    private CollapsingHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout favoritesButtonView, @NonNull TextView favoritesTextView, @NonNull LottieAnimationView favoritesAnimationView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.favoritesButtonView = favoritesButtonView;
        this.favoritesTextView = favoritesTextView;
        this.favoritesAnimationView = favoritesAnimationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collapsing_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.favoritesButtonView;
            LinearLayout favoritesButtonView = ViewBindings.findChildViewById(rootView, id);
            if (favoritesButtonView == null) break missingId;
            id = R.id.favoritesTextView;
            TextView favoritesTextView = ViewBindings.findChildViewById(rootView, id);
            if (favoritesTextView == null) break missingId;
            id = R.id.favoritesAnimationView;
            LottieAnimationView favoritesAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (favoritesAnimationView == null) break missingId;
            return new CollapsingHeaderBinding((LinearLayout) rootView, recyclerView, favoritesButtonView, favoritesTextView, favoritesAnimationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
