/*
 * Deep-link destination that holds no data and takes no arguments.
 */
package app.intention

import app.deeplink.DeepLinkDestination

class EmptyIntention : DeepLinkDestination
