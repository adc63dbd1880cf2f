package zendesk.ui.compose.android.common

import C0.p0_2
import C0.q0_2
import C0.t6_2
import N0.b_2
import androidx.compose.runtime.Composer
import x1.g_2
import zendesk.ui.compose.android.R

/**
 * Shared composable lambdas for RetryError; each body is skipped when the composer allows it.
 */
object `ComposableSingletons$RetryErrorKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> = b_2(
        509115367,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // The message is a literal while the retry label is localized. The default mask 64
                // lets the callee default the argument passed as null.
                RetryErrorKt.RetryError_8dZTq4M(
                    "Messages failed to load",
                    g_2.b(composer, R.string.zuia_guide_article_view_tap_to_retry_label),
                    (composer.consume(q0_2.a_5) as p0_2).o,
                    (composer.consume(q0_2.a_5) as p0_2).o,
                    (composer.consume(q0_2.a_5) as p0_2).o,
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

    internal var lambda_2: Function2<Composer, Int, Unit> = b_2(
        486068108,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Wraps lambda_1 as content; the other arguments use their defaults through mask
                // 127.
                t6_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$RetryErrorKt`.lambda_1, composer, 12582912, 127)
            } else {
                composer.skipToGroupEnd()
            }
        }
    )

    internal var lambda_3: Function2<Composer, Int, Unit> = b_2(
        -1833889165,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // Both texts are long literals, so wrapping of the message and of the retry label
                // can be seen together. The change mask 196662 marks both of these arguments as
                // constant.
                RetryErrorKt.RetryError_8dZTq4M(
                    "Messages failed to loadlong long long long long long long long long long long long long long long long longlong long long long long",
                    "Tap to retry long long long long long long long long long long long long long long",
                    (composer.consume(q0_2.a_5) as p0_2).o,
                    (composer.consume(q0_2.a_5) as p0_2).o,
                    (composer.consume(q0_2.a_5) as p0_2).o,
                    {},
                    null,
                    composer,
                    196662,
                    64
                )
            } else {
                // The group must still be ended on skip to keep the slot table consistent.
                composer.skipToGroupEnd()
            }
        }
    )

    internal var lambda_4: Function2<Composer, Int, Unit> = b_2(
        1259604078,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                t6_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, `ComposableSingletons$RetryErrorKt`.lambda_3, composer, 12582912, 127)
            } else {
                composer.skipToGroupEnd()
            }
        }
    )
}
