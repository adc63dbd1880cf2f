/*
 * Reports whether the user is in a test group for the given flag's split: it asks the split-group
 * use case for the group and reads its isTestGroup(), running on the weightProvider dispatcher.
 */
package app.split.usecase

import app.features3.FeatureFlag
import app.provider3.Providers
import usecase.UseCase

class IsSplitEnabledUseCase(
    dispatcherProvider: Providers,
    private val getSplitGroupUseCase: GetSplitGroupUseCase,
) : UseCase<Boolean, IsSplitEnabledUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: Params): Boolean {
        return getSplitGroupUseCase(GetSplitGroupUseCase.Params(params.split))
            .isTestGroup()
    }

    class Params(
        val split: FeatureFlag,
    )
}
