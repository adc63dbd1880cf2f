package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.amounts.UnitFormatter
import app.diary.water.GlassItem
import app.model5.Amount
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.time.LocalDate
import theme.AppTheme
import units.UnitSystemManager
import watertracker.WaterTrackerViewModel

/**
 * The water tracker sheet: the day's tracked water of its target and one glass of 250 ml each, as on the diary's
 * water card. Tapping an empty glass fills up to it, tapping a filled one adds the next glass; the day is the
 * destination's "date" argument (today without one).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WaterTrackerContent(
    viewModel: WaterTrackerViewModel,
    unitFormatter: UnitFormatter,
    unitSystemManager: UnitSystemManager,
    navController: NavController,
) {
    val day = remember {
        @Suppress("DEPRECATION")
        (navController.currentBackStackEntry?.arguments?.getSerializable("date") as? LocalDateArgWrapper)?.value
            ?: LocalDate.now()
    }
    LaunchedEffect(day) { viewModel.load(day) }
    val state by viewModel.waterState.collectAsState()
    val error by produceState<Throwable?>(null) { viewModel.errorFlow.collect { value = it } }
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.water_glass))
    val glasses = state.glassIcons.value

    fun format(amount: Amount) =
        unitFormatter.formatAmount(unitSystemManager.convert(amount, unitSystemManager.unitSystem), ignoreEnough = false).formatValue()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.text.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.water_label),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.text.main
        )
        Text(
            text = "${format(state.trackedMl)} / ${format(state.totalMl)}",
            style = AppTheme.typography.bodySmallSemibold,
            color = AppTheme.colors.text.accent
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            glasses.forEach { glass ->
                GlassItem(composition.value, glass) {
                    // As the diary's glasses count (GlassClickAction): an empty glass fills up to it, the last filled
                    // one is emptied, an earlier filled one keeps the glasses up to it.
                    val lastFilled = glasses.lastOrNull { it.filled }?.glassPosition ?: -1
                    val filledCount = if (lastFilled > glass.glassPosition) glass.glassPosition + 1 else glass.glassPosition
                    viewModel.onGlassClicked(
                        if (glass.filled) minOf(filledCount, glasses.size - 1) else glass.glassPosition + 1
                    )
                }
            }
        }
        if (error != null) {
            Text(text = stringResource(R.string.error_message_general), color = AppTheme.colors.text.main)
        }
        TextButton(onClick = { navController.popBackStack() }) {
            Text(text = stringResource(R.string.done))
        }
    }
}
