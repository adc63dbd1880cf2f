/*
 * Maps each button style onto the ButtonItem type of the same name.
 */
package course.mapper

import app.lesson.ButtonItem
import quiz2.BottomButton

fun BottomButton.ButtonStyle.toButtonType(): ButtonItem.Type {
    return when (this) {
        BottomButton.ButtonStyle.Unknown -> ButtonItem.Type.Unknown
        BottomButton.ButtonStyle.Primary -> ButtonItem.Type.Primary
        BottomButton.ButtonStyle.Secondary -> ButtonItem.Type.Secondary
    }
}
