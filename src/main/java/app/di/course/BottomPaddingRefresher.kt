/*
 * Runnable that sets the list's bottom padding to the button container's height and keeps the
 * other three sides, so the last rows can scroll clear of the buttons.
 */
package app.di.course

import app.ui.binding.ListScreenBinding
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer

class BottomPaddingRefresher(
    private val container: BottomButtonContainer,
    private val binding: ListScreenBinding,
) : Runnable {
    override fun run() {
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            container.height,
        )
    }
}
