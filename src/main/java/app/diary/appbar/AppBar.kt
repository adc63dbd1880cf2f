/*
 * Lays out a collapsing app bar above scrolling content. The column holding the header and body
 * slots is measured, and its height minus the body box's height is how far the bar may collapse.
 * CollapsingScrollBehavior turns nested scroll from the content into an AppBarState offset between
 * that negative limit and zero. The offset moves the content, header and body, fades the header
 * and blends the background from startColor to endColor, while the footer stays at the bottom.
 */
package app.diary.appbar

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import decorations.colorDecoration
import kotlin.math.roundToInt
import modifiers.decorateWhen

@Composable
fun AppBar(
    behavior: CollapsingScrollBehavior = CollapsingScrollBehavior(
        state = rememberSaveable(saver = AppBarState.Saver) {
            // The -Float.MAX_VALUE limit lasts only until the first SideEffect writes the measured
            // limit; with offset 0 the collapsed fraction starts at zero.
            AppBarState(heightLimit = -Float.MAX_VALUE, offset = 0f)
        },
        springSpec = spring(stiffness = 400f),
        decaySpec = rememberSplineBasedDecay()
    ),
    header: @Composable BoxScope.() -> Unit,
    body: @Composable BoxScope.() -> Unit,
    footer: @Composable () -> Unit,
    startColor: Color,
    endColor: Color,
    content: @Composable (PaddingValues) -> Unit
) {
    val state = behavior.state
    val density = LocalDensity.current

    // onSizeChanged fills these in. The first holds the whole header-and-body column, the second
    // the header box and the third the body box; all are 0 until the first layout.
    val pinnedHeaderHeightState = remember { mutableFloatStateOf(0f) }
    val pinnedBodyHeightState = remember { mutableFloatStateOf(0f) }
    val pinnedFooterHeightState = remember { mutableFloatStateOf(0f) }

    // Keyed on both heights so the derived value is rebuilt when either changes; a 200 px column
    // with a 56 px body box gives 144 px of collapsible height.
    val collapsibleHeight = remember(
        pinnedHeaderHeightState.floatValue,
        pinnedFooterHeightState.floatValue
    ) {
        derivedStateOf { pinnedHeaderHeightState.floatValue - pinnedFooterHeightState.floatValue }
    }
    // The content's bottom padding is the body box height converted to dp, rebuilt only when that
    // height changes.
    val contentPadding = remember(pinnedFooterHeightState.floatValue) {
        mutableStateOf(
            PaddingValues(
                bottom = with(density) { pinnedFooterHeightState.floatValue.toDp() }
            )
        )
    }

    val interpolated = state.collapsedFraction
    // With heightLimit -144 and offset -72, collapsedFraction is 0.5, so the background is the
    // halfway blend of the two colors.
    val appBarContainerColor = lerp(startColor, endColor, interpolated)

    Column(
        Modifier
            .fillMaxSize()
            .background(appBarContainerColor)
            .statusBarsPadding()
    ) {
        // Keep the collapse limit in sync with the measured app bar
        SideEffect {
            behavior.state.heightLimit.floatValue = -collapsibleHeight.value
        }
        Box(
            modifier = Modifier.nestedScroll(behavior.nestedScrollConnection)
        ) {
            // Content starts below the measured column, then moves up with the offset, but never
            // by more than the header box height.
            Box(
                Modifier
                    .offset { IntOffset(0, pinnedHeaderHeightState.floatValue.roundToInt()) }
                    .offset {
                        IntOffset(
                            0,
                            behavior.state.offset.floatValue
                                .coerceAtLeast(-pinnedBodyHeightState.floatValue)
                                .roundToInt()
                        )
                    }
            ) {
                content(contentPadding.value)
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged { pinnedHeaderHeightState.floatValue = it.height.toFloat() }
            ) {
                // The header slides by the full offset and fades from opaque at fraction 0 to
                // invisible at fraction 1.
                Box(
                    Modifier
                        .graphicsLayer(alpha = 1f - state.collapsedFraction)
                        .onSizeChanged { pinnedBodyHeightState.floatValue = it.height.toFloat() }
                        .offset { IntOffset(0, behavior.state.offset.floatValue.roundToInt()) }
                        .background(appBarContainerColor)
                ) {
                    header()
                }
                // The body box follows the offset with the same clamp as the content. It gets the
                // color decoration only when collapsedFraction is exactly 1.
                Box(
                    Modifier
                        .onSizeChanged { pinnedFooterHeightState.floatValue = it.height.toFloat() }
                        .offset {
                            IntOffset(
                                0,
                                behavior.state.offset.floatValue
                                    .coerceAtLeast(-pinnedBodyHeightState.floatValue)
                                    .roundToInt()
                            )
                        }
                        .decorateWhen(
                            state.collapsedFraction == 1f,
                            colorDecoration(appBarContainerColor, 5)
                        )
                ) {
                    body()
                }
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                footer()
            }
        }
    }
}
