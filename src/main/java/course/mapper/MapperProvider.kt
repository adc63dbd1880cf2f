/*
 * Dagger factory: id 0 builds a SlideContentItemMapper and any other id builds an
 * AnalyticsRemoteDataSource.
 */
package course.mapper

import app.analytics.datasource.AnalyticsRemoteDataSource
import data.api.AnalyticsApi
import dagger.internal.Factory
import javax.inject.Provider

class MapperProvider(
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {

    // The id selects which binding this factory creates.
    override fun get(): Any {
        return when (id) {
            // Id 0 needs the provider to be an IngredientEditItemProvider that yields a
            // LetterCardModelMapper. The ButtonItemMapper is created new on each call.
            0 -> SlideContentItemMapper(
                wordModelMapper = (provider as IngredientEditItemProvider).get() as LetterCardModelMapper,
                buttonItemMapper = ButtonItemMapper()
            )
            else -> AnalyticsRemoteDataSource(provider.get() as AnalyticsApi)
        }
    }
}
