package app.callbacks7

import android.Manifest
import android.view.View
import android.view.Window
import app.login3.ClickActionFunction
import app.permissions.PermissionLauncher
import app.search.RecentSearchItem
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt

/**
 * Kind 0 deletes a recent article; 1 and 2 go to chat helpers; any other value runs the click
 * action, then requests the camera permission.
 */
class SearchOrPermissionAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).notifyRecentDeleteArticleClicked(payload as RecentSearchItem)
            1 -> FileActionSheetKt.c(receiver as Window, payload as View)
            2 -> TextAttributeCollectorKt.c(receiver as AttributeData, payload as CountryAreaCode)
            else -> {
                (receiver as ClickActionFunction).invoke()
                (payload as PermissionLauncher).launch(Manifest.permission.CAMERA)
            }
        }
    }
}
