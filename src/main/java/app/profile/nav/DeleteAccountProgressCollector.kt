/*
 * Shows or hides the dialog held in the delete-account fragment's itemsAdapter, following a stream
 * of Boolean values.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.DeleteAccountFragment

class DeleteAccountProgressCollector(
    private val fragment: DeleteAccountFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        if (value) {
            fragment.itemsAdapter.value.show(fragment.childFragmentManager, null)
        } else if (fragment.itemsAdapter.value.isAdded) {
            fragment.itemsAdapter.value.dismiss()
        }
    }
}
