package deeplink

import app.deeplink.DeepLinkDestination
import app.preferences2.ValueHolder

/**
 * Holds the deep link that the home shell received until a screen opens it, and the last one that
 * a screen opened. It is also the [ValueHolder] that the launcher and the sign-in screens keep a
 * link in, so one instance carries a link from the launcher to the home shell.
 */
class DeepLinkManager : ValueHolder {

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

    override val pending: DeepLinkDestination?
        get() = pendingDeepLink

    override fun setPending(deepLink: DeepLinkDestination) = handle(deepLink)

    @JvmName("getPendingDestination")
    fun getPending(): DeepLinkDestination? = pendingDeepLink

    fun currentDestination(): DeepLinkDestination? = pendingDeepLink

    /** Records the destination as opened; it stops being pending. */
    override fun setLast(destination: DeepLinkDestination) {
        lastVisitedDeepLink = destination
        if (pendingDeepLink == destination) pendingDeepLink = null
    }

    fun consumeLast(): DeepLinkDestination? = lastVisitedDeepLink.also { lastVisitedDeepLink = null }
}
