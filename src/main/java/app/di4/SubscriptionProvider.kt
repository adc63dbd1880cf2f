/*
 * Returns the ProfileDao from AppDatabase_Impl (index 0, DatabaseModule constructor) or a
 * GoalDescriptionViewModel over the AchievementUseCase that ComponentFactory.get() returns (index
 * 1, ComponentFactory constructor). That constructor passes its argument as delegate, so
 * ComponentFactory must be a javax.inject.Provider.
 */
package app.di4

import app.injection.presenter.AchievementUseCase
import com.veltelio.uniwell.app.AppDatabase_Impl
import component.factory.ComponentFactory
import profile.viewmodel.GoalDescriptionViewModel
import dao.ProfileDao

class SubscriptionProvider private constructor(
    val delegate: javax.inject.Provider<*>, val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: ComponentFactory) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: javax.inject.Provider<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._profileDao.value as ProfileDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        else -> ((delegate as ComponentFactory).get() as AchievementUseCase).let { GoalDescriptionViewModel(it) }
    }
}
