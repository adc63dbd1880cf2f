/*
 * Keeps one pending deep-link destination in memory: setPending overwrites it, pending reads it,
 * and setLast discards it.
 */
package intention

import app.deeplink.DeepLinkDestination
import app.preferences2.ValueHolder

class IntentionHolder : ValueHolder {

    var intention: DeepLinkDestination? = null

    override fun setPending(intention: DeepLinkDestination) {
        this.intention = intention
    }

    override val pending: DeepLinkDestination?
        get() = intention

    override fun setLast(intention: DeepLinkDestination) {
        // Clears the pending intention
        this.intention = null
    }
}
