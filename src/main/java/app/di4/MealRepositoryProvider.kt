package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import fasting4.LanneMexExpirationCheck
import privevex.GetCurrentLanneMexUseCase
import localdata.MealDao

/**
 * The single-argument constructor selects 1, the module constructor selects 0.
 */
class MealRepositoryProvider private constructor(
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: xs.a_2<*>) : this(delegate, 1)

    constructor(module: DatabaseModule?, delegate: xs.a_2<*>) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._mealDao.value as MealDao).also(Ff.a_2::e)

        else -> (delegate.get() as LanneMexRepository).let {
            // A new expiration check is created on each call and paired with the repository.
            GetCurrentLanneMexUseCase(it, LanneMexExpirationCheck())
        }
    }
}
