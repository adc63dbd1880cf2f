/*
 * Reports true unless the split group looked up for FeatureFlag.LearnTabRemoval is the test group,
 * so members of that test group get false and everyone else gets true.
 */
package learn

import app.features3.FeatureFlag
import app.provider3.Providers
import app.split.usecase.GetSplitGroupUseCase
import usecase.SuspendUseCase

class IsLearnTabAvailableUseCase(
    dispatcherProvider: Providers,
    private val getSplitGroupUseCase: GetSplitGroupUseCase,
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        return !getSplitGroupUseCase(
            GetSplitGroupUseCase.Params(FeatureFlag.LearnTabRemoval)
        ).isTestGroup()
    }
}
