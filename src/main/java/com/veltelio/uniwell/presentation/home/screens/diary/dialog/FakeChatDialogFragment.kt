/*
 * Shows a bottom sheet whose Compose content is FakeChatScreen, after asking the view model to
 * load info for the source passed as a navigation argument. The fragment-scoped view model is used
 * in two places in this class: loadInfo when the view is built, and its analytics logger when the
 * view is torn down. On teardown it logs a closed event with the mapped source, plus a shown type
 * for every source other than Icon. Once the view exists, the sheet may grow to the full height of
 * the activity.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.dialog

import app.analytics.events2.ConsultationFakeChatClosed
import app.analytics.events2.ConsultationShownType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import consultation.mapping.mapConsultationSource
import app.dialog.BaseBottomSheetFragment
import app.coach.FakeChatDialogFragmentArgs
import app.coach.FakeChatDialogViewModel
import app.coach.FakeChatScreen
import androidx.core.view.OnApplyWindowInsetsListener
import app.ui2.setMaxHeightPercent

class FakeChatDialogFragment : BaseBottomSheetFragment() {

    val args by navArgs<FakeChatDialogFragmentArgs>()
    val viewModel by viewModels<FakeChatDialogViewModel>()

    /**
     * Read only in onDestroyView; when false, teardown logs no closed event.
     */
    var shouldTrackDismiss = true

    var navigator: OnApplyWindowInsetsListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        val source = args.source
        // Runs each time the view is created, so a recreated view loads the info again.
        viewModel.loadInfo(source)
        setContent {
            FakeChatScreen(this@FakeChatDialogFragment)
        }
    }

    override fun onDestroyView() {
        // shouldTrackDismiss starts true and nothing here sets it false, so every view teardown
        // logs the closed event, except teardown caused by a configuration change.
        if (shouldTrackDismiss && activity?.isChangingConfigurations != true) {
            val args = args
            val analyticsSource = args.source.mapConsultationSource().value
            val eventParams = mutableMapOf<String, Any>(
                "source" to analyticsSource
            )
            // Example: source Icon logs only source; any other source also gets type set to the
            // after-recipe value.
            if (args.source != ConsultationSource.Icon) {
                eventParams["type"] = ConsultationShownType.AFTER_RECIPE_SHOWN.value
            }
            viewModel.analytics.logEvent(
                event = ConsultationFakeChatClosed,
                params = eventParams
            )
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast to BottomSheetDialog throws if the base fragment supplies any other dialog
        // type.
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).setMaxHeightPercent(heightPercent = 1f, activity = requireActivity())
    }
}
