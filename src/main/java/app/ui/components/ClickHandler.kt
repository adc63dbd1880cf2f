/*
 * Runs one of three click actions, picked by kind, casting the untyped target, first and second
 * fields to what that branch needs. Kind 0 hands a tip model and a string to a two-argument
 * callback. Kind 1 tracks an analytics event with the sheet's research name, opens the dialog's
 * button URL, then dismisses the sheet. Any other kind calls the lesson handler.
 */
package app.ui.components

import app.diary.navigation.CourseNextLessonHandler
import fakechat.FakeChatScreenTipModel
import app.researchdialog.ResearchBottomSheet
import app.research.events.ResearchToolButtonClickedEvent
import research.model.DialogData
import kotlin.collections.mapOf
import androidx.compose.ui.platform.UriHandler

// kind 0: tip click, kind 1: research dialog button, other: lesson click.
class ClickHandler(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function0<Unit> {

    /**
     * This constructor stores lessonId in first and courseId in second, so the lesson branch calls
     * the handler with courseId first and lessonId second.
     */
    constructor(onLessonClicked: CourseNextLessonHandler, courseId: String, lessonId: String) : this(onLessonClicked, lessonId, courseId, 2)

    override fun invoke() {
        return when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as Function2<FakeChatScreenTipModel, String, Unit>).invoke(
                    this.first as FakeChatScreenTipModel, this.second as String
                )
            }
            1 -> {
                val sheet = this.target as ResearchBottomSheet
                val uriHandler = this.first as UriHandler
                val dialog = this.second as DialogData
                val analytics = sheet.analytics
                val event = ResearchToolButtonClickedEvent.instance
                val researchName = sheet.data.researchName
                analytics.track(
                    event,
                    mapOf(
                        Pair("researchName", researchName)
                    )
                )
                uriHandler.openUri(dialog.buttonActionUrl)
                // The sheet is dismissed only after the event is tracked and the URL has been
                // handed to the UriHandler.
                sheet.dismiss()
            }
            else -> {
                val onLessonClicked = this.target as CourseNextLessonHandler
                onLessonClicked.invoke(this.second as String, this.first as String)
            }
        }
    }

}
