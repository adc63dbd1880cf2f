/*
 * Holds shared constants for the composer: two alpha values, a placeholder character and the
 * keyboard setup.
 */
package zendesk.ui.compose.android.composer

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

internal object ComposerAttributes {

    const val AttachmentAlpha = 0.85f
    const val FieldAlpha = 0.85f
    const val EmptySpaceValue = '0'

    /**
     * Starts sentences with capitals, enables autocorrect and shows a Send action key.
     */
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        autoCorrectEnabled = true,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Send,
    )
}
