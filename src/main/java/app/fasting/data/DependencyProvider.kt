package app.fasting.data

import android.content.Context
import app.context.ContextProvider
import com.veltelio.uniwell.app.AppDatabase
import fasting.history.api.SolriNexApi
import js.d_2
import js.g_2
import learn.StreakRepo
import recipe.viewmodel.IngredientsListViewModel
import xs.a_2

// Builds the dependency selected by id from the wrapped provider.
class DependencyProvider(
    private val provider: a_2<*>,
    private val id: Int
) : d_2<Any> {
        /**
         * Casts follow the id, so a provider of the wrong type for an id fails with
         * ClassCastException here.
         */
        override fun get(): Any {
            return when (id) {
                0 -> {
                    val solriNexApi = (provider as g_2<SolriNexApi>).get()
                    SolriNexRepositoryImpl(solriNexApi)
                }
                1 -> {
                    val getFlasksUseCase = (provider as StreakRepo).get()
                    IngredientsListViewModel(getFlasksUseCase)
                }
                2 -> {
                    // Here the value is cast rather than the provider, so the provider must yield
                    // an AppDatabase.
                    val appDatabase = provider.get() as AppDatabase
                    appDatabase.diaryDao()
                }
                else -> {
                    val context = (provider as ContextProvider).get()
                    // MODE_PRIVATE keeps the file readable only by this app.
                    context.getSharedPreferences("achievements_preferences", Context.MODE_PRIVATE)
                }
            }
        }


}
