package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.RecipeDao
import mappers.ItemMapper
import mappers.ItemMapperProvider
import mappers.ItemModelMapper
import user.personaldata.api.PersonalDataApi

/**
 * Index 1 comes from the ItemMapperProvider constructor; 0 and 2 need the primary constructor.
 */
class ApiServiceProvider(
    module: Any?,
    val delegate: xs.a_2<*>,
    val switchIndex: Int
) : js.d_2<Any> {

    constructor(delegate: ItemMapperProvider) : this(null, delegate, 1)

    override fun get(): Any = when (switchIndex) {
        0 -> ((delegate.get() as AppDatabase_Impl)._recipeDao.value as RecipeDao).also(Ff.a_2::e)

        1 -> ((delegate as ItemMapperProvider).get() as ItemMapper).let { ItemModelMapper(it) }

        else -> (C0.K0_2.c(
            (delegate as js.b_2<*>).get() as Zu.A_2, "retrofit", PersonalDataApi::class.java, "create(...)"
        ) as PersonalDataApi).also(Ff.a_2::e)
    }
}
