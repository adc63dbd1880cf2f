package app.di4

import app.injection.presenter.AchievementUseCase
import com.veltelio.uniwell.app.AppDatabase_Impl
import component.factory.ComponentFactory
import profile.viewmodel.GoalDescriptionViewModel
import dao.ProfileDao

/**
 * The ComponentFactory constructor selects 1; the module constructor selects 0, the profile DAO.
 */
class SubscriptionProvider private constructor(
    val delegate: xs.a_2<*>, val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: ComponentFactory) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._profileDao.value as ProfileDao).also(Ff.a_2::e)

        else -> ((delegate as ComponentFactory).get() as AchievementUseCase).let { GoalDescriptionViewModel(it) }
    }
}
