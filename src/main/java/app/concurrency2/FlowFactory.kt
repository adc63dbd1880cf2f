/*
 * Declares a factory contract with six methods. One gives an empty cache, one builds a computed
 * value from a collector, optional state and events, and four wrap a lambda into storage mapping
 * objects.
 */
package app.concurrency2

import app.state.StateHolder

interface FlowFactory {
    fun emptyFlow(): Storage.Cache
    /**
     * The state argument may be null.
     */
    fun createFlow(
        collector: Collector,
        state: StateHolder.State?,
        events: Events
    ): ComputedValue
    fun mapToState(transform: (Any?) -> Any?): Storage.StateMapping
    fun mapToOptional(transform: (Any?) -> Any?): Storage.OptionalMapping
    fun mapToDefault(block: () -> Any?): Storage.DefaultValue
    fun mapToFallback(block: () -> Any?): Storage.FallbackValue
}
