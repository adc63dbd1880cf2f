package app.destination

/**
 * Where the welcome screen goes next: the paywall, the quiz, or on to the sign-up quiz without a
 * paywall.
 */
sealed class Destination {
    data object Paywall : Destination()
    data object Quiz : Destination()
    data object ActionOnly : Destination()
}
