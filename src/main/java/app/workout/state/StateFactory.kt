/*
 * Declares how a research bottom sheet is built from dialog data and a confirmation callback.
 */
package app.workout.state

import app.researchdialog.ResearchBottomSheet
import research.model.DialogData

interface StateFactory {
    fun create(dialogData: DialogData, confirmationCallback: () -> Unit) : ResearchBottomSheet
}
