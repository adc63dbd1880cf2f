/*
 * Holds the state of the meal-photo analysis screen and turns screen actions into state changes,
 * analytics events and one-shot signals. setArgs records the photo once and starts InitCoroutine,
 * which decodes the photo, puts it into uiState and launches StartMealAnalyzingLambda. A retry
 * repeats that launch using the kept scaledImage. analysisJob and retryJob are event channels that
 * consumers read through analysisFlow and retryFlow. loadingState is raised by back navigation
 * while isCancelled is set and lowered when the cancel dialog is dismissed.
 */
package scanmeal.analyzing

import analytics.Analytics
import analytics.events.FoodRecognitionErrorShown
import analytics.events.PhotoAnalysisScreenClosed
import analytics.events.PhotoAnalysisScreenShown
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files2.ReadFileUseCase
import androidx.compose.ui.graphics.ImageBitmap
import app.provider3.Providers
import app.ui.state.ScreenState
import app.util.createEventFlow
import app.util.emitUnit
import com.veltelio.uniwell.presentation.trackers.models.CustomEntryPreparedNutritions
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import scanmeal.ScanMealAiAnalyzingAction
import scanmeal.ScanMealAiAnalyzingContentState
import scanmeal.ScanMealAiErrorState
import java.io.File
import java.util.concurrent.CancellationException

class AnalyzingViewModel(
    val analytics: Analytics,
    val context: Context,
    val dispatcherProvider: Providers,
    val scanMealWithAiUseCase: ReadFileUseCase
) : ViewModel() {

    /**
     * Set by InitCoroutine once decoding succeeds and null before that; OnRetryClicked reuses it
     * so a retry does not decode the file again.
     */
    internal var scaledImage: ImageBitmap? = null

    /**
     * Whether this is initialized is the guard in setArgs, so the first call's path is kept for
     * the ViewModel's lifetime.
     */
    internal lateinit var photoPath: String

    /**
     * Set by CompressBitmapCoroutine and deleted together with the photo in deleteTempFiles.
     */
    internal var compressedFile: File? = null

    /**
     * Starts with no image, all four itemsLoading entries false and no error; setResults later
     * replaces the list.
     */
    internal val uiState = MutableStateFlow(
        ScreenState<ScanMealAiAnalyzingContentState, ScanMealAiErrorState>(
            content = ScanMealAiAnalyzingContentState(
                mealImage = null,
                itemsLoading = listOf(false, false, false, false)
            )
        )
    )

    /**
     * Receives a Unit from restartAnalysis and handleRetry, each time after the temporary files
     * are deleted.
     */
    internal val analysisJob = createEventFlow<Unit>()

    internal val analysisFlow = analysisJob.receiveAsFlow()

    /**
     * OnCustomMealClicked sends null here, with no prepared nutritions.
     */
    internal val retryJob = createEventFlow<CustomEntryPreparedNutritions?>()

    internal val retryFlow = retryJob.receiveAsFlow()

    private val loadingState = MutableStateFlow(false)

    internal val loading = loadingState.asStateFlow()

    internal val uiStateFlow = uiState.asStateFlow()

    /**
     * Attached as "photoSource" to the screen-shown and screen-closed analytics events.
     */
    internal var photoSource = ""

    /**
     * Read only by handleRetry, where it decides whether back opens the loading state or restarts.
     */
    internal var isCancelled = false

    /**
     * Takes the photo to analyse; a view created again after rotation hands the same photo, and
     * the analysis already started is kept.
     */
    fun setArgs(mealImageUri: String, photoSource: String) {
        if (::photoPath.isInitialized) return
        photoPath = mealImageUri
        this.photoSource = photoSource
        // Runs in viewModelScope, so decoding and the analysis it starts are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { InitCoroutine(this@AnalyzingViewModel, mealImageUri).run() }
    }

    /**
     * Files are deleted and the close event is tracked before the restart signal goes out.
     */
    private suspend fun restartAnalysis() {
        deleteTempFiles()
        analytics.track(PhotoAnalysisScreenClosed, mapOf("photoSource" to photoSource))
        analysisJob.emitUnit()
    }

    /**
     * When isCancelled is false, this acts like restartAnalysis without the analytics event.
     */
    private suspend fun handleRetry() {
        if (isCancelled) {
            loadingState.value = true
        } else {
            deleteTempFiles()
            analysisJob.emitUnit()
        }
    }

    /**
     * If setArgs has not run, reading photoPath throws, and the catch-all below absorbs that.
     * File.delete returns false for a missing file rather than throwing.
     */
    internal fun deleteTempFiles() {
        try {
            File(photoPath).delete()
            compressedFile?.delete()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failing to delete temporary files is ignored
        }
    }

    private fun trackAnalysisError(event: ScanMealAiAnalyzingAction.OnErrorScreenShown) {
        // Exhaustive over the four error states; for example ScanLimitReached is tracked with type
        // "limitReached".
        val type = when (event.errorState) {
            ScanMealAiErrorState.ScanLimitReached -> "limitReached"
            ScanMealAiErrorState.CantRecognizeMeal -> "recognitionError"
            ScanMealAiErrorState.InternetConnection -> "noInternet"
            ScanMealAiErrorState.ServerError -> "somethingWentWrong"
        }
        analytics.track(FoodRecognitionErrorShown, mapOf("type" to type))
    }

    /**
     * toList copies the caller's list, so later changes to it do not leak into the state. A null
     * content stays null, and loading and error are cleared.
     */
    internal fun setResults(list: List<Boolean>) = uiState.update {
        ScreenState(
            content = it.content?.copy(itemsLoading = list.toList()),
            isLoading = false,
            error = null
        )
    }

    fun onEvent(event: ScanMealAiAnalyzingAction) {
        // Each event is handled in its own coroutine, so a slow handler does not block later
        // events.
        viewModelScope.launch {
            try {
                when (event) {
                    is ScanMealAiAnalyzingAction.OnScanAgainClicked -> restartAnalysis()
                    is ScanMealAiAnalyzingAction.OnCustomMealClicked -> retryJob.send(null)
                    is ScanMealAiAnalyzingAction.OnRetryClicked -> {
                        // Resets to a fresh state that keeps the decoded image and marks all four
                        // items false before analysis starts again.
                        uiState.update {
                            ScreenState(
                                content = ScanMealAiAnalyzingContentState(
                                    mealImage = scaledImage,
                                    itemsLoading = listOf(false, false, false, false)
                                )
                            )
                        }
                        // A separate coroutine lets this handler finish at once; the lambda
                        // receives the new coroutine's scope.
                        viewModelScope.launch {
                            StartMealAnalyzingLambda(this@AnalyzingViewModel)(this)
                        }
                    }

                    is ScanMealAiAnalyzingAction.OnBackInvoked -> handleRetry()
                    is ScanMealAiAnalyzingAction.OnCancelScanDialogAccepted -> restartAnalysis()
                    is ScanMealAiAnalyzingAction.OnCancelScanDialogDismissed -> loadingState.value =
                        false

                    is ScanMealAiAnalyzingAction.OnMainScreenShown -> {
                        analytics.track(
                            PhotoAnalysisScreenShown,
                            mapOf("photoSource" to photoSource)
                        )
                    }

                    is ScanMealAiAnalyzingAction.OnErrorScreenShown -> trackAnalysisError(event)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the catch-all below does not swallow the
                // scope's cancellation.
                throw e
            } catch (e: Throwable) {
                // Errors while handling an event are ignored
            }
        }
    }
}
