package destination

/**
 * Where the learn tab goes once access is known: the learn content, the locked-content paywall, or
 * nowhere yet while access is unresolved.
 */
sealed class Destination {
    data object Learn : Destination()
    data object Billing : Destination()
    data object Unresolved : Destination()
}
