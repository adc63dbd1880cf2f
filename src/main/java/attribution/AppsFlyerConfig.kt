package attribution

/**
 * Settings the attribution SDK starts with: the developer key of this app.
 */
class AppsFlyerConfig(val afDevKey: String)
