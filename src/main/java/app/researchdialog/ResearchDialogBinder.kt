/*
 * Stores the dialog's arguments and, when invoked inside a composition, forwards them unchanged to
 * ResearchDialog.RenderResearchDialog.
 */
package app.researchdialog

import androidx.compose.runtime.Composable

class ResearchDialogBinder(
    private val title: String,
    private val subtitle: String?,
    private val imageUrl: String?,
    private val buttonTextResId: String?,
    private val onButtonClick: () -> Unit,
    private val changedBits: Int
) {

    @Composable
    operator fun invoke() {
        ResearchDialog.RenderResearchDialog(title, subtitle, imageUrl, buttonTextResId, onButtonClick)
    }

}
