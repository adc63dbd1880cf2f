/*
 * Packs several unrelated one-argument callbacks into one Function1. Here kind picks the branch,
 * owner carries the value that branch captured, and p0 is the argument of the call.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import app.galdara.ActionGaldaRaCompleteToCourseCompletedDialog
import com.veltelio.uniwell.presentation.course.lesson.fragment.AudioCourseCompleteFragment
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel

class ClickLambda(
    val owner: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { val _connection = p0 as SQLiteConnection; val foodId = owner as String
            val _stmt = _connection.prepare("DELETE FROM serving_to_tracker_food_relation WHERE tracker_food_id=?")
            // Deletes every serving relation row for the food id. The finally block closes the
            // statement even when binding or stepping throws.
            try { var _argIndex = 1; _stmt.bindText(_argIndex, foodId); _stmt.step() } finally { _stmt.close() }; Unit }
        1 -> { val fragment = owner as AudioCourseCompleteFragment
            val sharingModel: SharingModel? = fragment.args.sharingModel
            // Pending handler callbacks are cleared before the fragment navigates to the
            // completion dialog. Without sharing data, the fragment only navigates up.
            if (sharingModel != null) { fragment.handler.removeCallbacksAndMessages(null)
                fragment.navigateTo(ActionGaldaRaCompleteToCourseCompletedDialog(sharingModel), null)
            } else { fragment.navigateUpOrFinish(fragment) }; Unit }
        // Kinds 2 and 3 are the chat SDK's default callbacks, which do nothing.
        2 -> Unit
        3 -> Unit
        4 -> { val onPrivacyClicked = owner as (() -> Unit); onPrivacyClicked.invoke(); Unit }
        else -> { if (p0 === owner as AbstractCollection<*>) "(this Collection)" else p0.toString() }
    }
}
