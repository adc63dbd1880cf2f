/*
 * Shows the new-achievements dialog through the fragment's child fragment manager with no tag,
 * obtaining the dialog via get() on each call.
 */
package app.di.fragments

import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment

class DialogShower(private val fragment: AchievementsFragment) {
    suspend fun show() {
        fragment.newAchievementsDialog.get().show(fragment.childFragmentManager, null)
    }
}
