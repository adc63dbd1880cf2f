/*
 * Rebuilds the learn screen's chip row from a LearnState. Every call clears the ChipGroup,
 * inflates one Chip per group in state order, tags it with that group and a fresh view id, then
 * checks the chip for the view model's current section. LearnTabClickHandler reads these tags back
 * when a chip is clicked.
 */
package app.home.learn

import app.di.course.ViewClickListener
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import app.learn.search.LearnViewModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.google.android.material.chip.Chip
import app.explore.ContentType
import learn2.LearnState

internal class LearnChipsBinder(
    private val fragment: LearnFragment,
) : suspend (LearnState) -> Unit {

    override suspend fun invoke(state: LearnState) {
        // Clearing first makes each new state replace the row rather than append duplicate chips.
        fragment.binding.chipGroup.removeAllViews()
        state.groups.forEach { group ->
            val chip = fragment.binding.chipGroup.let {
                LayoutInflater.from(it.context).inflate(
                    R.layout.layout_chip,
                    it,
                    false
                )
            } as Chip
            // A generated id is needed because chipGroup.check below selects chips only by id.
            chip.id = View.generateViewId()
            chip.tag = group
            // Groups other than the four known types get the platform's generic unknown-name
            // string as their title.
            val titleRes = when (group) {
                ContentType.Discover -> R.string.discover
                ContentType.Courses -> R.string.most_popular
                ContentType.Articles -> R.string.articles
                ContentType.Challenges -> R.string.challenges
                else -> android.R.string.unknownName
            }
            chip.setText(fragment.getString(titleRes))
            chip.setOnClickListener(ViewClickListener(fragment, 1))
            fragment.binding.chipGroup.addView(chip)
        }
        fragment.binding.chipGroup.let { chipGroup ->
            val activeTab = when (fragment.viewModel.section) {
                LearnViewModel.LearnSection.Discovery -> ContentType.Discover
                LearnViewModel.LearnSection.Courses -> ContentType.Courses
                LearnViewModel.LearnSection.Articles -> ContentType.Articles
                LearnViewModel.LearnSection.Challenges -> ContentType.Challenges
            }
            // If no chip carries the section's type, the first chip is checked instead; with no
            // groups at all, nothing is checked.
            val targetChip = chipGroup.children.find { it.tag == activeTab } ?: chipGroup.children.firstOrNull()
            if (targetChip != null) {
                chipGroup.check(targetChip.id)
            }
        }
    }
}
