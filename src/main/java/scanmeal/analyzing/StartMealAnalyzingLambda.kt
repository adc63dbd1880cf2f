/*
 * Runs one AI meal scan for the analyzing screen. It starts the request concurrently, advances
 * progress flags on the view model while waiting, and then either sends the nutrition values
 * through retryJob or puts an error into uiState. All shared state lives on viewModel: isCancelled
 * is set true before the request and false once it returns, uiState content supplies the progress
 * list, and scaledImage and photoPath feed the request. scanRequest turns every non-cancellation
 * failure into null, which invoke shows as a server error.
 */
package scanmeal.analyzing

import androidx.compose.ui.graphics.asAndroidBitmap
import app.files2.ReadFileUseCase
import app.model5.ApiError
import app.model5.Result
import app.ui.state.ScreenState
import com.veltelio.uniwell.presentation.lanvaNorAi.crashlytics.ScanAiServiceException
import com.veltelio.uniwell.presentation.trackers.models.CustomEntryPreparedNutritions
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import scanmeal.ScanMealAiAnalyzingContentState
import scanmeal.ScanMealAiErrorState

class StartMealAnalyzingLambda(
    private val viewModel: AnalyzingViewModel
) {

    /**
     * The scope owns both the request and the progress timer. A CancellationException from either
     * is rethrown rather than shown as an error.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isCancelled = true

        val deferredResult = scope.async { scanRequest() }
        // Content must be null or a ScanMealAiAnalyzingContentState. Null content or null
        // itemsLoading returns early without reading the request's outcome.
        val currentItems = viewModel.uiState.value.content as ScanMealAiAnalyzingContentState?
        val itemsLoading =
            currentItems?.itemsLoading ?: return

        // Because this is a copy, the timer changes these entries without mutating the list held
        // in the current state.
        val itemProgressList = ArrayList(itemsLoading)

        // Marks the first three items as done, one per second
        val timerJob = scope.launch {
            // This needs at least three items. With five items, the last two stay false until the
            // final update sets all five true.
            for (i in 0 until 3) {
                itemProgressList[i] = true
                viewModel.setResults(itemProgressList)
                delay(1.seconds)
            }
        }

        val result = deferredResult.await()
        try {
            // The request can finish before the three ticks have run. Cancelling stops a later
            // tick from publishing the partial list after the all-true update.
            timerJob.cancel()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // a failed cancel is ignored
        }
        viewModel.setResults(itemProgressList.map { true }) //Сheck all items
        viewModel.isCancelled = false
        when (result) {
            is Result.Success -> {
                viewModel.deleteTempFiles()
                val newNutritions = result.value.run {
                    CustomEntryPreparedNutritions(
                        calories = calories,
                        proteinsGrams = proteins,
                        carbsGrams = carbs,
                        fatsGrams = fats,
                        description = description
                    )
                }
                // On success, uiState is not updated here; the values go out only through
                // retryJob.
                viewModel.retryJob.send(newNutritions)
            }

            is Result.Failed -> {
                val errorState = result.apiError.run {
                    // For example, TooManyRequests becomes the scan-limit state, and any type not
                    // listed becomes ServerError. Only Unknown is also logged.
                    when (this) {
                        is ApiError.TooManyRequests -> ScanMealAiErrorState.ScanLimitReached
                        is ApiError.ValidationError -> ScanMealAiErrorState.CantRecognizeMeal
                        is ApiError.ConnectionError, is ApiError.NetworkError -> ScanMealAiErrorState.InternetConnection
                        is ApiError.Unknown -> {
                            ErrorLogger.log(ScanAiServiceException(errorMessage()))
                            ScanMealAiErrorState.CantRecognizeMeal
                        }

                        else -> ScanMealAiErrorState.ServerError
                    }
                }
                viewModel.uiState.update {
                    ScreenState(
                        content = null,
                        isLoading = false,
                        error = errorState
                    )
                }
            }

            // Null means scanRequest caught an exception.
            null -> viewModel.uiState.update {
                ScreenState(
                    content = null,
                    isLoading = false,
                    error = ScanMealAiErrorState.ServerError
                )
            }
        }
    }

    private suspend fun scanRequest() = try {
        // A missing scaled image or photo path throws here, and the catch below turns that into
        // null.
        val compressedImage = requireNotNull(viewModel.scaledImage?.asAndroidBitmap())
        val photoFile = File(requireNotNull(viewModel.photoPath))
        // Files of 20 MB and more are compressed first
        val finalFile = if (photoFile.length() >= 20971520L) {
            // Compression runs on weightProvider rather than the caller's dispatcher.
            withContext(viewModel.dispatcherProvider.weightProvider) {
                CompressBitmapCoroutine(viewModel, compressedImage).compress()
            }
        } else {
            photoFile
        }
        viewModel.scanMealWithAiUseCase.execute(ReadFileUseCase.FileParams(finalFile))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}
