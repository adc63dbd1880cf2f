/*
 * Handles a course click in the search screen. It tells the view model about the click, then
 * navigates to the course with a shared-element transition on the clicked image.
 */
package app.home.learn

import android.widget.ImageView
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import learn2.SearchState

class SearchCourseClickHandler(
    private val fragment: SearchFragment
) : (String, ImageView) -> Unit {

    override fun invoke(id: String, imageView: ImageView) {
        fragment.viewModel.onNavigateToCourse(id)

        // The transition name "header_image" has to match the one the course screen gives its
        // header view for the shared-element transition to run.
        val extras = FragmentNavigatorExtras(Pair(imageView, "header_image"))
        // If user is looking at CategoriesAndTrending, means user is navigating from "Trending", otherwise user is performing "Search"
        val source = if (fragment.viewModel.uiState.value is SearchState.CategoriesAndTrending) LessonSource.Trending else LessonSource.Search
        fragment.navigateTo(
            ActionSearchToCourse(source, id, null, false), extras
        )
    }
}
