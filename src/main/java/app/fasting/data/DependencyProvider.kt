/*
 * Picks one of four constructions by integer id and casts the one wrapped provider to the type
 * that case expects, so a provider that does not match its id fails only when get runs. Id 0
 * builds a repository over the API, 1 a view model, 2 the diary DAO taken from the database, and
 * any other id a private preferences file.
 */
package app.fasting.data

import android.content.Context
import app.context.ContextProvider
import com.veltelio.uniwell.app.AppDatabase
import fasting.history.api.SolriNexApi
import dagger.internal.Factory
import javax.inject.Provider
import learn.StreakRepo
import recipe.viewmodel.IngredientsListViewModel

// Builds the dependency selected by id from the wrapped provider.
class DependencyProvider(
    private val provider: Provider<*>,
    private val id: Int
) : Factory<Any> {
        override fun get(): Any {
            // Cases 0 and 1 build a new object on every call, and nothing is cached here.
            return when (id) {
                0 -> {
                    val solriNexApi = (provider as Provider<SolriNexApi>).get()
                    SolriNexRepositoryImpl(solriNexApi)
                }
                1 -> {
                    val getFlasksUseCase = (provider as StreakRepo).get()
                    IngredientsListViewModel(getFlasksUseCase)
                }
                2 -> {
                    val appDatabase = provider.get() as AppDatabase
                    appDatabase.diaryDao()
                }
                else -> {
                    val context = (provider as ContextProvider).get()
                    context.getSharedPreferences("achievements_preferences", Context.MODE_PRIVATE)
                }
            }
        }


}
