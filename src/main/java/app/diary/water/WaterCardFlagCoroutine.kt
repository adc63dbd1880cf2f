/*
 * Writes the given visibility flag into the receiving Boolean state.
 */
package app.diary.water

import androidx.compose.runtime.MutableState

private suspend fun MutableState<Boolean>.WaterCardFlagCoroutine(
    visible: Boolean
) {
    this@WaterCardFlagCoroutine.value = visible
}
