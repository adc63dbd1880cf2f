/*
 * Two row kinds for a grouped list: a header with a resource title and an expanded flag, and an
 * item with an id, a plain title and a selected flag.
 */
package app.swap.state

import app.base.UiText
import app.model2.SwapQuariRix

sealed class SwapGroupItem {

    class HeaderGroup(
        val title: UiText.Resource,
        val swapQuariRixList: List<SwapQuariRix>,
        val isExpanded: Boolean,
    ) : SwapGroupItem()

    class ItemGroup(
        val id: String,
        val title: UiText.Simple,
        val swapQuariRixList: List<SwapQuariRix>,
        val isSelected: Boolean,
    ) : SwapGroupItem()
}
