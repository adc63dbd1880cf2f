/*
 * Singleton deep-link destination named OpenIntercomChatIntention, holding no data.
 */
package app.chat.intention

import app.deeplink.DeepLinkDestination

data object OpenIntercomChatIntention : DeepLinkDestination
