package app.diary.state

import app.ui2.LoadResult
import common.SnackbarText

/** A failed diary load handed to the screen with the action that retries it. */
class DiaryErrorEvent(val result: LoadResult, val retry: () -> Unit) {
    /** Shown as a snackbar: the no-internet text when offline, the generic error text otherwise. */
    val message: SnackbarText
        get() = if (result == LoadResult.NoInternet) SnackbarText.Primary else SnackbarText.Secondary

    /** The snackbar's action retries the load. */
    fun onAction() = retry()
}
