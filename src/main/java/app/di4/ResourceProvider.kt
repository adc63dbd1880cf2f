/*
 * Creates a FirebaseConfig(0) (index 0) or a BitmapLoader over the application Context (any other
 * index). Unlike the other providers here, delegate is typed as the context factory itself. Both
 * branches resolve the Context from its module instead of calling get().
 */
package app.di4

import app.notification.BitmapLoader
import app.remoteconfig.FirebaseConfig

class ResourceProvider(
    module: Any?,
    val delegate: dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    override fun get(): Any = when (switchIndex) {
        0 -> {
            // The context is resolved but the config does not use it.
            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(delegate.module as dagger.hilt.android.internal.modules.ApplicationContextModule)
            FirebaseConfig(0)
        }

        else -> dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(delegate.module as dagger.hilt.android.internal.modules.ApplicationContextModule).let {
            BitmapLoader(it)
        }
    }
}
