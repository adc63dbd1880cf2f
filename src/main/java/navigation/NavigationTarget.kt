package navigation

/**
 * Sealed class with three stateless singleton targets, so a when over it can be
 * exhaustive.
 */
sealed class NavigationTarget {
    object SubtypeOne : NavigationTarget()
    object SubtypeTwo : NavigationTarget()
    object SubtypeThree : NavigationTarget()
}
