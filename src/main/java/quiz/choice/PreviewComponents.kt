/*
 * Keeps a single composable lambda instance that wraps SkippableContent. The body of
 * SkippableContent emits nothing: it either skips to the end of its group or returns without
 * composing anything.
 */
package quiz.choice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object PreviewComponents {
    val composableLambda = composableLambdaInstance(-1230258895, false, SkippableContent)
    object SkippableContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Skips when nothing changed and the composer allows skipping.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
