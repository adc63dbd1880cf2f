/*
 * Turns a pair of Float values into a launched coroutine. The first value becomes the progress
 * argument of NavHostKt$NavHost$29$1$1$1, together with the captured state and entry. The second
 * value is unboxed and dropped.
 */
package app.navigation.builders;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.navigation.compose.NavHostKt$NavHost$29$1$1$1;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLaunchLambda implements Function2 {
    public final CoroutineScope scope;
    public final SeekableTransitionState state;
    public final NavBackStackEntry entry;

    public CoroutineLaunchLambda(CoroutineScope scope, SeekableTransitionState state, NavBackStackEntry entry) {
        this.scope = scope;
        this.state = state;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        float progress = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        // launch returns at once and its Job is discarded, so invoke returns Unit before the
        // coroutine has run, and nothing here waits for it or cancels it.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NavHostKt$NavHost$29$1$1$1(progress, this.state, this.entry, null));
        return Unit.INSTANCE;
    }
}
