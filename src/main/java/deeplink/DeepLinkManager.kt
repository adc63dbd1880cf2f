package deeplink

import app.deeplink.DeepLinkDestination

/**
 * Holds the deep link that the home shell received until a screen opens it, and the last one that
 * a screen opened.
 */
class DeepLinkManager {

    /** The destination that no screen has opened yet. */
    var pendingDeepLink: DeepLinkDestination? = null
        private set

    /** The destination that a screen opened last. */
    var lastVisitedDeepLink: DeepLinkDestination? = null

    /** Reading takes the pending destination; a screen that can't open it writes it back. */
    var pendingAction: DeepLinkDestination?
        get() = pendingDeepLink.also { pendingDeepLink = null }
        set(value) {
            pendingDeepLink = value
        }

    fun handle(destination: DeepLinkDestination) {
        pendingDeepLink = destination
    }

    fun getPending(): DeepLinkDestination? = pendingDeepLink

    fun currentDestination(): DeepLinkDestination? = pendingDeepLink

    /** Records the destination as opened; it stops being pending. */
    fun setLast(destination: DeepLinkDestination) {
        lastVisitedDeepLink = destination
        if (pendingDeepLink == destination) pendingDeepLink = null
    }

    fun consumeLast(): DeepLinkDestination? = lastVisitedDeepLink.also { lastVisitedDeepLink = null }
}
