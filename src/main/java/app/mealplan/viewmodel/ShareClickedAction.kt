/*
 * Sends the title and the builder's current text as ShareContent on the view model's shareChannel.
 */
package app.mealplan.viewmodel

import app.base.ShareContent

internal class ShareClickedAction(
    private val viewModel: ShoppingListViewModel,
    private val title: String,
    private val builder: StringBuilder,
) {

    suspend operator fun invoke() {
        viewModel.shareChannel.send(ShareContent(title = title, text = builder.toString()))
    }
}
