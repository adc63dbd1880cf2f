/*
 * Sets an analytics user property to the current splits as "key|value" strings, running on
 * weightProvider. Remote splits are loaded first, then local ones for the split type. Both go to
 * the splits use case, whose resulting map is formatted and sent.
 */
package app.split.usecase

import analytics3.UserProperty
import analytics.Analytics
import app.model5.SplitType
import app.provider3.Providers
import usecase.UseCase

class TrackSplitsUseCase(
    dispatcherProvider: Providers,
    private val analytics: Analytics,
    private val getSplitsUseCase: GetSplitsUseCase,
    private val getRemoteSplitsUseCase: GetRemoteSplitsUseCase,
    private val getLocalSplitsUseCase: GetLocalSplitsUseCase
) : UseCase<Unit, TrackSplitsUseCase.Params>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: Params) {
        val remote = getRemoteSplitsUseCase()
        val local = getLocalSplitsUseCase(GetLocalSplitsUseCase.Params(params.splitType))
        // This local val shadows the field of the same name and holds the returned map.
        val getSplitsUseCase = getSplitsUseCase(GetSplitsUseCase.Params(remote, local))

        // Same format that SplitsFlow emits, e.g. entry exp=B becomes "exp|B".
        val splits = getSplitsUseCase.map { pair: Map.Entry<String, String> -> "${pair.key}|${pair.value}" }
            .toTypedArray()

        analytics.setUserProperty(UserProperty.SplitExpProperty, splits)
    }

    data class Params(val splitType: SplitType)
}
