package app.provider

import component.factory.FastingCurrentRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// One factory serving several bindings; kind selects which one get() builds.
class ProviderFactory(
    // Module instance; none of the bindings needs it.
    module: Any?,
    private val source: javax.inject.Provider<*>,
    private val kind: Int,
) : Factory<Any> {

    /**
     * Single-argument form selects kind 0, so get() yields a RepositoryHolder.
     */
    constructor(source: javax.inject.Provider<*>) : this(null, source, 0)

    /**
     * Any kind other than 0 or 1 falls to the ServerAnalyticsDatabase branch.
     */
    override fun get(): Any = when (kind) {
        0 -> RepositoryHolder(source.get() as FastingCurrentRepository)
        1 -> {
            // source provides the AppDatabase
            val db = source.get() as com.veltelio.uniwell.app.AppDatabase
            // Casting to AppDatabase_Impl throws ClassCastException if source yields another
            // AppDatabase subclass; a null DAO fails the precondition check.
            Preconditions.checkNotNullFromProvides((db as com.veltelio.uniwell.app.AppDatabase_Impl).lazyMapScoreDao.value)
        }
        else -> {
            // source is a Dagger Provider of the ServerAnalyticsDatabase
            val db = (source as Provider<*>).get() as com.veltelio.uniwell.core.server.analytics.data.db.ServerAnalyticsDatabase
            // Throws if serverAnalyticsDao() returns null, as a provides method must not.
            Preconditions.checkNotNullFromProvides(db.serverAnalyticsDao())
        }
    }
}
