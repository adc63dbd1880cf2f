/*
 * Returns the user data source's getPreferenceStore stream, typed as a list of Category, as this
 * use case's flow without transformation.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import app.search.Category
import usecase.FlowUseCase

class ObserveLearnArticlesUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : FlowUseCase<List<Category>>(dispatcherProvider.weightProvider) {

    override fun execute() = learnRepository.getPreferenceStore()
}
