/*
 * Data-class deep-link destination whose articleId defaults to null when it is omitted.
 */
package app.intention

import app.deeplink.DeepLinkDestination

data class OpenArticleIntention(val articleId: String? = null) : DeepLinkDestination
