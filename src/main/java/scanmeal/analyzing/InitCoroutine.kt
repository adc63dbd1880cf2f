/*
 * Decodes the photo at photoPath on the weightProvider dispatcher and publishes it to the
 * ViewModel. A null bitmap replaces the state with a ServerError and no content, and analysis is
 * never started. On success the image is kept in scaledImage for retries and merged into the
 * current content, with loading and error cleared. StartMealAnalyzingLambda is then launched in
 * its own viewModelScope coroutine, so run returns without waiting for the analysis.
 */
package scanmeal.analyzing

import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.asImageBitmap
import app.ui.state.ScreenState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scanmeal.ScanMealAiErrorState

internal class InitCoroutine(
    val viewModel: AnalyzingViewModel,
    val photoPath: String
) {

    suspend fun run() {
        val bitmap = withContext(viewModel.dispatcherProvider.weightProvider) {
            BitmapFactory.decodeFile(photoPath)
        }
        if (bitmap == null) {
            viewModel.uiState.update {
                ScreenState(
                    content = null,
                    isLoading = false,
                    error = ScanMealAiErrorState.ServerError
                )
            }
            return
        }
        val scaledImage = bitmap.asImageBitmap()
        viewModel.scaledImage = scaledImage
        viewModel.uiState.update {
            ScreenState(
                content = it.content?.copy(mealImage = scaledImage),
                isLoading = false,
                error = null
            )
        }
        viewModel.viewModelScope.launch {
            StartMealAnalyzingLambda(viewModel)(this)
        }
    }

}
