package app.intention

import deeplink.DeepLinkDestination

/**
 * Stateless singleton destination; equality checks reduce to a type check.
 */
object ObjectIntentionThree : DeepLinkDestination
