/*
 * Maps a list index to nullMapper applied to the step at that index. An index outside items
 * throws.
 */
package app.compose.wrappers

import quiz.CreatingPlanContent

class ItemIndexLookup(
    private val nullMapper: NullResultFunction,
    private val items: ArrayList<CreatingPlanContent.Step>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return nullMapper(items[index])
    }
}
