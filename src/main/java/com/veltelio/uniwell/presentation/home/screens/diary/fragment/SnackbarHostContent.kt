/*
 * Renders each snackbar through the fragment's MessageDialog, written as an explicit content
 * function that takes the composer and a changed-flags value.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer

class SnackbarHostContent(private val diaryFragment: DiaryFragment) :
    Function3<SnackbarData, Composer, Int, Unit> {

    override fun invoke(snackbarData: SnackbarData, composer: Composer, changed: Int) {
        // When the masked bits of changed are zero, composer.changed(snackbarData) is asked and
        // its answer is merged into dirty.
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.changed(snackbarData)) 4 else 2)
        }
        // Skips the content when the snackbar data has not changed
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            diaryFragment.MessageDialog(
                message = snackbarData,
                composer = composer,
                changed = dirty and 14 or 64
            )
        }
    }

}
