/*
 * Maps a page's items to an empty list, whatever the source holds.
 */
package app.mapper3

class EmptyListMapper<T> : PagedResponseMapper<T, T>() {
    override fun mapItems(source: List<T>): List<T> {
        return emptyList()
    }
}
