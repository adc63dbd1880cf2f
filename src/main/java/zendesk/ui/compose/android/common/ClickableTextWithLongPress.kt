/*
 * Renders styled text that reports a tap as the character offset under the pointer, and a long
 * press with no position. The Text layout callback stores its latest layout in remembered state,
 * and the tap handler reads that state to turn the pointer position into an offset.
 */
package zendesk.ui.compose.android.common

import androidx.compose.material3.Text
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun LongClickableText(
    text: AnnotatedString,
    onClick: (offset: Int) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onLongClick: () -> Unit,
) {
    // Latest text layout, used to map a tap position to a character offset.
    val layoutResult = remember {
        // Starts as null, so a tap before the first layout pass is dropped by the let and calls
        // nothing.
        mutableStateOf<TextLayoutResult?>(null)
    }

    Text(
        text = text,
        modifier = modifier.pointerInput(onClick, onLongClick) {
            // Because pointerInput is keyed on both callbacks, this detector restarts whenever
            // either one changes, so a gesture never calls an outdated lambda.
            detectTapGestures(
                onLongPress = {
                    onLongClick()
                },
                onTap = {
                    layoutResult.value?.let { layoutResult ->
                        onClick(layoutResult.multiParagraph.getOffsetForPosition(it))
                    }
                }
            )
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { layoutResult.value = it },
        style = style
    )
}
