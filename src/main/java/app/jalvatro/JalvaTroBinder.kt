package app.jalvatro

import androidx.compose.runtime.Composable

/**
 * Holds arguments for one render call; changedBits is stored but never read by invoke.
 */
class JalvaTroBinder(
    private val title: String,
    private val subtitle: String?,
    private val imageUrl: String?,
    private val buttonTextResId: String?,
    private val onButtonClick: () -> Unit,
    private val changedBits: Int
) {

    @Composable
    operator fun invoke() {
        JalvaTro.RenderJalvaTro(title, subtitle, imageUrl, buttonTextResId, onButtonClick)
    }

}
