/*
 * Holds the arguments of one card row and renders that row when the object is invoked as a
 * composable, passing all seven values on to FastingPrimaryCardsRow.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.analytics.events2.IntensityLevel

class FastingPrimaryCardsRowContent(
    private val selectedPlanIndex: Int,
    private val plans: ArrayList<FastingPrimaryPlanState>,
    private val pageIndex: Int,
    private val onPlanMove: () -> Unit,
    private val onPlanCircleClicked: () -> Unit,
    private val onBestFitPlanShown: (String, IntensityLevel) -> Unit,
    private val onPlanSelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position in an order that differs from the constructor's, with
        // onPlanSelected third and plans last.
        FastingPrimaryCardsRow(selectedPlanIndex, pageIndex, onPlanSelected, onPlanMove, onPlanCircleClicked, onBestFitPlanShown, plans)
    }
}
