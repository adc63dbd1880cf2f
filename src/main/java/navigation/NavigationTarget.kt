package navigation

/**
 * Internal sealed class with three stateless singleton targets, so a when over it can be
 * exhaustive.
 */
internal sealed class NavigationTarget {
    object SubtypeOne : NavigationTarget()
    object SubtypeTwo : NavigationTarget()
    object SubtypeThree : NavigationTarget()
}
