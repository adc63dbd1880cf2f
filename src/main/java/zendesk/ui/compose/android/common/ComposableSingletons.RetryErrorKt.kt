/*
 * Holds four reusable composable lambdas in two pairs. lambda_1 and lambda_3 each call
 * RetryErrorKt.RetryError_8dZTq4M with a message, a retry label, three values read from the
 * current ColorScheme and an empty callback. lambda_2 and lambda_4 each render the lambda just
 * before them as Surface content. The first pair pairs a short fixed message with the localized
 * tap-to-retry label, while the second uses long literals for both texts.
 */
package zendesk.ui.compose.android.common

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.material3.Surface
import zendesk.ui.compose.android.R

/**
 * Shared composable lambdas for RetryError; each body is skipped when the composer allows it.
 */
object `ComposableSingletons$RetryErrorKt` {
    /**
     * Same changed-flag guard as the LoadMore singletons: the body is skipped only when the flags
     * masked with 0xb equal 2 and the composer is skipping. The label is resolved through
     * stringResource on each run, so it follows the current resources, while the message stays a
     * fixed literal.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        509115367,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Unlike the LoadMore call, no float follows the null. The composer comes next,
                // then two int flag values.
                RetryErrorKt.RetryError_8dZTq4M(
                    "Messages failed to load",
                    stringResource(composer, R.string.zuia_guide_article_view_tap_to_retry_label),
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    {},
                    null,
                    composer,
                    196614,
                    64
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    /**
     * lambda_1 is read only when this body runs, so reassigning that var changes what the Surface
     * shows.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        486068108,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$RetryErrorKt`.lambda_1, composer, 12582912, 127)
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1833889165,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Both texts are long literals, so neither depends on string resources. The first
                // flag value differs from lambda_1's.
                RetryErrorKt.RetryError_8dZTq4M(
                    "Messages failed to loadlong long long long long long long long long long long long long long long long longlong long long long long",
                    "Tap to retry long long long long long long long long long long long long long long",
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    (composer.consume(LocalColorScheme) as ColorScheme).o,
                    {},
                    null,
                    composer,
                    196662,
                    64
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    /**
     * Wraps lambda_3 in a Surface, mirroring how lambda_2 wraps lambda_1.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1259604078,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                Surface(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$RetryErrorKt`.lambda_3, composer, 12582912, 127)
            } else {
                // A skipped recomposition leaves the Surface content composed earlier in place.
                composer.skipToGroupEnd()
            }
        }
    )
}
