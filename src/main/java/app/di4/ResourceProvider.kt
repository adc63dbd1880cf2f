package app.di4

import app.notification.BitmapLoader
import app.remoteconfig.FirebaseConfig

/**
 * Both branches resolve the context from delegate.b.
 */
class ResourceProvider(
    module: Any?,
    val delegate: Ie.a_2,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any = when (switchIndex) {
        0 -> {
            // The context is resolved but the config does not use it.
            Ie.a_2.a(delegate.b as Ta.a_2)
            FirebaseConfig(0)
        }

        else -> Ie.a_2.a(delegate.b as Ta.a_2).let {
            BitmapLoader(it)
        }
    }
}
