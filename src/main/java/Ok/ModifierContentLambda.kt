/*
 * Builds a composable body that draws an image content item with the given modifier and content
 * scale. It forwards the captured changed flags with their lowest bit set and passes the default
 * flags through unchanged.
 */
package Ok

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.content.ImageContent
import androidx.compose.ui.layout.ContentScale

@Suppress("FunctionName")
fun ModifierContentLambda(
    modifier: Modifier,
    content: ImageContent,
    state: ContentScale,
    changedFlags: Int,
    defaultFlags: Int
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    QuizComposablesKt.renderIconContent(modifier, content, state, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    kotlin.Unit
}
