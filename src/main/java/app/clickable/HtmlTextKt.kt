/*
 * Converts an HTML-formatted string into a Compose AnnotatedString, keeping bold, italic,
 * underline and text-colour spans and dropping every other span.
 */
package app.clickable

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

@Composable
fun String.htmlToAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // Newlines become <br> first, because HTML parsing collapses raw newlines into whitespace and
    // the line breaks would be lost.
    val linebrokenText = replace("\n", "<br>")
    val spannable = HtmlCompat.fromHtml(linebrokenText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // Only the plain text of the parsed spannable is appended, and only once, so span offsets
    // taken from the spannable index straight into the builder's text without shifting.
    builder.append(spannable.toString())

    // Asking for Any returns spans of every type; types not matched by the when below add no
    // style.
    val spanSet = spannable.getSpans(0, spannable.length, Any::class.java)

    spanSet.forEach { span ->
        val from = spannable.getSpanStart(span)
        val to = spannable.getSpanEnd(span)
        when (span) {
            is StyleSpan ->
                when (span.style) {
                    // A StyleSpan with any other style value, such as NORMAL, matches no branch
                    // and adds nothing.
                    Typeface.BOLD -> builder.addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = from,
                        end = to,
                    )

                    Typeface.BOLD_ITALIC -> builder.addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic,
                        ),
                        start = from,
                        end = to,
                    )

                    Typeface.ITALIC -> builder.addStyle(
                        style = SpanStyle(fontStyle = FontStyle.Italic),
                        start = from,
                        end = to,
                    )
                }

            is UnderlineSpan -> builder.addStyle(
                style = SpanStyle(textDecoration = TextDecoration.Underline),
                start = from,
                end = to,
            )

            is ForegroundColorSpan -> builder.addStyle(
                style = SpanStyle(color = Color(span.foregroundColor)),
                start = from,
                end = to,
            )
        }
    }
    // Overlapping spans stay as separate styles, so bold inside an italic range gets both.
    return builder.toAnnotatedString()
}
