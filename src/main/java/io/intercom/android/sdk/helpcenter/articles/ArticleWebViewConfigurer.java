/*
 * Stateless adapter that casts its single argument to WebView, passes it to updateWebView on
 * IntercomArticleActivity$onCreate$1$1$3 and returns that call's result.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class ArticleWebViewConfigurer implements Function1 {
    public ArticleWebViewConfigurer() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return IntercomArticleActivity$onCreate$1$1$3.updateWebView((WebView) obj);
    }
}
