package time

import dagger.Lazy

/**
 * Holds the worker factories map that BindingProvider hands to MapWorkerFactory.
 */
class MapHolder(@JvmField val workerFactories: Map<*, *>) : Lazy<Map<*, *>> {
    override fun get(): Map<*, *> = workerFactories
}
