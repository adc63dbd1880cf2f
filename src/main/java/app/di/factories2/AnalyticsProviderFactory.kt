package app.di.factories2

import app.analytics4.AnalyticsModule
import app.intercom4.IntercomAuthRepositoryImpl
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase
import diary.datasource.DiaryDataSource
import js.d_2
import js.g_2
import reminder.ReminderRepository

/**
 * Обобщённая фабрика для разнотипных DI-вариаций:
 * - 0: [AnalyticsRepositoryFactory]
 * - 1: DAO сессий дня из [AnalyticsDatabase]
 * - прочие: [IntercomAuthRepositoryImpl]
 */
class AnalyticsProviderFactory<T : Any>(
    private val provider: g_2<*>,
    private val mode: Int,
) : d_2<T> {

    /**
     * The module is only used to pick mode 1; it is not stored.
     */
    constructor(
        analyticsModule: AnalyticsModule,
        provider: g_2<*>,
    ) : this(provider = provider, mode = 1)

    /**
     * Any mode other than 0 or 1 falls through to IntercomAuthRepositoryImpl, so a negative or
     * unknown mode never fails here.
     */
    override fun get(): T {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                AnalyticsRepositoryFactory(provider.get() as ReminderRepository) as T
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (provider.get() as AnalyticsDatabase).daySessionDao().let {
                    // The DAO is passed to Ff.a_2.e before being returned, and the same object is
                    // returned.
                    Ff.a_2.e(it)
                    it as T
                }
            }
            else -> {
                // Here the provider must yield a DiaryDataSource or the cast throws.
                @Suppress("UNCHECKED_CAST")
                IntercomAuthRepositoryImpl(provider.get() as DiaryDataSource) as T
            }
        }
    }

}
