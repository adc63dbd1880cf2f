/*
 * Captures the top bar's values and back callback so showTitleRow can be passed around as an
 * argument-free composable that forwards them unchanged.
 */
package app.fasting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TopBarContent(
    val modifier: Modifier,
    val title: String,
    val isLoading: Boolean,
    val progress: Float,
    val progressLabel: String,
    val onBackClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showTitleRow(modifier, title, isLoading, progress, progressLabel, onBackClick)
    }
}
