/*
 * Returns a size callback that stores a measured height converted by pxToDp. Kind 0 keeps the
 * latest height, and any other kind keeps the largest height seen so far.
 */
package app.onboarding.mealtimes

import app.ui.util.pxToDp
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

fun SizeChangedListener(heightState: MutableIntState, kind: Int): (IntSize) -> Unit =
    { size ->
        heightState.intValue =
            if (kind == 0) {
                pxToDp(size.height)
            } else {
                maxOf(heightState.intValue, pxToDp(size.height))
            }
    }
