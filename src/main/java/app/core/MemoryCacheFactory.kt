/*
 * Creates a BitmapPool from one fifth of the runtime's maximum heap bytes, e.g. 268435456 / 5 =
 * 53687091.
 */
package app.core

object MemoryCacheFactory : () -> BitmapPool {
    override fun invoke(): BitmapPool = BitmapPool(((Runtime.getRuntime().maxMemory() / 5).toInt()))
}
