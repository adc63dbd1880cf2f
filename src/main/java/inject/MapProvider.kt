package inject

import javax.inject.Provider

/**
 * Provider of a map that callers may also read directly through [map].
 */
class MapProvider(@JvmField val map: Map<*, *>) : Provider<Map<*, *>> {
    override fun get(): Map<*, *> = map
}
