/*
 * Reports true only when the toolbar is extendable and the shared state currently holds true.
 */
package app.logmeal.navigation

import androidx.compose.runtime.MutableState

class ExtendedToolbarPredicate(
    private val isExtendedToolbar: MutableState<Boolean>,
    private val isExtendable: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = isExtendable && isExtendedToolbar.value
}
