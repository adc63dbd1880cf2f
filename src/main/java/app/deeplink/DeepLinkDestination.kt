package app.deeplink

/**
 * Where a deep link, push or widget action leads; resolved by DeepLinkResolver and held until a
 * screen handles it.
 */
interface DeepLinkDestination
