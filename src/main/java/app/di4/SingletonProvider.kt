package app.di4

import javax.inject.Provider

/**
 * Holds one binding of the graph: the wrapped provider runs on the first get only, and every later
 * get returns that same instance.
 */
class SingletonProvider(private val factory: Provider<*>) : Provider<Any?> {

    @Volatile
    private var instance: Any? = UNSET

    override fun get(): Any? {
        var result = instance
        if (result === UNSET) {
            synchronized(this) {
                result = instance
                if (result === UNSET) {
                    result = factory.get()
                    instance = result
                }
            }
        }
        return result
    }

    private companion object {
        val UNSET = Any()
    }
}
