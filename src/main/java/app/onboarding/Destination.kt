/*
 * Sealed set of exactly two navigation targets, each a singleton object.
 */
package app.onboarding

sealed class Destination {
    data object Onboarding : Destination()
    data object Home : Destination()
}
