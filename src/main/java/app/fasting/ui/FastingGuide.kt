/*
 * Renders a fixed guide card as one padded column: a full-width star illustration, a title, a
 * hint, a list of icon-and-text tips taken from guideItems, and a closing arrow text. Every piece
 * uses AppTheme typography and colours. The tip rows are the only repeated part, and their count
 * follows the length of guideItems.
 */
package app.fasting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

// Icon and text of each guide item
val guideItems = listOf(
    R.drawable.ic_fire to R.string.fasting_goes_faster_fire,
    R.drawable.ic_meal to R.string.fasting_goes_faster_meal,
    R.drawable.ic_moon to R.string.fasting_goes_faster_moon,
)

@Composable
internal fun GuideContent(position: Int, count: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
    ) {
        // FillWidth scales the illustration so its width matches the column, and its height
        // follows the image's aspect ratio.
        Image(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_star),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        // The 16 dp gap under the image is larger than the 12 dp gaps used between the later text
        // blocks.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.fasting_goes_faster_title, *arrayOf()),
            style = AppTheme.typography.h3,
            color = AppTheme.colors.contrastText,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.fasting_goes_faster_hint),
            style = AppTheme.typography.body,
            color = AppTheme.colors.contrastText,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This inner column spaces the tip rows 4 dp apart, tighter than the 12 dp spacers between
        // the larger blocks.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each pair is destructured into a drawable id and a string id. An entry added to
            // guideItems appears as another row here with no other change.
            guideItems.forEach { (iconRes, textRes) ->
                Row {
                    // The padding comes after size, so it sits inside the 32 dp box. The icon
                    // draws in about 24 dp of width, and the gap to the text belongs to the image
                    // box.
                    Image(
                        modifier = Modifier
                            .size(32.dp)
                            .padding(end = 8.dp),
                        painter = painterResource(iconRes),
                        contentDescription = null,
                    )
                    // Vertical centring lines a single line of text up with the middle of the 32
                    // dp icon box.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = stringResource(textRes),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.contrastText,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The arrow text closes the card, 12 dp below the tip list.
        Text(
            text = stringResource(R.string.arrow),
            style = AppTheme.typography.body,
            color = AppTheme.colors.contrastText,
        )
    }
}
