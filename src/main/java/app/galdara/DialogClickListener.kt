/*
 * Click listener that acts on one of two hosts, chosen by arity. With 0 it closes a
 * GaldaRaIncompatibleDialog, pauses audio and sends the dialog's type back as a fragment result.
 * With any other arity it calls a NetworkErrorModel's click callback.
 */
package app.galdara

import android.view.View
import app.epoxy.models.NetworkErrorModel
import app.ui2.setFragmentResult
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaIncompatibleDialog

class DialogClickListener(
    private val host: Any,
    private val arity: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (arity) {
            0 -> (host as GaldaRaIncompatibleDialog).apply {
                dismiss()
                audioPlayerManager.pause()
                val type = args.type
                val openedFromDestinationId = args.openedFromDestinationId

                // The result carries type under incompatible_dialog_closed_key and is addressed by
                // openedFromDestinationId.
                setFragmentResult(openedFromDestinationId,
                    "incompatible_dialog_closed_key", type)
            }

            else -> (host as NetworkErrorModel).apply {
                // If clickListener is null, the click does nothing.
                clickListener?.invoke()
            }
        }


    }

}
