/*
 * Opens the error dialog when the consultation chat reports an error, passing a consultation error
 * model and the home fragment as the destination for the result; the no-error state does nothing.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import app.state.ConsultationChatStatus
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import com.veltelio.uniwell.presentation.home.HomeFragment
import java.io.Serializable

class ErrorDialogCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(status: ConsultationChatStatus) {
        when (status) {
            ConsultationChatStatus.NoError -> Unit
            is ConsultationChatStatus.ConsultationChatError -> {
                val navController = fragment.findNavController()
                val errorModel = ErrorModel.ConsultationError(status.source)
                val bundle = Bundle()
                bundle.putInt("destinationIdForResult", R.id.home_fragment)
                // The model is stored as Parcelable if ErrorModel implements it, and otherwise as
                // Serializable; a type with neither throws UnsupportedOperationException before
                // any navigation.
                if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                    bundle.putParcelable("errorModel", errorModel as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                        throw UnsupportedOperationException(
                            ErrorModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("errorModel", errorModel as Serializable)
                }
                // Navigates with the nav controller found from this fragment, with no navigation
                // options or extras.
                navController.navigate(R.id.errorDialogFragment, bundle, null, null)
            }
        }
    }
}
