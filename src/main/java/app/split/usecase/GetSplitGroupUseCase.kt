/*
 * Decides whether a FeatureFlag puts the user in TestA or Control. It treats consultation values
 * as remote splits, and the Unimeal and MadMuscles repository params as local splits. It resolves
 * both through GetSplitsUseCase, looks up the flag's key, logs the chosen group and returns it.
 */
package app.split.usecase

import app.consultation.ConsultationConfigProvider
import app.features3.FeatureFlag
import logging.Logger
import app.model5.SplitType
import app.provider3.Providers
import app.remote.RemoteSource
import usecase.UseCase

class GetSplitGroupUseCase(
    dispatcherProvider: Providers,
    private val getSplitsUseCase: GetSplitsUseCase,
    private val splitsRepository: RemoteSource,
    private val consultationConfigProvider: ConsultationConfigProvider
) :
    UseCase<SplitGroup, GetSplitGroupUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: Params): SplitGroup {
        val remoteSplits = consultationConfigProvider.fetchAll()
        val madMusclesSplits = splitsRepository.getParams(SplitType.MadMuscles)
        // MadMuscles entries override Unimeal ones
        val localSplits =
            splitsRepository.getParams(SplitType.Unimeal) + madMusclesSplits
        val allSplits = getSplitsUseCase(GetSplitsUseCase.Params(remoteSplits, localSplits))
        val split = parameters.split
        // A missing key yields null, which never equals the expected string, so an absent split
        // lands in Control.
        val splitValue = allSplits[split.key]
        // This when has no else branch, so it compiles only while its branches cover every
        // FeatureFlag; a new flag needs a branch here.
        return when (split) {
            FeatureFlag.UmAchievements, FeatureFlag.LearnTabRemoval, FeatureFlag.HelpReorganization -> {
                // Only the exact string "1" selects TestA; values like "0", "true" or null give
                // Control.
                return (if (splitValue == KEY_UM_ACHIEVEMENTS_ON) SplitGroup.TestA else SplitGroup.Control).apply {
                    Logger.log("Split ${split.key} is in $this group")
                }
            }

        }
    }

    class Params(
        val split: FeatureFlag,
    )

    companion object {
        private const val KEY_UM_ACHIEVEMENTS_ON = "1"
    }
}
