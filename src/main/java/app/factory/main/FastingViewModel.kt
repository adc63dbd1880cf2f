package app.factory.main

/** How far the Iterable SDK has been initialized by [IterableManager]. */
enum class FastingViewModel {
    NOT_INITIALIZED,
    PARTIALLY_INITIALIZED,
    FULLY_INITIALIZED,
}
