/*
 * A Dagger Factory whose get builds one of three unrelated objects from a single untyped Provider.
 * The object is chosen by an integer mode that is fixed at construction. The caller must pick a T
 * that matches the mode, because every branch ends in an erased cast to T. A mismatch therefore
 * fails only where the result is used.
 */
package app.di.factories2

import app.analytics4.AnalyticsModule
import app.intercom4.IntercomAuthRepositoryImpl
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase
import diary.datasource.DiaryDataSource
import dagger.internal.Factory
import javax.inject.Provider
import reminder.ReminderRepository

/**
 * Обобщённая фабрика для разнотипных DI-вариаций:
 * - 0: [AnalyticsRepositoryFactory]
 * - 1: DAO сессий дня из [AnalyticsDatabase]
 * - прочие: [IntercomAuthRepositoryImpl]
 */
class AnalyticsProviderFactory<T : Any>(
    private val provider: Provider<*>,
    private val mode: Int,
) : Factory<T> {

    /**
     * Always selects mode 1, so the provider must yield an AnalyticsDatabase. Modes 0 and above 1
     * can be reached only through the primary constructor.
     */
    constructor(
        analyticsModule: AnalyticsModule,
        provider: Provider<*>,
    ) : this(provider = provider, mode = 1)

    /**
     * Each call invokes provider.get() again, so nothing is cached here. Casting the provided
     * value to a concrete type is checked and throws ClassCastException on a wrong type.
     */
    override fun get(): T {
        return when (mode) {
            // Builds a new AnalyticsRepositoryFactory around the provided ReminderRepository on
            // every call.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                AnalyticsRepositoryFactory(provider.get() as ReminderRepository) as T
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (provider.get() as AnalyticsDatabase).daySessionDao().let {
                    // The DAO is passed to dagger.internal.Preconditions.checkNotNullFromProvides before being returned, and the same object is
                    // returned.
                    dagger.internal.Preconditions.checkNotNullFromProvides(it)
                    it as T
                }
            }
            else -> {
                // Any mode other than 0 or 1, for example 2 or -1, lands here and needs a
                // DiaryDataSource from the provider.
                @Suppress("UNCHECKED_CAST")
                IntercomAuthRepositoryImpl(provider.get() as DiaryDataSource) as T
            }
        }
    }

}
