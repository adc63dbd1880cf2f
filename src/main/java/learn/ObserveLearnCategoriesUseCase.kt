/*
 * Exposes the repository's getMetadataStore flow of ContentType lists unchanged as a FlowUseCase,
 * handing the provider's weightProvider to the base class.
 */
package learn

import app.data.source.UserDataSource
import app.explore.ContentType
import app.provider3.Providers
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

/*
 * Returns a Flow to observe all Learn categories.
 */
internal class ObserveLearnCategoriesUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase<List<ContentType>>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<List<ContentType>> = learnRepository.getMetadataStore()
}
