/*
 * Describes the jump from the scan camera to the analysis screen; the arguments Bundle is built
 * anew on each read.
 */
package scanmealnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper

/**
 * Scan camera to the photo analysis, with the captured picture's path under the key that
 * LanvaNorAiAnalyzingFragmentArgs reads ("mealImageUri").
 */
data class ScanMealAiNavAction(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val capturedImageUri: String,
    val tab: String,
    val photoSource: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_lanva_nor_ai_camera_to_analyzing
    override val arguments: Bundle
        get() = Bundle().apply {
            // alteTor and date go in as Serializable, so the reading side must fetch them under
            // the same keys and as the same types.
            putSerializable("alteTor", alteTor)
            putSerializable("date", date)
            putString("mealImageUri", capturedImageUri)
            putString("tab", tab)
            putString("photoSource", photoSource)
        }
}
