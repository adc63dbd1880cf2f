package app.intention

import app.deeplink.DeepLinkDestination

/**
 * Singleton deep-link destination with no fields; all references share one instance.
 */
object ObjectIntentionOne : DeepLinkDestination
