/*
 * Renders a CourseInfoModel into the course info fragment's views. It sets the cover image and
 * toolbar title and, when the course has lessons, chooses a bottom action area by learning status
 * and hands the model to the list controller. The collect lambda reads the fragment's binding,
 * view model, controller and insets on each call, so it must run only while the fragment's view
 * exists. Button taps go back to the fragment's view model.
 */
package app.di.course

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.course.CourseInfoModel
import app.learn2.LessonType
import app.learn2.StatusLearn
import app.ui2.ResourceUtils
import app.ui2.loadImage
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.presentation.common.view.SecondaryButton
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment

class CourseInfoStateCollector(
    private val fragment: CourseInfoFragment,
) {

    /**
     * Each emission rewrites every view it touches, so the latest state decides what is shown. A
     * null cover URL skips loadImage and leaves the previous image in place.
     */
    val collect: suspend (CourseInfoModel) -> Unit = { uiState ->
        val info = uiState.learnCourseInfo
        val binding = fragment.binding
        info.courseCoverUrl?.let { url ->
            binding.toolbarImage.loadImage(url, null, null, true)
        }
        binding.toolbar.setTitle(info.courseTitle)

        if (info.lessons.isNotEmpty()) {
            binding.apply {
                when (info.statusLearn) {
                    StatusLearn.NotStarted -> {
                        bottomBorder.isVisible = false
                        bottomButtonContainer.isVisible = true
                        // The container's height is known only after layout, so the padding is
                        // applied just before the next draw. Without it the last list rows would
                        // sit under the buttons.
                        OneShotPreDrawListener.add(
                            bottomButtonContainer,
                            BottomPaddingUpdater(bottomButtonContainer, binding),
                        )

                        // Audio courses get two buttons with left icons, wired to onStartLearning
                        // and download. Other courses get one button whose text depends on the
                        // course type.
                        if (info.audioSupported) {
                            actionButtonFirst.setButtonText(fragment.getString(2132017231))
                            actionButtonFirst.isVisible = true
                            actionButtonFirst.setIcon(
                                ResourceUtils.getDrawable(
                                    fragment.requireContext(),
                                    2131231324,
                                ),
                                SecondaryButton.IconPosition.Left,
                            )
                            actionButtonFirst.setThrottledClickListener { fragment.viewModel.onStartLearning() }

                            actionButtonSecond.setButtonText(fragment.getString(2132017234))
                            actionButtonSecond.isVisible = true
                            actionButtonSecond.setIcon(
                                ContextCompat.getDrawable(fragment.requireContext(), 2131231325),
                                SecondaryButton.IconPosition.Left,
                            )
                            actionButtonSecond.setThrottledClickListener { fragment.viewModel.download() }
                        } else {
                            actionButtonFirst.isVisible = false
                            // The type is compared as an exact string, so any other value,
                            // including a different letter case, gets the default text.
                            val buttonStringId =
                                if (uiState.type == "CHALLENGE") 2132018723
                                else 2132017513
                            actionButtonSecond.setButtonText(fragment.getString(buttonStringId))
                            actionButtonSecond.isVisible = true
                            // The icon is removed because an earlier audio state may have set one
                            // on this same view.
                            actionButtonSecond.removeIcon()
                            actionButtonSecond.setThrottledClickListener {
                                fragment.viewModel.showMessage(message = LessonType.Text)
                            }
                        }
                    }

                    StatusLearn.InProgress -> {
                        bottomBorder.isVisible = false
                        bottomButtonContainer.isVisible = true
                        OneShotPreDrawListener.add(
                            bottomButtonContainer,
                            BottomPaddingRefresher(bottomButtonContainer, binding),
                        )
                        // The first button is hidden in case an earlier NotStarted state showed
                        // it.
                        actionButtonFirst.isVisible = false
                        actionButtonSecond.isVisible = true
                        actionButtonSecond.removeIcon()
                        actionButtonSecond.setButtonText(fragment.getString(2132017508))
                        actionButtonSecond.setThrottledClickListener { fragment.viewModel.continueCourse() }
                    }

                    StatusLearn.Completed -> {
                        // Completed shows the border and drops the button area, so the bottom
                        // padding falls back to the fragment's bottom inset instead of a container
                        // height.
                        bottomBorder.isVisible = true
                        bottomButtonContainer.isVisible = false
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            recyclerView.paddingTop,
                            recyclerView.paddingRight,
                            fragment.insets.bottom,
                        )
                    }
                }
            }

            // The model reaches the controller only after the bottom area is set up, and only when
            // there are lessons.
            fragment.controller.setData(uiState)
        }

        if (uiState.learnCourseInfo.lessons.isNotEmpty()) {
            // Runs after the controller has the data, so a pending link is consumed only once
            // lessons are in place.
            fragment.consumePendingLink()
        }
    }

}
