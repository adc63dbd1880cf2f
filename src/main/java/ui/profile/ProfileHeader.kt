/*
 * Draws a profile header card in a full-width row with a soft drop shadow and a background. The
 * row holds a 24dp profile icon, an 8dp gap and a column of two text lines from string resources.
 * Everything is wrapped in UniwellThemeContainer. The colour scheme and typography are read inside
 * that container's content, so any values it provides apply to every child.
 */
package ui.profile

import com.veltelio.uniwell.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.shadow.shadow
import theme.LocalUMColorScheme
import theme.LocalUMTypography
import theme.UniwellThemeContainer

@Composable
fun ProfileHeader(paddingStart: Int) {
  UniwellThemeContainer {
    val umColors = LocalUMColorScheme.current
    val umTypo = LocalUMTypography.current

    // Order matters: the shadow is drawn first, the background is painted over the row, and the
    // 16dp padding comes last so it adds inner space around the content. The shadow is
    // semi-transparent black, pulled in by a negative spread and shifted two units down.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .shadow(
                    color = Color(0x33000000),
                    blurRadius = 1.dp,
                    spreadRadius = -1.dp,
                    offset = Offset(0f, 2f),
                    shape = RoundedCornerShape(12.dp)
                )
                .background(color = LocalUMColorScheme.current.black.black0)
                .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // A null contentDescription marks the icon as decorative for accessibility. The drawable
      // comes from a different module's R class than the strings do.
      Image(
          painter = painterResource(id = ua.uniwell.common.R.drawable.icon_profile),
          contentDescription = null,
          modifier = Modifier.size(24.dp))
      Spacer(modifier = Modifier.width(8.dp))

      Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
      ) {
        // The first line uses body2 and the second uses h4, both in black80, which sets up a small
        // caption above a larger heading.
        BasicText(
            text = stringResource(id = R.string.questionnaire_occupied_job),
            style = umTypo.body2Text.copy(color = umColors.black.black80))
        // Spreading an empty array passes no format arguments to stringResource.
        BasicText(
            text = stringResource(R.string.adaptation_edit_change_answer, *emptyArray<Any>()),
            style = umTypo.h4.copy(color = umColors.black.black80))
      }
    }
  }
}
