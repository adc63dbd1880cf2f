package ui.slider

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import app.fasting.onboarding.CarouselState

@Composable
fun SliderScreen(
    backgroundColor: Color,
    sliderState: CarouselState,
    onBackPressed: () -> Unit,
    content: @Composable (sliderState: CarouselState) -> Unit
) {
    // Enabled past the first screen only, so system back there calls onBackPressed, while back on
    // the first screen goes to the next handler (e.g. closes the screen).
    BackHandler(sliderState.currentIndexState.value > 0, onBackPressed)

    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundColor),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The status bar height comes in pixels from the insets and is converted to dp with the
        // current density, e.g. 72 px at density 3 becomes a 24 dp spacer.
        val insets = WindowInsets.statusBars
        val density = LocalDensity.current
        // Leaves room for the status bar above the progress row.
        Spacer(Modifier.height(with(density) { insets.getTop(density).toDp() }))
        // The index is read from state here, so moving the carousel recomposes the progress row.
        WeightedRow(
            sliderState.itemsCount,
            sliderState.currentIndexState.value,
            Modifier.padding(16.dp)
        )
        content(sliderState)
    }
}
