/*
 * Deletes one weight-history record by id and sends any thrown failure to showNoInternetError
 * instead of rethrowing it.
 */
package profile.viewmodel

import app.injection.presenter.DeleteHistoryRecordUseCase

internal suspend fun WeightHistoryViewModel.onDeleteHistoryRecord(recordId: String) {
    runCatching {
        deleteHistoryRecordUseCase.execute(DeleteHistoryRecordUseCase.DeleteHistoryRecordParams(recordId))
    }.onFailure {
        showNoInternetError(it)
    }
}
