package app.intention

import deeplink.DeepLinkDestination

/**
 * Singleton destination; holds no arguments, one shared instance app-wide.
 */
object ObjectIntentionFour : DeepLinkDestination
