package app.listeners

/** Receives each value a producer hands on. */
fun interface ResultListener<T> {
    fun invoke(value: T)
}
