/*
 * Holds one process-wide mutable ImageVector, null until something assigns it.
 */
package globals

import androidx.compose.ui.graphics.vector.ImageVector

object SharedState {
    var instance: ImageVector? = null
}
