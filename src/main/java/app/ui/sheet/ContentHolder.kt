package app.ui.sheet

import N0.b_2
import androidx.compose.runtime.Composer

object ContentHolder {
    // Drag handle shown at the top of the bottom sheet
    val content: b_2 = b_2(
        -628300524,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.i()) {
                // Nothing the handle depends on changed, so recomposition is skipped.
                composer.G()
            } else {
                // Draws the handle with Preview's own fixed size and colour.
                Preview(null, composer, 0)
            }
        },
    )
}
