package app.intention

import app.deeplink.DeepLinkDestination

/**
 * Singleton deep-link destination without data; every use refers to one instance.
 */
object ObjectIntentionThree : DeepLinkDestination
