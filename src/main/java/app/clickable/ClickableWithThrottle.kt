package app.clickable

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.base.ClickDebouncer

/** A clickable modifier whose clicks pass through a [ClickDebouncer], so quick repeated taps count once. */
fun Modifier.clickableWithThrottle(onClick: () -> Unit): Modifier = composed {
    val debouncer = remember { ClickDebouncer() }
    clickable { debouncer.debounce(onClick) }
}
