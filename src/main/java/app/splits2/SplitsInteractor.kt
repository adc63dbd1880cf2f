package app.splits2

import app.auth.datasource.UserDataSyncDataSource
import app.model5.SplitType
import app.split.usecase.InsertSplitsUseCase
import app.split.usecase.TrackSplitsUseCase

class SplitsInteractor(
    private val insertSplitsUseCase: InsertSplitsUseCase,
    private val trackSplitsUseCase: TrackSplitsUseCase
) : UserDataSyncDataSource {

    /**
     * Syncing a split type only triggers tracking for that type.
     */
    override suspend fun syncUserData(type: SplitType) {
        trackSplitsUseCase.execute(TrackSplitsUseCase.Params(type))
    }

    /**
     * Null values in the map are passed straight through to the insert use case.
     */
    override suspend fun saveUserIds(ids: Map<SplitType, String?>) {
        // Splits are stored by name; a null id is kept as an empty value.
        insertSplitsUseCase.execute(InsertSplitsUseCase.Params(ids.entries.associate { it.key.name to it.value.orEmpty() }))
    }
}
