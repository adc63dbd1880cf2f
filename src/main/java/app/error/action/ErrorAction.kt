/*
 * Parcelable error actions, each carrying the ErrorModel they act on.
 */
package app.error.action

import android.os.Parcelable
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over TryAgain and Close is exhaustive.
 */
sealed class ErrorAction: Parcelable {
    @Parcelize
    data class TryAgain(val errorModel: ErrorModel): ErrorAction()
    @Parcelize
    data class Close(val errorModel: ErrorModel): ErrorAction()


}
