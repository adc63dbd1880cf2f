/*
 * Binds a LinearLayout root to its Toolbar and WebView. The static bind method looks up the
 * toolbar and then the web view by id under the root and throws a NullPointerException naming the
 * first one absent. Otherwise it casts the root and hands all three to the constructor, which
 * keeps them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.veltelio.uniwell.R;
import androidx.viewbinding.ViewBindings;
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

    public WebViewBinding(@NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
                           @NonNull WebView webView) {
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return contentLayout;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the break leaves it on the failing view, and the code
        // after the block resolves it for the message.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; getRoot later returns this same
            // view.
            return new WebViewBinding((LinearLayout) rootView, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
