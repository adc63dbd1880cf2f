/*
 * Turns a LocalizedText into a display string, choosing how to get it from its kind.
 */
package localization

import android.content.Context
import app.quiz.LocalizedText
import app.quiz.LocalizedText.LocalizedTextKind
import app.ui2.getStringByKey
import com.lokalise.sdk.LokaliseResources

fun LocalizedText.resolveText(context: Context): String = when (kind) {
    // Lokalise keys are looked up through a LokaliseResources instance built from the given
    // context.
    LocalizedTextKind.LokaliseKey -> getStringByKey(context, this.text, LokaliseResources(context))
    LocalizedTextKind.PlainText -> this.text
    // This kind yields an empty string regardless of its text.
    LocalizedTextKind.PointsPlus -> ""
}
