/*
 * Builds the intro body of the meal scan: a scrollable column with a heading, a subheading, an
 * illustration and one checked tip for each entry of tipStringIds, under a bottom bar holding the
 * try-it button. The bar reports its height into bottomBarFullHeight, which pads the column's
 * bottom so its end can scroll clear of the bar. The button's tap runs through
 * SearchOrPermissionAction with the camera permission launcher, whose answer calls
 * onCameraPermissionGranted or onCameraPermissionDenied.
 */
package scanmeal.intro.compose

import com.veltelio.uniwell.R
import app.ui.util.pxToDp
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.callbacks7.SearchOrPermissionAction
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.shadow.coloredShadow
import app.compose.components.ActionButtons.PrimaryButton
import theme.Fonts
import theme.AppColors

/**
 * In dp; used for the column's sides, the shadow and the bottom-bar height sum.
 */
val horizontalPadding = 16f
/**
 * In dp; the bar's top padding, also added to its measured height.
 */
val itemSpacing = 8f

@Composable
internal fun ScanMealIntroScreen(
    onTryItButtonClicked: () -> Unit,
    onCameraPermissionGranted: () -> Unit,
    onCameraPermissionDenied: () -> Unit,
) {
    // Starts at 0 dp, so the column has no bottom padding until the bar is first measured; the
    // column then recomposes with it.
    var bottomBarFullHeight by remember { mutableStateOf(0.dp) }
    // Asks for one permission and returns whether it was granted to the callback below.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onCameraPermissionGranted()
        } else {
            onCameraPermissionDenied()
        }
    }

    val typography = Fonts.shapes.current
    val colors = AppColors.current

    Box(modifier = Modifier.fillMaxSize()) {
        // Order matters: the bottom padding sits outside verticalScroll, so the scroll viewport
        // ends above the bar, while the inner 16 dp padding scrolls with the content.
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalPadding.dp)
                // Keeps the scrollable content clear of the bottom bar.
                .padding(bottom = bottomBarFullHeight)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .align(Alignment.TopCenter),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.eating_schedule_intro_meal),
                style = typography.h1,
                color = colors.palette.black,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.sugar_recommendation_title),
                style = typography.h2,
                color = colors.palette.black,
            )

            Spacer(modifier = Modifier.height(32.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_scan_meal_hands),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(194.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            // One row per tip in tipStringIds, each followed by a 4 dp gap, the last one included.
            tipStringIds.forEach { stringId ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .size(16.dp)
                    )

                    Text(
                        text = stringResource(id = stringId),
                        style = typography.h2,
                        color = colors.palette.black
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        // Drawn at the bottom of the Box over the column. onSizeChanged sits after the paddings
        // and before navigationBarsPadding, so the height it reports covers the button and the
        // navigation-bar inset; horizontalPadding and itemSpacing are then added. If pxToDp gives
        // 80, the column's bottom padding becomes 80 + 16 + 8 = 104 dp.
        Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, horizontalPadding.dp)
                    .padding(bottom = 0.dp, top = itemSpacing.dp)
                    .background(colors.palette.background, RectangleShape)
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .onSizeChanged { intSize: IntSize ->
                        bottomBarFullHeight = (pxToDp(intSize.height) + horizontalPadding + itemSpacing).dp
                    }
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter),
        ) {
            // Each tap builds a SearchOrPermissionAction from the try-it callback and the
            // permission launcher and runs it at once; any permission answer comes back through
            // the launcher's callback.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.scan_meal_ai_feature_try_it_button),
                onClick = { SearchOrPermissionAction(3, onTryItButtonClicked, permissionLauncher)() },
            )
        }
    }
}

/**
 * The order here is the order the tips appear on screen; adding an id adds a row.
 */
val tipStringIds = listOf(
    R.string.scan_meal_ai_intro_tip_1,
    R.string.scan_meal_ai_intro_tip_2,
    R.string.scan_meal_ai_intro_tip_3
)
