/*
 * Singleton deep-link destination for the consultation paywall, carrying no data.
 */
package app.chat.intention

import app.deeplink.DeepLinkDestination

data object OpenConsultationPaywallIntention : DeepLinkDestination
