/*
 * Contract for holding a pending deep-link destination and recording the last one.
 */
package app.preferences2

import app.deeplink.DeepLinkDestination

interface ValueHolder {

  val pending: DeepLinkDestination?

  fun setPending(deepLink: DeepLinkDestination)

  fun setLast(deepLink: DeepLinkDestination)
}
