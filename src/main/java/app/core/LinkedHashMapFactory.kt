package app.core

/** Factory for creating a new empty [LinkedHashMap]. */
internal object LinkedHashMapFactory : Function0<LinkedHashMap<Any, Any>> {
    /**
     * Returns a new map on each call, so callers never share one.
     */
    override fun invoke(): LinkedHashMap<Any, Any> = LinkedHashMap()
}
