/*
 * Holds one observable Dp value that starts at 0.dp, which PrimaryButton updates with its height.
 */
package app.compose.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp

class PageStateHolder {
    val state = mutableStateOf(0.dp)
}
