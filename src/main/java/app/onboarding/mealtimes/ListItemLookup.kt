/*
 * Looks up the item at an index, then discards it, because NoOpLambda always returns null.
 */
package app.onboarding.mealtimes

class ListItemLookup(
    private val noOpLambda: NoOpLambda,
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(p1: Int): Any? =
        noOpLambda(items[p1])
}
