package app.intention

import app.deeplink.DeepLinkDestination

/**
 * Singleton deep-link destination with no data; every reference shares one instance.
 */
object ObjectIntentionNine : DeepLinkDestination
