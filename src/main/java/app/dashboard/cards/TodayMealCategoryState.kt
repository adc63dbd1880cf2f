/*
 * One meal category row: image and title resource ids, an optional subtitle and a checked flag.
 */
package app.dashboard.cards

import app.base.UiText
import com.veltelio.uniwell.core.common.domain.models.AlteTor

data class TodayMealCategoryState(
    val imageRes: Int,
    val titleRes: Int,
    val subtitle: UiText.Simple?,
    val isChecked: Boolean,
    val alteTor: AlteTor,
)
