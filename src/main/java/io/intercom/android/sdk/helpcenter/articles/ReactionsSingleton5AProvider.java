/*
 * Stateless zero-argument function that returns whatever firstReactionCallback on
 * ComposableSingletons$ReactionsComponentKt$5 yields, holding no fields of its own.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function0;

public final class ReactionsSingleton5AProvider implements Function0 {
    public ReactionsSingleton5AProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$ReactionsComponentKt$5.firstReactionCallback();
    }
}
