/*
 * Exposes the repository's getSettings flow of LearnItem lists unchanged; execute itself is not a
 * suspend function and returns the flow without collecting it.
 */
package learn

import app.data.source.UserDataSource
import app.learn.LearnItem
import app.provider3.Providers
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

/*
 * Returns a flow containing all of the Learn items.
 */
internal class ObserveLearnItemsUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase<List<LearnItem>>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<List<LearnItem>> = learnRepository.getSettings()
}
