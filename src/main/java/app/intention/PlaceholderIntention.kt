package app.intention

import app.deeplink.DeepLinkDestination

/**
 * Regular class, so equality is by identity despite value always being null.
 */
class PlaceholderIntention : DeepLinkDestination {
    // Never assigned; always null.
    val value: String? = null
}
