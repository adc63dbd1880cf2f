/*
 * Stores an ActionButtonRow call's arguments so the call can be run again with a given Composer.
 * It passes changedFlags with bit 1 set through updateChangedFlags, and it does not use the
 * incoming changed value.
 */
package app.reactions

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

internal class SaveDeleteRecomposer(
    private val size: Float,
    private val onDeleteClicked: () -> Unit,
    private val onSaveClicked: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // defaultFlags is forwarded unchanged, unlike changedFlags.
        ActionButtonRow(
            size, onDeleteClicked, onSaveClicked,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
