/*
 * Builds one of four dependencies on each get(), casting source to the type that kind expects.
 * Kind 0 gives an InAppProductsApi from a Retrofit held in a DoubleCheck, 1 gives a
 * StateRepository from a lazily obtained AppDatabase, 2 gives a DetailedChartViewModel, and any
 * other value gives a DisplayDensityProvider.
 */
package di.modules

import app.dao.StateRepository
import app.display.DisplayDensityProvider
import app.context.ContextProvider
import profile.viewmodel.DetailedChartViewModel
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.di4.AppModuleHolder
import retrofit2.Retrofit
import dagger.internal.Preconditions
import products.api.InAppProductsApi
import app.injection.presenter.ObserveUserProfileUseCase
import app.injection.presenter.PresenterFactoryE
import dagger.Lazy

// kind selects which dependency get() builds; module is accepted but not used.
class DataProviderFactory(
    module: Any?,
    val source: Any,
    val kind: Int,
) : Provider<Any> {

    /**
     * In this form, source is a Provider and module is null.
     */
    constructor(source: Provider<*>, kind: Int) : this(null, source, kind)

    override fun get(): Any {
        when (kind) {
            0 -> {
                // A source of the wrong type throws ClassCastException here, and the same holds in
                // each branch.
                val retrofit = (source as DoubleCheck<*>).get() as Retrofit
                val api = retrofit.create(InAppProductsApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                return api
            }
            1 -> {
                val database = (source as Lazy<*>).get() as AppDatabase
                val repository = (database as AppDatabase_Impl).lazyStateRepository.value as StateRepository
                Preconditions.checkNotNullFromProvides(repository)
                return repository
            }
            2 -> {
                val useCase = (source as PresenterFactoryE).get() as ObserveUserProfileUseCase
                // A new view model is built on each call, and nothing is cached here.
                return DetailedChartViewModel(useCase)
            }
            else -> {
                val context = ContextProvider.provideContext(
                    (source as ContextProvider).provider as AppModuleHolder
                )
                return DisplayDensityProvider(context)
            }
        }
    }
}
