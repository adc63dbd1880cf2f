package app.intention

import deeplink.DeepLinkDestination

/**
 * Singleton destination without parameters; compare with equality or identity interchangeably.
 */
object ObjectIntentionTwo : DeepLinkDestination
