/*
 * Deep-link destination that carries a single required token string.
 */
package app.intention

import app.deeplink.DeepLinkDestination

class AuthTokenIntention(val token: String) : DeepLinkDestination
