/*
 * get() builds one of four objects, chosen by caseIndex, from the value its delegate provider
 * yields. Cases 0 and 2 and the fallback wrap that value in a new object on each call. Case 1 asks
 * the AppDatabase for its features-availability dao. The secondary constructor drops the module
 * and fixes the index at 1.
 */
package app.settings

import achievements.AchievementsNewViewModel
import achievements.usecases.ObserveAchievementsUseCase
import app.di4.ModuleRegistry
import app.fasting.repository.LanneMexRepository
import fastingplan.ClearCurrentLanneMexUseCase
import app.preferences.AppPreferences
import com.veltelio.uniwell.app.AppDatabase
import features.availability.FeaturesAvailabilityDao
import dagger.internal.Factory
import learn.FeedRepository
import javax.inject.Provider

class SwitchingProvider(
    private val delegate: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any?> {

    // The module instance is not kept; this form always serves the database case.
    constructor(module: ModuleRegistry, provider: Provider<*>) : this(provider, 1)

    /**
     * Each call reads the delegate again, so nothing is cached between calls.
     */
    override fun get(): Any? {
        val value =
            when (caseIndex) {
                0 -> {
                    val dep: AppPreferences = (delegate.get() as AppPreferences)
                    DateRangeSettings(dep)
                }
                // The dao goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
                1 -> {
                    val dep: AppDatabase = (delegate.get() as AppDatabase)
                    val dao: FeaturesAvailabilityDao = dep.featuresAvailabilityDao()
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao)
                    dao
                }
                2 -> {
                    val dep: LanneMexRepository = delegate.get() as LanneMexRepository
                    ClearCurrentLanneMexUseCase(dep)
                }
                else -> {
                    val dep: ObserveAchievementsUseCase = ((delegate as FeedRepository).get() as ObserveAchievementsUseCase)
                    AchievementsNewViewModel(dep)
                }
            }
        return value
    }
}
