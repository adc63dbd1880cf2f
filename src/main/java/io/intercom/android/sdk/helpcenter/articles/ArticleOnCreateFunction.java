/*
 * Captures a URL string, the article activity and a header map. A Context supplied later then
 * completes a createWebView call on IntercomArticleActivity$onCreate$1$1$3, and invoke returns
 * that call's result unchanged.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ArticleOnCreateFunction implements Function1 {
    public final String url;
    public final IntercomArticleActivity activity;
    /**
     * Declared as Object although the constructor only accepts a Map, which is why invoke casts it
     * back before use.
     */
    public final Object headers;

    public ArticleOnCreateFunction(String str, IntercomArticleActivity intercomArticleActivity, Map map) {
        this.url = str;
        this.activity = intercomArticleActivity;
        this.headers = map;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Context, or the cast throws ClassCastException.
        return IntercomArticleActivity$onCreate$1$1$3.createWebView(this.url, this.activity, (Map) this.headers, (Context) obj);
    }
}
