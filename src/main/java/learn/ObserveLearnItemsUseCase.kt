package learn

import app.data.source.UserDataSource
import app.learn.LearnItem
import app.provider.DispatcherProvider
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

/*
 * Returns a flow containing all of the Learn items.
 */
internal class ObserveLearnItemsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val learnRepository: UserDataSource
) : FlowUseCase<List<LearnItem>>(dispatcherProvider.weightedIO) {

    /**
     * The flow comes straight from the repository, and no filtering or mapping is applied to it
     * here.
     */
    override fun observe(): Flow<List<LearnItem>> = learnRepository.getSettings()
}
