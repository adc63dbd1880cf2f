/*
 * Screen content as titled blocks, each holding its own list of record states.
 */
package app.solrinex

import app.base.UiText

data class SolriNexContentState(
    val blocks: List<Block>,
) {
    data class Block(
        val title: UiText,
        val records: List<SolriNexRecordState>,
    )
}
