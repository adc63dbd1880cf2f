/*
 * Declares one method that builds a TermsDialogFragment from dialog data and a visibility
 * callback.
 */
package app.feature

import recipe.listeners.TermsDialogData
import recipe.listeners.TermsDialogFragment
import app.callbacks7.LessonLayoutOrMealsAction

interface FlowFactory {

    fun create(data: TermsDialogData, onTermVisibility: LessonLayoutOrMealsAction): TermsDialogFragment
}
