package scanmeal.intro.compose

import app.ui.util.pxToDp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Single callback type shared by two state writers; kind picks which one, so each kind expects a
 * specific argument type.
 */
internal class IntroStateUpdater(
    private val state: MutableState<Any>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(newState: Any) {
        when (kind) {
            // Stores the bottom bar height: the measured height plus its shadow and top padding.
            0 -> {
                // Any other argument type throws ClassCastException here.
                val size = newState as IntSize
                state.value = (pxToDp(size.height) + horizontalPadding + itemSpacing).dp
            }
            else -> state.value = newState as String
        }
    }
}
