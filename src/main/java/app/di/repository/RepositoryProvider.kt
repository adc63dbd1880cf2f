/*
 * Builds one of six objects on demand from one untyped dependency, with the integer id picking the
 * branch and so the type that dependency must have. Branch 1 reads two app strings into a new
 * LokaliseConfig. Branch 2 returns the DAO handed out by AppDatabase. The other branches construct
 * a new object on each call.
 */
package app.di.repository

import app.context.ContextProvider
import app.core.DefaultConfiguration
import dagger.Lazy
import dagger.internal.Factory
import javax.inject.Provider
import app.di4.AppModuleHolder
import app.di4.GoalDaoProvider
import app.injection.presenter.ProfileDataFactory
import app.lokalise.LokaliseConfig
import app.mapper3.RecipeChangeIngredientListMapper
import app.mapper3.RecipeChangeIngredientMapper
import app.module.AppModule
import app.productaccess.ProductAccessApi
import dagger.internal.Preconditions
import com.veltelio.uniwell.app.AppDatabase
import guidance2.GaldaRaGuidanceHelper
import lesson.viewmodel.GaldaRaViewModel

/**
 * Provider that builds the repository dependency selected by [id] from [dependency].
 */
class RepositoryProvider(val dependency: Any?, val id: Int) : Provider<Any?> {

    /**
     * Discards module and stores provider as the dependency; id still selects the branch, so
     * provider must match the type that branch expects.
     */
    constructor(module: Any?, provider: Lazy<*>, id: Int) : this(provider, id)

    override fun get(): Any? {
        return when (id) {
            0 -> {
                val api = (dependency as Factory<*>).get() as ProductAccessApi
                ApiRepositoryAdapter(api)
            }
            1 -> {
                // The context comes from the static provideContext call on the holder that the
                // ContextProvider exposes, not from ContextProvider.get.
                val context = ContextProvider.provideContext((dependency as ContextProvider).provider as AppModuleHolder)
                // Both strings come from app resources by numeric id; their order is the order
                // LokaliseConfig receives them.
                val string = context.getString(2132018782)
                val string2 = context.getString(2132018781)
                LokaliseConfig(string, string2)
            }
            2 -> {
                val database = (dependency as Lazy<*>).get() as AppDatabase
                val value = database.workout2Dao()
                // Rejects a null DAO with NullPointerException instead of returning it.
                Preconditions.checkNotNullFromProvides(value)
                value
            }
            3 -> {
                val guidanceHelper = (dependency as ProfileDataFactory).get() as GaldaRaGuidanceHelper
                GaldaRaViewModel(guidanceHelper = guidanceHelper)
            }
            4 -> {
                // The cast only checks that dependency is an AppModule and throws
                // ClassCastException otherwise; the value itself is never used.
                dependency as AppModule
                DefaultConfiguration()
            }
            else -> {
                val mapper = (dependency as GoalDaoProvider).get() as RecipeChangeIngredientMapper
                RecipeChangeIngredientListMapper(mapper)
            }
        }
    }
}
