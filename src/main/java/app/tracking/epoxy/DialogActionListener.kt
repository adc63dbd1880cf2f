/*
 * Dispatches a tap to one of five actions on the held target, where op fixes both the type target
 * is cast to and the action; a mismatched target throws ClassCastException.
 */
package app.tracking.epoxy

import android.view.View
import app.ui.binding.FormFieldBinding
import app.ui2.hideKeyboard
import app.ui.util.FadeOutListener
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import zendesk.ui.android.conversation.composer.MessageComposerAttachmentMenu

/** Click listener that runs one of several actions on [target], chosen by [op]. */
class DialogActionListener(val target: Any, val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as FormFieldBinding).servingValueInputView.hideKeyboard()
            1 -> (target as FadeOutListener).cancel()
            2 -> {
                // Without a playback tracker the tap does nothing; otherwise a reading of 3000
                // gives maxOf(0, -2000), so the seek stops at 0.
                val c = (target as GaldaRaFragment).audioPlayerManager.playbackTracker ?: return
                // Rewind by five seconds, not below the start.
                c.run { mediaController.j(maxOf(0L, this.mediaController.O() - 5000L)) }
            }
            // Does nothing when onAction is null.
            3 -> (target as WorkoutView).onAction?.invoke()
            else -> MessageComposerAttachmentMenu.a(target as MessageComposerAttachmentMenu, v)
        }
    }
}
