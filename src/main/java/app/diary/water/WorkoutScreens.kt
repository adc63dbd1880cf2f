/*
 * Builds two Compose cards that share a title header above a shadowed, rounded 12 dp surface, with
 * a divider and a clickable suggestion row at the bottom. WorkoutCard adds a clickable row that
 * shows the given workout name and reports its workoutId through onOpenWorkoutClick. ExploreCard
 * shows a fixed image and text there instead, with no click on that part. Both read colours and
 * text styles from ThemeAccessors on each composition and keep no state of their own. All actions
 * go back to the caller through the lambdas.
 */
package app.diary.water

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import app.ui.shadow.coloredShadow
import theme.ThemeAccessors

/**
 * isEnabled only selects which chevron drawable the top row shows; the row stays clickable and
 * calls onOpenWorkoutClick either way.
 */
@Composable
fun WorkoutCard(
    workoutId: String,
    workoutName: String,
    isEnabled: Boolean,
    onOpenWorkoutClick: (String) -> Unit,
    onExploreClick: () -> Unit
) {
    val iconResId = if (isEnabled) R.drawable.chevron_right_active_icon else R.drawable.chevron_right_icon

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.lowestplank_workout_name),
            color = ThemeAccessors.current.colors.primaryText,
            style = ThemeAccessors.currentTypography.titleStyle,
        )
        // This is a 12 dp gap between the header and the card surface, and ExploreCard uses the
        // same value.
        Spacer(modifier = Modifier.height(12.dp))
        // coloredShadow comes before background in the chain, so the shadow is drawn beneath the
        // filled surface. Both use the same 12 dp rounded shape so their outlines match. The
        // colour 0x33000000 is black at about 20 % alpha.
        Column(
            modifier = Modifier.fillMaxWidth()
                .coloredShadow(
                    Color(0x33000000),
                    1.dp,
                    (-1).dp,
                    DpOffset(0.dp, 2.dp),
                    RoundedCornerShape(12.dp),
                )
                .background(
                    color = ThemeAccessors.current.colors.surfaceBorder,
                    shape = RoundedCornerShape(12.dp),
                ),
        ) {
            // clickable is applied before padding, so the whole padded area, not just the content,
            // receives taps and shows the ripple.
            Row(
                modifier = Modifier
                    .clickable {
                        // Hands back the workoutId this card was built with.
                        onOpenWorkoutClick(workoutId)
                    }
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
            ) {
                Image(
                    painter = painterResource(
                        R.drawable.workout_compact_icon
                    ),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    Text(
                        text = stringResource(R.string.workout_card_title),
                        color = ThemeAccessors.current.colors.secondaryText,
                        style = ThemeAccessors.currentTypography.labelStyle,
                    )
                    Text(
                        text = workoutName,
                        color = ThemeAccessors.current.colors.primaryText,
                        style = ThemeAccessors.currentTypography.bodyStyle,
                    )
                }
                // A weighted Spacer takes all remaining width, which pushes the chevron to the
                // right edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = ThemeAccessors.current.colors.dividerColor,
            )
            // The bottom row calls onExploreClick regardless of isEnabled and always shows the
            // plain chevron.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        onExploreClick()
                    }
                    .padding(horizontal = 12.dp, vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.workout_card_suggestion),
                    color = ThemeAccessors.current.colors.primaryText,
                    style = ThemeAccessors.currentTypography.captionStyle,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(
                        R.drawable.chevron_right_icon,
                    ),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
}

@Composable
fun ExploreCard(
    onExploreClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Uses the same header string as WorkoutCard, so both cards show the same title above
        // their surface.
        Text(
            text = stringResource(R.string.lowestplank_workout_name),
            color = ThemeAccessors.current.colors.primaryText,
            style = ThemeAccessors.currentTypography.titleStyle,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Unlike WorkoutCard, the padding sits on the card itself with no bottom value. The bottom
        // row's own vertical padding supplies the space under its text, and its tap area is inset
        // 12 dp from the left and right edges.
        Column(
            modifier = Modifier.fillMaxWidth()
                .coloredShadow(
                    Color(0x33000000),
                    1.dp,
                    (-1).dp,
                    DpOffset(0.dp, 2.dp),
                    RoundedCornerShape(12.dp),
                )
                .background(
                    color = ThemeAccessors.current.colors.surfaceBorder,
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
        ) {
            // This row has no clickable modifier, so only the lower row responds to taps in this
            // card.
            Row {
                Image(
                    painter = painterResource(R.drawable.workout_explore_image),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                ) {
                    Text(
                        text = stringResource(R.string.workout_title),
                        color = ThemeAccessors.current.colors.primaryText,
                        style = ThemeAccessors.currentTypography.bodyStyle,
                    )
                    Text(
                        text = stringResource(R.string.workout_sub_title),
                        color = ThemeAccessors.current.colors.secondaryText,
                        style = ThemeAccessors.currentTypography.labelStyle,
                    )
                }
            }
            // The top and bottom padding separate the divider from the image row above and the
            // clickable row below.
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                thickness = 1.dp,
                color = ThemeAccessors.current.colors.dividerColor,
            )
            // Only vertical padding is set here, since the card's 12 dp start and end padding
            // already insets the row horizontally.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        onExploreClick()
                    }
                    .padding(vertical = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.workout_card_suggestion),
                    color = ThemeAccessors.current.colors.primaryText,
                    style = ThemeAccessors.currentTypography.captionStyle,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(
                        R.drawable.chevron_right_icon
                    ),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
}
