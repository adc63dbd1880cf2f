package app.recipe.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clickable.clickableSingleWithDelay
import theme.AppTheme

/**
 * The five-smiles rating row (the rate-us sheet's FIVE_SMILES_ANIMATION layout): five faces from unhappy to happy,
 * each reporting its one-based rating from 1 to 5. The faces are plain text placeholders.
 */
@Composable
fun RatingSelector(modifier: Modifier, onClicked: (Int) -> Unit) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        listOf(":-((", ":-(", ":-|", ":-)", ":-D").forEachIndexed { index, face ->
            Text(text = face, style = AppTheme.typography.captionSmall, modifier = Modifier.clickableSingleWithDelay { onClicked(index + 1) })
        }
    }
}
