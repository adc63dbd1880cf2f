package routes

import app.deeplink.DeepLinkDestination

/** A deep link that is handled once: its extra is removed from the intent that carried it. */
data object ConsumableDeepLink : DeepLinkDestination
