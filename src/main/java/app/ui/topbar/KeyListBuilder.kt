/*
 * Turns a TopAppBarState into a three-element list of its current value, offset and key, in that
 * order, for a SaverScope.
 */
package app.ui.topbar

import androidx.compose.runtime.saveable.SaverScope

class KeyListBuilder : (SaverScope, TopAppBarState) -> List<Any?> {
    override fun invoke(scope: SaverScope, state: TopAppBarState): List<Any?> {
        return listOf(state.currentValue(), state.offset.read(), state.key)
    }

    companion object {
        @JvmField
        val instance: KeyListBuilder = KeyListBuilder()
    }
}
