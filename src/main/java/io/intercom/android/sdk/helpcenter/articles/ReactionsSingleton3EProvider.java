/*
 * Stateless zero-argument function that returns whatever reactionCallback on
 * ComposableSingletons$ReactionsComponentKt$3 yields, holding no fields of its own.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function0;

public final class ReactionsSingleton3EProvider implements Function0 {
    public ReactionsSingleton3EProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$ReactionsComponentKt$3.reactionCallback();
    }
}
