/*
 * Lays out the terms-update sheet as one padded column: a bold title, a message carrying the last
 * update date, three underlined text links and a bold continue line. Every tap goes straight to
 * the caller's lambda, so the composable keeps no state of its own and only reads lastTermUpdate
 * to build the date text.
 */
package recipe.listeners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veltelio.uniwell.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The terms-update sheet: the date of the last update, links to both documents and to what
 * changed, and a continue button.
 */
@Composable
fun TermsContent(
    lastTermUpdate: ZonedDateTime,
    onTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onUpdateClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    // Only the date part is printed, in the long localized style of the default locale; the time
    // of day and the zone are dropped, so the day shown is the one in lastTermUpdate's own zone.
    val date = lastTermUpdate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
    // One style shared by the three links so they look alike.
    val link = TextStyle(fontSize = 16.sp, textDecoration = TextDecoration.Underline)
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        BasicText(stringResource(R.string.terms_update_title), style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold))
        Spacer(Modifier.height(12.dp))
        // The formatted date fills the message string's format argument.
        BasicText(stringResource(R.string.terms_update_message, date), style = TextStyle(fontSize = 16.sp))
        Spacer(Modifier.height(12.dp))
        // clickable comes before padding, so the 6 dp of vertical padding lies inside the tap
        // area; the same holds for the next two links.
        BasicText(stringResource(R.string.terms_update_terms), style = link, modifier = Modifier.clickable(onClick = onTermsClick).padding(vertical = 6.dp))
        BasicText(stringResource(R.string.terms_update_privacy), style = link, modifier = Modifier.clickable(onClick = onPrivacyPolicyClick).padding(vertical = 6.dp))
        BasicText(stringResource(R.string.terms_update_what_changed), style = link, modifier = Modifier.clickable(onClick = onUpdateClick).padding(vertical = 6.dp))
        Spacer(Modifier.height(20.dp))
        // Full width and clickable before its padding, so the whole 12 dp-padded row reacts to a
        // tap.
        BasicText(
            stringResource(R.string.terms_update_continue),
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onContinueClick).padding(vertical = 12.dp),
        )
    }
}
