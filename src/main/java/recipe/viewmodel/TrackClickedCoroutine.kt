package recipe.viewmodel

internal suspend fun CookingModeViewModel.trackClickedCoroutine() {

    // Only shows an error snackbar; nothing is tracked here.
    showSnackBarError(2132018892)
}
