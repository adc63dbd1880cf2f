package app.splash2

/**
 * Build flags of the splash: with Firebase enabled, the start waits for the remote-config version
 * check before it routes.
 */
class BuildConfiguration(val isFirebaseEnabled: Boolean)
