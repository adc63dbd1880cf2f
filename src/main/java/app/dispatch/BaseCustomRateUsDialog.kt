/*
 * Runs a bottom-sheet rating prompt. On creation it logs which layout variant appeared and records
 * the prompt as shown. A subclass reports a score through submit, and after a short pause that
 * score chooses the next step: a feedback dialog, the Play in-app review, or a completion dialog,
 * each followed by dismissing the sheet. The presentation and layout type are read from the
 * fragment arguments on every access, so those arguments must be set before creation. When the
 * sheet leaves its host for good, the flow coordinator is told that the step has finished.
 */
package app.dispatch

import com.veltelio.uniwell.R
import analytics.Analytics
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.analytics.events2.FeatureSatisfactionShownEvent
import app.analytics.events2.FeatureSatisfactionSentEvent
import app.analytics.events2.NativePopupRequestedEvent
import app.analytics.events2.PopupTrustPilotShownEvent
import app.dialog.BaseBottomSheetFragment
import app.injection.presenter.NeedShowRateUsFeedbackScreenUseCase
import app.rateus.toDomain
import app.rating.GetRateUsLocaleUseCase
import app.rating.MarkRateUsAsShownUseCase
import app.rating.ResetRatingStateUseCase
import app.remoteconfig.CustomRateUsLayoutType
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexCompleteDialog
import com.veltelio.uniwell.presentation.rateus.model.RateUsConditionPresentation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import fragment.lifecycle.viewLifecycle
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.extensions.logError
import popup.UserFlowCoordinator

abstract class BaseCustomRateUsDialog(@LayoutRes contentLayoutId: Int) : BaseBottomSheetFragment(contentLayoutId) {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var markRateUsAsShownUseCase: MarkRateUsAsShownUseCase

    @Inject
    lateinit var needShowRateUsFeedbackScreen: NeedShowRateUsFeedbackScreenUseCase

    @Inject
    lateinit var getTrustPilotReviewLinkUseCase: GetRateUsLocaleUseCase

    @Inject
    lateinit var saveTrustPilotDialogShowUseCase: ResetRatingStateUseCase

    @Inject
    lateinit var rateUsFeedbackDialog: RateUsFeedbackDialog

    @Inject
    lateinit var userFlowCoordinator: UserFlowCoordinator


    override fun getTheme(): Int {
        return R.style.AppTheme_BottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only non-Trust Pilot layouts log the feature key and layout type with their event.
        if (layoutType == CustomRateUsLayoutType.TRUST_PILOT) {
            analytics.logEvent(PopupTrustPilotShownEvent)
        } else {
            analytics.logEventWithParams(
                FeatureSatisfactionShownEvent,
                mapOf(
                    "feature" to presentation.key,
                    "customRateUsLayoutType" to layoutType
                )
            )
        }

        // This scope belongs to the fragment rather than its view, so it runs before any view
        // exists. It runs each time onCreate does, which includes recreating the fragment.
        lifecycleScope.launch {
            markRateUsAsShownUseCase(
                MarkRateUsAsShownUseCase.Params(
                    presentation.toDomain()
                )
            )
            // Only the Trust Pilot variant also calls the rating-state use case after marking.
            if (layoutType == CustomRateUsLayoutType.TRUST_PILOT) {
                saveTrustPilotDialogShowUseCase()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(DialogShowListener(this@BaseCustomRateUsDialog))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The sheet is rebuilt after a configuration change, so the destination is not finished yet.
        if (activity?.isChangingConfigurations == true) return
        // Tells the coordinator this destination has finished whenever the sheet leaves its host
        // for good, whichever way it was closed.
        userFlowCoordinator.completeCurrentDestination()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) {
            // Do nothing, a fragment with this tag is already added.
            return
        }
        // super.show commits normally and throws IllegalStateException once the manager has saved
        // its state. The fallback still adds the sheet, but accepts that the transaction may be
        // lost on restore.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.logError()
            with(manager.beginTransaction()) {
                add(this@BaseCustomRateUsDialog, tag)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Throws if the arguments or this key are missing.
     */
    val presentation: RateUsConditionPresentation
        get() {
            val bundle = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("key_rate_us_type", RateUsConditionPresentation::class.java)!!
            } else {
                bundle.getParcelable("key_rate_us_type")!!
            }
        }

    /**
     * On older SDKs a missing key makes the cast of null fail instead of the !! check.
     */
    val layoutType: CustomRateUsLayoutType
        get() {
            val bundle = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("key_layout_type", CustomRateUsLayoutType::class.java)!!
            } else {
                bundle.getSerializable("key_layout_type") as CustomRateUsLayoutType
            }
        }

    /**
     * Scale 3 or lower opens the feedback path. A higher score, such as 4 with
     * key_should_show_native true, requests the native review. Otherwise, for example 5 with the
     * flag absent, the completion dialog is shown.
     */
    fun submit(scale: Int) {
        analytics.logEventWithParams(
            FeatureSatisfactionSentEvent,
            mapOf(
                "feature" to presentation.key,
                "scale" to scale,
            )
        )
        viewLifecycle.launch {
            // The delay and withResumed both suspend under the view lifecycle, so destroying the
            // view cancels the whole step.
            delay(SUBMIT_DELAY_MILLIS)
            // The withResumed block cannot suspend, so each suspending step is started in a new
            // coroutine.
            viewLifecycleOwner.withResumed {
                if (scale <= 3) {
                    viewLifecycle.launch { showFeedbackDialog() }
                } else if (requireArguments().getBoolean("key_should_show_native", false)) {
                    // The native review runs in the fragment scope, so it can outlive the view.
                    lifecycleScope.launch { showSystemReviewDialog(presentation) }
                } else {
                    CylaRexCompleteDialog().show(parentFragmentManager, "")
                    dismiss()
                }
            }
        }
    }

    private suspend fun showFeedbackDialog() {
        val needShow = needShowRateUsFeedbackScreen()
        // On login day one the feedback screen is skipped even when the use case allows it.
        val isLoginDayOne = (presentation as? RateUsConditionPresentation.LoginDay)?.day == 1
        if (needShow && !isLoginDayOne) {
            // The injected dialog instance gets fresh arguments before each show.
            rateUsFeedbackDialog.apply {
                arguments = bundleOf("feature_analytics_name" to presentation.key)
            }.show(parentFragmentManager, "FeedbackDialog")
        } else {
            CylaRexCompleteDialog().show(parentFragmentManager, "")
        }
        // Called after either branch, so the sheet always closes once the follow-up dialog is
        // requested.
        dismiss()
    }

    private suspend fun showSystemReviewDialog(presentation: RateUsConditionPresentation) {
        // A failure in requesting the review, launching it, or marking is caught and logged. The
        // event is logged only when all three steps succeed.
        runCatching {
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(requireActivity(), reviewInfo)

            markRateUsAsShownUseCase(
                MarkRateUsAsShownUseCase.Params(
                    presentation.toDomain()
                )
            )
        }.onSuccess {
            analytics.logEventWithParams(NativePopupRequestedEvent, mapOf("feature" to this.presentation.key))
        }.onFailure {
            it.logError()
        }
        // Runs whether or not the review flow succeeded.
        dismiss()
    }

    /**
     * Suspends while fetching the link, so the caller must supply the coroutine. If launching the
     * tab throws, the completion dialog and the dismiss are skipped.
     */
    suspend fun onTrustPilotLeaveReviewClicked() {
            val url = getTrustPilotReviewLinkUseCase()

            CustomTabsIntent.Builder()
                .setShowTitle(false)
                .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                .setUrlBarHidingEnabled(true)
                .build()
                .apply {
                    launchUrl(requireContext(), Uri.parse(url))
                }
        CylaRexCompleteDialog().show(parentFragmentManager,"")
        dismiss()
    }

    private companion object {
        /**
         * This pause passes before the score decides the next dialog.
         */
        const val SUBMIT_DELAY_MILLIS = 500L
    }
}
