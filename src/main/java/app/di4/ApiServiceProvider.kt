/*
 * Switches on switchIndex to hand out the RecipeDao from AppDatabase_Impl (0), an ItemModelMapper
 * wrapping the mapper from ItemMapperProvider (1), or a PersonalDataApi created from Retrofit (any
 * other index). The one-argument constructor fixes index 1.
 */
package app.di4

import com.veltelio.uniwell.app.AppDatabase_Impl
import localdata.RecipeDao
import mappers.ItemMapper
import mappers.ItemMapperProvider
import mappers.ItemModelMapper
import user.personaldata.api.PersonalDataApi

class ApiServiceProvider(
    module: Any?,
    val delegate: javax.inject.Provider<*>,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: ItemMapperProvider) : this(null, delegate, 1)

    override fun get(): Any = when (switchIndex) {
        // checkNotNullFromProvides throws if the DAO field yields null, so a null is never
        // returned to Dagger.
        0 -> ((delegate.get() as AppDatabase_Impl)._recipeDao.value as RecipeDao).also(dagger.internal.Preconditions::checkNotNullFromProvides)

        1 -> ((delegate as ItemMapperProvider).get() as ItemMapper).let { ItemModelMapper(it) }

        else -> (support.HashHelper.createService(
            (delegate as dagger.internal.Provider<*>).get() as retrofit2.Retrofit, "retrofit", PersonalDataApi::class.java, "create(...)"
        ) as PersonalDataApi).also(dagger.internal.Preconditions::checkNotNullFromProvides)
    }
}
