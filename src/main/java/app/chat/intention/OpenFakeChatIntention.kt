/*
 * Singleton deep-link destination for the fake chat, carrying no data.
 */
package app.chat.intention

import app.deeplink.DeepLinkDestination

data object OpenFakeChatIntention : DeepLinkDestination
