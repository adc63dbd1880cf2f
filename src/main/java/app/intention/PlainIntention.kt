/*
 * Deep-link destination that holds no data and takes no constructor arguments.
 */
package app.intention

import app.deeplink.DeepLinkDestination

class PlainIntention : DeepLinkDestination
