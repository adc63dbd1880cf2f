package app.intention

import deeplink.DeepLinkDestination

/**
 * Singleton destination without data; one instance for the whole process.
 */
object ObjectIntentionTen : DeepLinkDestination
