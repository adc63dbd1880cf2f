package view

/**
 * Holds the [Releasable] callbacks attached to a view.
 */
class ReleaseHolder {
    /**
     * Callbacks run in reverse order when released, so the ones added last are released first.
     */
    val callbacks: ArrayList<Releasable> = arrayListOf()
}
