/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an int. Each constructor fixes value, and invoke switches on it, casting the two
 * Any? fields back to the types that constructor stored.
 */
package app.compose.wrappers

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt

// Recomposition callback: value 0 calls QuizBottomBar again, any other value calls the preview again.
class PreviewLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the callbacks constructor and 1 by the Modifier/Uri constructor. The casts in
     * invoke depend on this pairing.
     */
    val value: Int
    val intArgument: Int
    val firstArgument: Any?
    val secondArgument: Any?
    val flags: Int

    constructor(intArgument: Int, flags: Int, onPreviousPressed: () -> Unit, onNextClick: () -> Unit) {
        value = 0
        this.intArgument = intArgument
        firstArgument = onPreviousPressed
        secondArgument = onNextClick
        this.flags = flags
    }

    constructor(modifier: Modifier, uri: Uri, intArgument: Int, flags: Int) {
        value = 1
        firstArgument = modifier
        secondArgument = uri
        this.intArgument = intArgument
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when(value){
            0 -> {
                // Flags get their lowest bit set before ComposeUtils.updateChangedFlags, so flags
                // 6 goes in as 7.
                QuizBottomBar(
                    firstArgument as () -> Unit,
                    secondArgument as () -> Unit,
                    intArgument,
                    p1,
                    ComposeUtils.updateChangedFlags(flags or 0b1)
                )
            }
            else -> {
                PreviewUriKt.a(
                    firstArgument as Modifier,
                    secondArgument as Uri,
                    intArgument,
                    flags,
                    p1,
                    p2)
            }
        }
    }
}
