/*
 * Scroll-wheel pickers built on a snapping LazyColumn, plus four layouts that combine them into
 * single, feet-and-inches, single-with-unit and two-list selectors. Each layout measures its own
 * box first and composes its wheels only once a non-zero size arrives, because WheelPicker derives
 * its vertical padding from that size. That padding lets the centred row line up with a highlight
 * band drawn behind the wheels. WheelPicker reports the centred string to onItemSelected whenever
 * the centre index changes. It calls onScrollFinished only when its state's centerItemIndex flag
 * is true at that moment. Unit wheels in the layouts pass only onScrollFinished, so the caller
 * hears that a unit scroll finished but is not told which unit was chosen.
 */
package quiz.choice

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.clickable.localize
import app.di.fasting.ActionCallback
import app.galdara.ComposedUiAction
import app.galdara.ConverterInputHandler
import kotlin.math.abs
import kotlin.math.roundToInt
import theme.AppTheme
import kotlinx.coroutines.launch
import Ok.AgeInputCallback
import Ok.HeightInputCallback

/**
 * Composes one wheel: a snapping LazyColumn whose items fade with distance from the centre index.
 * Its vertical content padding is sized so any item, including the first and last, can be scrolled
 * to the middle of containerSize. Tapping an off-centre item scrolls it in, and each change of
 * centre fires the callbacks.
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    items: List<String>,
    containerSize: IntSize,
    onItemSelected: ((String) -> Unit)? = null,
    onScrollFinished: (() -> Unit)? = null
) {
    // Turns the measured pixel sizes (containerSize and the item size) into dp for the padding
    // arithmetic below.
    val density = LocalDensity.current

    // initialIndex is read only when the list state is first created, so later changes to the
    // argument do not move the wheel.
    val listState = rememberLazyListState(initialIndex)
    // A snap fling settles with an item aligned, so the wheel comes to rest on a whole item rather
    // than between two.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // Remembered without keys, so this one state object wraps the first listState and
    // flingBehavior for the picker's lifetime; the click handler and the effect below both go
    // through it.
    val wheelPickerState = remember { WheelPickerState(listState, flingBehavior) }

    // derivedStateOf notifies readers only when the computed index actually changes, so item
    // alphas and the LaunchedEffect key react to centre changes rather than to every scrolled
    // pixel.
    val centerIndex: State<Int> =
        remember { derivedStateOf(ActionCallback(wheelPickerState, 1)) }
    val coroutineScope = rememberCoroutineScope()

    // Falls back to 1.dp while itemInfo is null. With a 200.dp container that gives itemSize 200
    // and contentPadding 99.5.dp until a real item size is available and recomposition recomputes
    // it.
    val itemHeight = wheelPickerState.itemInfo.value?.let { with(density) { it.size.toDp() } } ?: 1.dp

    // The container height is taken once, from the first measured size
    val containerHeight by remember {
        mutableStateOf(with(density) { containerSize.height.toDp() })
    }
    // Whole items that fit, rounded to the nearest integer: 200.dp / 48.dp = 4.17 gives 4, while
    // 200.dp / 44.dp = 4.55 gives 5.
    val itemSize: Int = (containerHeight / itemHeight).roundToInt()
    // Leftover height, which goes negative when the count was rounded up: 200 - 48 * 4 = 8.dp, but
    // 200 - 44 * 5 = -20.dp.
    val endPadding = containerHeight - itemHeight * itemSize
    // Vertical padding that lets the first and last items reach the middle of the wheel
    val contentPadding = (itemHeight * (itemSize - 1) / 2 + endPadding / 2).coerceAtLeast(0.dp)

    // Keyed on the centre index, so it runs once on entering composition and again after each
    // centre change, cancelling any unfinished earlier run. items is indexed with the centre
    // index, so that index must lie within items.
    LaunchedEffect(centerIndex.value) {
        onItemSelected?.invoke(items[centerIndex.value])
        // onScrollFinished fires only if the state's centerItemIndex flag is true when the effect
        // runs; otherwise a centre change reports the item but not the end of scrolling.
        when (wheelPickerState.centerItemIndex.value) {
            true -> onScrollFinished?.invoke()
            else -> Unit
        }
    }

    LazyColumn(
        modifier = modifier,
        state = wheelPickerState.listState,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(vertical = contentPadding),
        verticalArrangement = Arrangement.Center,
        flingBehavior = wheelPickerState.flingBehavior
    ) {
        itemsIndexed(items) { index, text ->
            val distance = abs(centerIndex.value - index)
            // Alpha drops by 0.25 per row away from the centre: distance 0 gives 1.0, 1 gives
            // 0.75, 2 gives 0.5, and 3 or more is clamped to 0.25. The change is animated rather
            // than jumping as the centre moves.
            val alpha by animateFloatAsState(targetValue = (1f - distance * 0.25f).coerceIn(0.25f, 1f), label = "itemAlpha")

            // The caller's modifier is applied to the LazyColumn, not to each item box. A weight
            // or width passed in therefore sizes the whole wheel.
            Box(
                modifier = Modifier
                    .heightIn(min = itemHeight)
                    .alpha(alpha = alpha)
                    .clickable {
                        // Tapping the centred item does nothing. Any other item is scrolled to
                        // through the state, launched in the composition-bound scope so the scroll
                        // is cancelled if the picker leaves composition.
                        if (centerIndex.value != index) {
                            coroutineScope.launch {
                                wheelPickerState.scrollToItem(index)
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The text row has a fixed height of the theme's wheelItemHeight with the text
                // centred in it, while the enclosing box is only held to a minimum of itemHeight.
                Text(
                    text = text,
                    modifier = Modifier
                        .height(AppTheme.defaultTheme.wheelItemHeight)
                        .align(Alignment.Center)
                        .wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.pickerText.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}


/**
 * A single wheel over items, drawn on a centred highlight band; onCurrentItemChanged receives each
 * newly centred string.
 */
@Composable
fun SingleColumnPicker(
  modifier: Modifier,
  index: Int,
  items: List<String>,
  onCurrentItemChanged: AgeInputCallback
) {
  // Stays IntSize.Zero until the box is first measured. The wheel is composed only after that,
  // because it captures containerSize once.
  var sizeState by remember { mutableStateOf(IntSize.Zero) }
  Box(
    modifier = modifier
      .onSizeChanged { sizeState = it }
  ) {
      when {
          // Later size changes still update sizeState and recompose, but a wheel that already
          // exists keeps the height it captured first.
          sizeState != IntSize.Zero -> {
              // Drawn first so it sits under the wheel: a rounded band at least one wheel item
              // tall, centred vertically to mark the selected row.
              Box(
                  modifier = Modifier
                      .fillMaxWidth()
                      .heightIn(min = AppTheme.defaultTheme.wheelItemHeight)
                      .clip(RoundedCornerShape(AppTheme.defaultTheme.cornerRadius))
                      .background(AppTheme.colors.pickerHighlight)
                      .align(Alignment.Center)
              )
              Row(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(horizontal = AppTheme.defaultTheme.horizontalPadding),
                  horizontalArrangement = Arrangement.Center,
                  verticalAlignment = Alignment.Top
              ) {
                  // No modifier is passed, so this wheel's width follows its content.
                  WheelPicker(
                      initialIndex = index,
                      items = items,
                      containerSize = sizeState,
                      onItemSelected = onCurrentItemChanged::invoke
                  )
              }
          }
          else -> Unit // Do nothing
      }
  }
}

/**
 * Height picker in feet and inches, laid out as a feet wheel, a fixed suffix label and an inches
 * wheel, with a two-entry unit wheel on the right.
 */
@Composable
fun FeetInchesPicker(
  modifier: Modifier,
  index: Int,
  feetItems: List<String>,
  inchesIndex: Int,
  inchesItems: List<String>,
  onFeetItemChanged: ConverterInputHandler,
  onInchesItemChanged: ComposedUiAction,
  updateUnitSystem: () -> Unit
) {
  var sizeState by remember { mutableStateOf(IntSize.Zero) }
  Box(modifier = modifier.onSizeChanged { sizeState = it }) {
      when {
          sizeState != IntSize.Zero -> {
              Box(
                  modifier = Modifier
                      .fillMaxWidth()
                      .heightIn(min = AppTheme.defaultTheme.wheelItemHeight)
                      .clip(RoundedCornerShape(AppTheme.defaultTheme.cornerRadius))
                      .background(AppTheme.colors.pickerHighlight)
                      .align(Alignment.Center)
              )
              Row(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(horizontal = AppTheme.defaultTheme.horizontalPadding),
                  horizontalArrangement = Arrangement.SpaceAround,
                  verticalAlignment = Alignment.Top
              ) {
                  // Weight 1.1 against the unit row's weight of 1 gives this group about 52% of
                  // the width (1.1 / 2.1), split evenly among its three wheels.
                  Row(
                      modifier = Modifier
                          .weight(1.1f),
                      horizontalArrangement = Arrangement.SpaceBetween,
                      verticalAlignment = Alignment.Top
                  ) {
                      WheelPicker(
                          modifier = Modifier.weight(1f),
                          initialIndex = index,
                          items = feetItems,
                          containerSize = sizeState,
                          onItemSelected = onFeetItemChanged::invoke
                      )

                      // A one-item wheel with no callbacks, so it only shows the suffix text level
                      // with the selected row.
                      WheelPicker(
                          modifier = Modifier.weight(1f),
                          initialIndex = 0,
                          items = listOf(localize("sign_up_height_ft_suffix")),
                          containerSize = sizeState
                      )

                      WheelPicker(
                          modifier = Modifier.weight(1f),
                          initialIndex = inchesIndex,
                          items = inchesItems,
                          containerSize = sizeState,
                          onItemSelected = onInchesItemChanged::invoke
                      )
                  }


                  Row(
                      modifier = Modifier
                          .weight(1f),
                      horizontalArrangement = Arrangement.End,
                      verticalAlignment = Alignment.Top
                  ) {
                      // Starts on the second entry, the one from sign_up_height_in_suffix. It
                      // reports only that scrolling finished; updateUnitSystem is not told which
                      // unit is centred.
                      WheelPicker(
                          modifier = Modifier
                              .widthIn(min = AppTheme.defaultTheme.unitPickerMinWidth),
                          initialIndex = 1,
                          items = listOf(
                                      localize("sign_up_height_cm_suffix"),
                                      localize("sign_up_height_in_suffix")
                                  ),
                          containerSize = sizeState,
                          onScrollFinished = updateUnitSystem
                      )
                  }
              }
          }

          else -> Unit // Do nothing
      }
  }
}

/**
 * A single value wheel beside a unit wheel that starts on the sign_up_height_cm_suffix entry
 * (index 0), with updateUnitSystem called when a unit scroll finishes.
 */
@Composable
fun SingleColumnWithUnitPicker(
  modifier: Modifier,
  index: Int,
  items: List<String>,
  onCurrentItemChanged: HeightInputCallback,
  updateUnitSystem: () -> Unit
) {
  var sizeState by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier.onSizeChanged { sizeState = it }
    ) {
        when {
            sizeState != IntSize.Zero -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = AppTheme.defaultTheme.wheelItemHeight)
                        .clip(RoundedCornerShape(AppTheme.defaultTheme.cornerRadius))
                        .background(AppTheme.colors.pickerHighlight)
                        .align(Alignment.Center)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.defaultTheme.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Arrangement.End pushes the value wheel toward the unit column instead of
                    // centring it in its 1.1-weight share.
                    Row(
                        modifier = Modifier.weight(1.1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        WheelPicker(
                            initialIndex = index,
                            items = items,
                            containerSize = sizeState,
                            onItemSelected = onCurrentItemChanged::invoke
                        )
                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        WheelPicker(
                            modifier = Modifier.widthIn(min = AppTheme.defaultTheme.unitPickerMinWidth),
                            initialIndex = 0,
                            items = listOf(
                                localize("sign_up_height_cm_suffix"),
                                localize("sign_up_height_in_suffix")
                            ),
                            containerSize = sizeState,
                            onScrollFinished = updateUnitSystem
                        )
                    }
                }
            }
            else -> Unit // Do nothing
        }
    }
}

/**
 * Two value wheels separated by a comma wheel, next to a caller-supplied unit list. The item
 * callbacks are plain lambdas and are passed straight through.
 */
@Composable
fun DualListPicker(
  modifier: Modifier,
  firstIndex: Int,
  firstList: List<String>,
  secondIndex: Int,
  secondList: List<String>,
  unitSystemIndex: Int,
  unitSystemList: ArrayList<String>,
  onFirstListItemChanged: (String) -> Unit,
  onSecondListItemChanged: (String) -> Unit,
  updateUnitSystem: () -> Unit
) {
  var sizeState by remember { mutableStateOf(IntSize.Zero) }
  Box(
    modifier = modifier.onSizeChanged { sizeState = it }
  ) {
    when {
      sizeState != IntSize.Zero -> {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.defaultTheme.wheelItemHeight)
            .clip(RoundedCornerShape(AppTheme.defaultTheme.cornerRadius))
            .background(AppTheme.colors.pickerHighlight)
            .align(Alignment.Center)
        )
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.defaultTheme.horizontalPadding),
          horizontalArrangement = Arrangement.SpaceAround,
          verticalAlignment = Alignment.Top
        ) {
          Row(
            modifier = Modifier.weight(1.1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
          ) {
            WheelPicker(
              modifier = Modifier.weight(1f),
              initialIndex = firstIndex,
              items = firstList,
              containerSize = sizeState,
              onItemSelected = onFirstListItemChanged
            )

            // Separator
            WheelPicker(
              modifier = Modifier.weight(1f),
              initialIndex = 0,
              items = listOf(","),
              containerSize = sizeState
            )

            WheelPicker(
              modifier = Modifier.weight(1f),
              initialIndex = secondIndex,
              items = secondList,
              containerSize = sizeState,
              onItemSelected = onSecondListItemChanged
            )
          }

          // Weight 1 against the value group's 1.1, with End arrangement so the unit wheel sits at
          // the right edge.
          Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
          ) {
            // unitSystemIndex sets only the starting unit; switching units is reported through
            // updateUnitSystem, which takes no argument.
            WheelPicker(
              modifier = Modifier.widthIn(min = AppTheme.defaultTheme.unitPickerMinWidth),
              initialIndex = unitSystemIndex,
              items = unitSystemList,
              containerSize = sizeState,
              onScrollFinished = updateUnitSystem
            )
          }
        }
      }
      else -> Unit // Do nothing
    }
  }
}
