/*
 * Turns a plain string into annotated text in which each placeholder substring becomes a styled,
 * clickable link that calls its handler.
 */
package app.ui.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * All links share one color and decoration, and each placeholder is also its link's tag. The text
 * is appended unchanged, so each placeholder stays visible as its link's text.
 */
fun String.withLinks(
    color: Color,
    textDecoration: TextDecoration,
    vararg links: ClickableLink,
): AnnotatedString = buildAnnotatedString {
    append(this@withLinks)

    val style = SpanStyle(
        color = color,
        textDecoration = textDecoration,
    )

    for (link in links) {
        // indexOf finds only the first occurrence; a missing placeholder gives -1, and that link
        // is skipped.
        val startIndex = this@withLinks.indexOf(link.placeholder)
        if (startIndex < 0) continue
        // The end is exclusive: a placeholder of length 5 found at 10 covers indices 10 to 14.
        val endIndex = startIndex + link.placeholder.length

        val linkAnnotation = LinkAnnotation.Clickable(
            tag = link.placeholder,
            styles = TextLinkStyles(style),
            linkInteractionListener = { link.onClick() },
        )

        addLink(linkAnnotation, startIndex, endIndex)
    }
}
