/*
 * Renders an eating group's name above its description in a column, with colours and text styles
 * read from the theme's composition locals at composition time.
 */
package app.onboarding.mealtimes

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.model2.EatingGroup
import androidx.compose.material3.Text as PlainText
import theme.LocalAppColors
import theme.LocalAppTypography

class EatingGroupHeader(
    private val eatingGroup: EatingGroup
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            PlainText(
                text = eatingGroup.name,
                color = LocalAppColors.current.content.primary,
                style = LocalAppTypography.current.h1,
            )
            // The description uses the black content colour and body style, so it sits under the
            // h1 name as secondary text.
            PlainText(
                text = eatingGroup.description,
                color = LocalAppColors.current.content.black,
                style = LocalAppTypography.current.body1Text,
            )
        }
    }
}
