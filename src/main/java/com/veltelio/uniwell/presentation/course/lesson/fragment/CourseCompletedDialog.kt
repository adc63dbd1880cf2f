/*
 * Shows a bottom sheet congratulating the user on finishing a course, built from
 * args.sharingModel: the course title fills the heading and the share image URL loads into the
 * badge. Opening it logs Event.CourseCompletedShown with the course ID, and the close icon leaves
 * the sheet by popping the navigation stack back to home_graph.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.galdara.CourseCompletedDialogArgs
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DCourseCompletedBinding
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui2.loadImage
import app.ui2.setMaxHeightPercent

class CourseCompletedDialog(
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_course_completed) {

    private val args: CourseCompletedDialogArgs by navArgs()
    private val binding by viewBinding(DCourseCompletedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking happens in onCreate, so the event is sent again whenever the fragment is
        // recreated, for example after a configuration change.
        analytics.track(Event.CourseCompletedShown, mapOf("courseID" to args.sharingModel.courseId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).setMaxHeightPercent(1.0f, 3, requireActivity())
        with(binding) {
            rightImage.setOnClickListener(::onCloseClick)
            subtitleText.setOnClickListener {
                navigateToShare()
            }
            // A null share image URL is passed on as an empty string, never as null.
            badgeView.loadImage(args.sharingModel.shareImageUrl.orEmpty())
            titleText.text = getString(R.string.dialog_congrats_in_length_course_n, args.sharingModel.courseTitle)
        }
    }

    private fun onCloseClick(v: View) {
        // Pops every back stack entry above home_graph and keeps home_graph itself because
        // inclusive is false, so this sheet closes along with anything else above it.
        findNavController().popBackStack(R.id.home_graph, false)
    }

    private fun navigateToShare() {
    }
}
