/*
 * Runs one of several no-argument actions by kind. Kind 0 opens a recent search item through the
 * search controller's throttled click. Kinds above 2 first call a no-argument function. They then
 * launch a permission request for the camera through an ActivityResultLauncher, so that function
 * always runs before the system prompt is requested.
 */
package app.callbacks7

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import app.login3.ClickActionFunction
import app.search.RecentSearchItem
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

class SearchOrPermissionAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Returns the result of the throttled recent-item click.
            0 -> (receiver as SearchController).recentItemClickedThrottled(payload as RecentSearchItem)
            // Intercom's own lambdas, merged here by the optimizer; the served SDK keeps its copies.
            1 -> error("Intercom lambda: the served SDK keeps it (FileActionSheetKt.c, private)")
            2 -> error("Intercom lambda: the served SDK keeps it (TextAttributeCollectorKt.c, private)")
            else -> {
                (receiver as () -> Any?).invoke()
                (payload as ActivityResultLauncher<String>).launch(Manifest.permission.CAMERA)
            }
        }
    }
}
