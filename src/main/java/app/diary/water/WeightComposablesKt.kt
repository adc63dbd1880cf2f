/*
 * Renders the home weight card: a section heading, then a shadowed white card built from one
 * WeightCardState. WeightCard chooses the title, icon and formatted weight by whether a tracked
 * weight exists, and hands them to IconHeader. Only when the achievement has an image does it add
 * a divider and a StatRow holding the goal progress ring. Each row forwards its taps to its own
 * callback passed in by WeightCard.
 */
package app.diary.water

import com.veltelio.uniwell.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.dashboard.cards.WeightCardState
import app.ui.shadow.coloredShadow
import app.amounts.UnitFormatter
import coil.compose.rememberAsyncImagePainter
import theme.ThemeAccessors
import theme.themeColors
import theme.themeTypography
import java.util.Locale

/**
 * Row layout: a fixed leading drawable, a 12dp gap, the title text block, then the given icon
 * pushed to the far end by the weighted spacer.
 */
@Composable
fun IconHeader(
    title: String,
    subtitle: String?,
    icon: Int,
    onClick: () -> Unit
) {
    // A remembered interaction source with a null indication lets a tap fire onClick without any
    // visual press effect.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = { onClick() },
            )
    ) {
        Image(painterResource(R.drawable.ic_diary_icon_header), null)

        Spacer(modifier = Modifier.width(12.dp))

        // A null subtitle gives one grey title centred vertically. Otherwise a bold black title
        // sits over a grey subtitle, starting after a 6dp top spacer.
        if (subtitle == null) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = ThemeAccessors.currentColors.base.grey,
                style = ThemeAccessors.currentTypography.body1Text,
            )
        } else {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = title,
                    color = ThemeAccessors.currentColors.base.black,
                    style = ThemeAccessors.currentTypography.body1Bold,
                )
                Text(
                    text = subtitle,
                    color = ThemeAccessors.currentColors.base.grey,
                    style = ThemeAccessors.currentTypography.body1Text,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Image(painterResource(icon), null, modifier = Modifier.align(Alignment.CenterVertically))
    }
}

/**
 * Every derived value reads weightCardState.value, so the card recomposes when the State changes.
 * With trackedWeight null, the title is the empty variant, the icon is ic_weight and point is
 * null, so IconHeader uses its single-line layout. With a weight, point holds the formatted weight
 * with its unit.
 */
@Composable
fun WeightCard(
    weightCardState: State<WeightCardState>,
    unitFormatter: UnitFormatter,
    onLogWeightClicked: () -> Unit,
    onWeightGoalClicked: () -> Unit,
) {
    val title = weightCardState.value.trackedWeight?.let {
        stringResource(R.string.home_card_weight_title)
    } ?: stringResource(R.string.home_card_weight_title_empty)

    val icon = weightCardState.value.trackedWeight?.let {
        R.drawable.ic_weight_selected
    } ?: R.drawable.ic_weight

    val point = weightCardState.value.trackedWeight?.let {
        UnitFormatter.toDisplayText(unitFormatter.formatWeight(it, true), withUnit = true)
    }

    Column(modifier = Modifier.fillMaxWidth(1f)) {
        Text(
            text = stringResource(R.string.card_water_subtitle),
            color = ThemeAccessors.currentColors.base.grey,
            style = ThemeAccessors.currentTypography.h3,
        )

        // A Spacer with only top padding acts as a 12dp vertical gap between the heading and the
        // card.
        Spacer(modifier = Modifier.padding(top = 12.dp))

        // Card body: soft shadow, plain background and inner padding
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .coloredShadow(Color(0x33000000), 1.dp, (-1).dp, DpOffset(0.dp, 2.dp), RoundedCornerShape(12.dp))
                .background(ThemeAccessors.currentColors.base.white)
                .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
        ) {
            // Taps on the header go to onLogWeightClicked. The goal row below has its own
            // callback.
            IconHeader(title = title, subtitle = point, icon, onLogWeightClicked)

            // The divider and goal row appear only when weightAchievement and its image are both
            // non-null. The image string becomes StatRow's title, which StatRow loads as an async
            // image.
            weightCardState.value.weightAchievement?.image?.let {
                HorizontalDivider(
                    Modifier.padding(top = 16.dp, bottom = 4.dp),
                    1.dp,
                    ThemeAccessors.currentColors.base.lightenCoolGrey,
                )

                // Locale.ROOT keeps the uppercasing independent of the device locale, so a Turkish
                // default, for example, does not change i into a dotted capital.
                val subtitle =
                    stringResource(R.string.home_weight_card_subtitle).uppercase(Locale.ROOT)

                // A missing achievement subtitle falls back to an empty string, so the value Text
                // is still composed, but blank.
                val value = weightCardState.value.weightAchievement?.subTitle ?: ""

                StatRow(
                    title = it,
                    label = subtitle,
                    value = value,
                    weightCardState.value.weightGoalProgress,
                    onWeightGoalClicked
                )
            }
        }
    }
}

/**
 * The 56dp box layers a background drawable, a centred 40dp ring and a centred 25dp image, then
 * label over value, then a trailing arrow. progress goes to CircularProgressIndicator as a
 * fraction: 0.25 fills a quarter of the ring.
 */
@Composable
fun StatRow(
    title: String,
    label: String,
    value: String,
    progress: Float,
    onWeightGoalClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = { onWeightGoalClicked() },
            )
    ) {
        Box(modifier = Modifier.size(56.dp)) {
            Image(painterResource(R.drawable.bg_weight_goal_progress), null)

            val progressColor = themeColors().accent.main
            val trackColor = themeColors().accent.light

            // Goal progress ring around the remote image loaded from `title`
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.size(40.dp).align(Alignment.Center),
                color = progressColor,
                trackColor = trackColor,
            )

            // This image is drawn last in the Box, so it sits above the ring. The painter is
            // remembered across recompositions while loading.
            Image(
                rememberAsyncImagePainter(title),
                null,
                modifier = Modifier.size(25.dp).align(Alignment.Center),
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column {
            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = label,
                color = themeColors().base.black,
                style = themeTypography().body1Bold,
            )

            Text(
                text = value,
                color = themeColors().base.grey,
                style = themeTypography().body1Text,
            )
        }

        // Pushes the arrow to the row's end, as in IconHeader.
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Image(painterResource(R.drawable.ic_row_arrow_right), null, modifier = Modifier.align(Alignment.CenterVertically))
    }
}
