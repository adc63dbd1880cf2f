package com.veltelio.uniwell.presentation.home.screens.diary.dialog

import app.analytics.events2.ConsultationFakeChatClosedEvent
import analytics.ValueType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import consultation.mapping.ConsultationMapper
import app.dialog.BaseBottomSheetFragment
import app.dradalia.FakeChatDialogArgs
import app.dradalia.FakeChatDialogViewModel
import app.dradalia.FakeChatScreen
import navigation.Navigator
import app.fasting.changeplantime.maxHeightPercent

class FakeChatDialogFragment : BaseBottomSheetFragment() {

    private val args by navArgs<FakeChatDialogArgs>()
    private val viewModel by viewModels<FakeChatDialogViewModel>()

    private var shouldTrackDismiss = true

    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Source is read once per view creation, so the course info is fetched again whenever the
        // view is recreated.
        val source = args.source
        viewModel.fetchCourseInfo(source)
        setContent {
            FakeChatScreen(this@FakeChatDialogFragment)
        }
    }

    override fun onDestroyView() {
        // shouldTrackDismiss starts true and nothing here sets it false, so every view teardown
        // logs the closed event, including teardown on recreation.
        if (shouldTrackDismiss) {
            val args = args
            val analyticsSource = ConsultationMapper.mapConsultationSource(args.source).value
            val eventParams = mutableMapOf<String, Any>(
                "source" to analyticsSource
            )
            // The Icon source gets only "source"; every other source also carries the after-recipe
            // "type".
            if (args.source != ConsultationSource.Icon) {
                eventParams["type"] = ValueType.AFTER_RECIPE_SHOWN.value
            }
            viewModel.analytics.logEvent(
                event = ConsultationFakeChatClosedEvent,
                params = eventParams
            )
        }
        // Analytics are logged before super so args and viewModel are read while the fragment
        // still holds its view state.
        super.onDestroyView()
    }

    /**
     * Super runs first so the dialog exists; percent 1f lets the sheet grow to full height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).maxHeightPercent(percent = 1f, activity = requireActivity())
    }
}
