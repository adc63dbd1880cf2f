/*
 * Holds six reusable composable lambdas in three pairs. In each pair, the odd-numbered lambda
 * calls LoadMoreKt.LoadMore_B1vyWXU with a message, a LoadMoreStatus, three values read from the
 * current ColorScheme and an empty callback. The even-numbered lambda that follows renders it as
 * the content of a Material3 Surface. The pairs differ only in text and status: the localized
 * failure string with FAILED, a long literal string with FAILED, and the localized failure string
 * with LOADING.
 */
package zendesk.ui.compose.android.common

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.material3.Surface
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.LoadMoreStatus

/**
 * Shared composable lambdas for LoadMore; each body is skipped when the composer allows it.
 */
object `ComposableSingletons$LoadMoreKt` {
    /**
     * Created once through composableLambdaInstance with a fixed integer key and tracking off, so
     * every reader of this field gets the same instance. The guard masks the changed flags with
     * 0xb. For i = 2 the result is 2, so the body is skipped when composer.skipping is true. For i
     * = 3 the result is 3, so the body runs regardless of skipping.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1996487732,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Each of the three color arguments re-reads LocalColorScheme from the composer
                // and passes its o member. The empty lambda is the callback argument, so it
                // triggers nothing here.
                LoadMoreKt.LoadMore_B1vyWXU(
                    stringResource(composer, R.string.zuia_load_more_messages_failed_to_load),
                    LoadMoreStatus.FAILED,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    {},
                    null,
                    0.0f,
                    composer,
                    196656,
                    192
                )
            } else {
                // Skipping jumps past this lambda's group, so the LoadMore output composed earlier
                // is kept as it was.
                composer.skipToGroupEnd()
            }
        }
    )

    /**
     * The field is a var and is read inside the body, so Surface shows whatever lambda_1 holds
     * when this runs, not what it held at initialization.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1322908313,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$LoadMoreKt`.lambda_1, composer, 12582912, 127)
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -627670549,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Same call as lambda_1, except the message is a hard-coded literal much longer
                // than the localized string, and the first flag value differs.
                LoadMoreKt.LoadMore_B1vyWXU(
                    "Messages failed to load long long long long long long long long long long ",
                    LoadMoreStatus.FAILED,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    {},
                    null,
                    0.0f,
                    composer,
                    196662,
                    192
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    /**
     * Wraps lambda_3 in a Surface the same way lambda_2 wraps lambda_1.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        781339472,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$LoadMoreKt`.lambda_3, composer, 12582912, 127)
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1306522465,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Only the status differs from lambda_1: LOADING instead of FAILED, with the same
                // localized failure string and the same flag values.
                LoadMoreKt.LoadMore_B1vyWXU(
                    stringResource(composer, R.string.zuia_load_more_messages_failed_to_load),
                    LoadMoreStatus.LOADING,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    {},
                    null,
                    0.0f,
                    composer,
                    196656,
                    192
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    /**
     * Wraps lambda_5 in a Surface, completing the third pair.
     */
    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1900396956,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$LoadMoreKt`.lambda_5, composer, 12582912, 127)
            } else {
                composer.skipToGroupEnd()
            }
        }
    )
}
