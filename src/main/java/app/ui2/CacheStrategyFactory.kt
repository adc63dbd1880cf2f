package app.ui2

/**
 * Memory-cache hits get no transition; others share one lazily created transition of length size.
 * onlyLocal treats every source as local.
 */
class CacheStrategyFactory(val size: Int, val onlyLocal: Boolean) :
    no.d_2 {
    var cache: no.a_2? = null
    override fun a(dataSource: Sn.a_2): no.c_2 {
        val s = if (onlyLocal) {
            Sn.a_2.LOCAL
        } else dataSource
        return when (s) {
            Sn.a_2.MEMORY_CACHE -> {
                // no transition for images from the memory cache
                no.b_2.a
            }

            else -> {
                // Created once and reused across loads.
                if (cache == null) {
                    cache = no.a_2(size)
                }
                cache!!
            }
        }
    }
}
