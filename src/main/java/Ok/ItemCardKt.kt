/*
 * Draws one selectable row of a multiple-choice list: a checkbox-style icon followed by a title
 * and an optional subtitle, inside a full-width bordered card. Sizes, colors and text styles all
 * come from UniwellTheme. The whole row is one click target that forwards to the onClick toggle
 * with a bounded ripple. The card keeps no selection state of its own, so the caller must
 * recompose it with new checked and highlighted values before the icon and border change.
 */
package Ok

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.veltelio.uniwell.R
import quiz.choice.MultipleChoiceToggle
import theme.UniwellTheme
import ys.e_2

@e_2
@Composable
fun ItemCard(
    title: String,
    subtitle: String?,
    checked: Boolean,
    highlighted: Boolean,
    onClick: MultipleChoiceToggle
) {
    // The accent border needs both flags; checked=true with highlighted=false gets the plain
    // border color, as does highlighted=true with checked=false.
    val borderColor = if (checked && highlighted) UniwellTheme.colors.accent else UniwellTheme.colors.border
    // Remembered so the same interaction source, and any ripple it is running, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters: clickable comes before padding, so the click and ripple area include
    // the padding, and heightIn keeps the minimum item height even for a short title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(UniwellTheme.defaultTheme.borderWidth, borderColor, RectangleShape)
            .background(UniwellTheme.colors.cardBackground, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .heightIn(min = UniwellTheme.defaultTheme.itemMinHeight)
            .padding(horizontal = UniwellTheme.defaultTheme.spacingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.j
    ) {
        // The top padding equals the column's top padding, which keeps the icon level with the
        // title; the null description leaves the icon out of accessibility announcements.
        Image(
            painter = painterResource(if (checked) R.drawable.ic_make_plan_checked else R.drawable.ic_make_plan_unchecked),
            contentDescription = null,
            modifier = Modifier
                .padding(top = UniwellTheme.defaultTheme.spacingMedium)
                .size(UniwellTheme.defaultTheme.iconSize)
        )

        Column(
            modifier = Modifier.padding(
                start = UniwellTheme.defaultTheme.spacingSmall,
                top = UniwellTheme.defaultTheme.spacingMedium,
                end = UniwellTheme.defaultTheme.spacingMedium,
                bottom = UniwellTheme.defaultTheme.spacingMedium
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.m
        ) {
            Text(
                text = title,
                style = UniwellTheme.typography.body,
            )

            // With a null subtitle neither the spacer nor the second text is emitted.
            subtitle?.let {
                Spacer(Modifier.height(UniwellTheme.defaultTheme.spacingSmall))

                Text(
                    text = it,
                    style = UniwellTheme.typography.body,
                )
            }
        }
    }
}
