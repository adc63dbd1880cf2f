package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view components of LinearLayout root with toolbar and web view.
 */
public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * The root has no field named rootView; contentLayout plays that role.
     */
    public WebViewBinding(@NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
                           @NonNull WebView webView) {
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // contentLayout is the root that gets attached, not the web view.
        return contentLayout;
    }
}
