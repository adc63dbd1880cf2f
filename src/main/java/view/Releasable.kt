package view

/**
 * Implemented by objects that hold resources tied to a view.
 */
interface Releasable {

    /**
     * Called by [ViewReleaser.releaseAll] to release the held resources.
     */
    fun onRelease()
}
