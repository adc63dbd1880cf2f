/*
 * Shows the tracking error snackbar and does nothing else.
 */
package recipe.viewmodel

import com.veltelio.uniwell.R

internal suspend fun CookingModeViewModel.trackClickedCoroutine() {

    showSnackBarError(R.string.cooking_mode_track_error)
}
