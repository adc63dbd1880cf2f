/*
 * State of the analysing view: an optional meal photo and a list of loading flags.
 */
package scanmeal

import androidx.compose.ui.graphics.ImageBitmap

data class ScanMealAiAnalyzingContentState(
    val mealImage: ImageBitmap?,
    val itemsLoading: List<Boolean>,
)
