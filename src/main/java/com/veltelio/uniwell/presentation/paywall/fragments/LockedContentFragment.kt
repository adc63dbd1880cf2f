package com.veltelio.uniwell.presentation.paywall.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.dialog.BaseFragment
import base.viewBinding
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FLockedContentBinding
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import com.veltelio.uniwell.presentation.login.adapter.controller.WelcomeOnboardingController
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import com.google.android.material.tabs.TabLayoutMediator
import app.preferences2.ValueHolder
import model.LockedContentAction
import app.ui2.disableOverScroll
import app.ui2.getColorCompat
import app.ui2.getDrawableCompat
import app.ui2.setTouchListener
import uicommon.setNavigationResultListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.paywall.LockedContentFragmentArgs
import app.paywall.ActionLockedContentToConsultationsPaywall
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import app.paywall.showDiaryLockedContentCoroutine
import lockedcontent.LockedContentFragmentDirections
import androidx.navigation.fragment.navArgs
import onboarding.onboardingPages
import pagechanges.observePageChanges
import app.intention.PaywallPushDestination
import lifecycle.viewLifecycleScope
import paywall.viewmodel.LockedContentViewModel

class LockedContentFragment(
    val deepLinkManager: ValueHolder
) : BaseFragment(R.layout.f_locked_content), View.OnTouchListener {
    val binding by viewBinding(FLockedContentBinding::bind)
    val navArgs by navArgs<LockedContentFragmentArgs>()
    val viewModel: LockedContentViewModel by viewModels()

    var job: Job? = null
    val onboardingController = WelcomeOnboardingController()

    override fun applyInsets(insets: Insets) {
        // Pushes the title down by the top inset so it does not sit under the status bar.
        binding.titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getAndConsume clears the pending deep link, so it is acted on only once; a null value
        // means there is nothing to route and the rest is skipped.
        val destination = deepLinkManager.pending?.also { deepLinkManager.setLast(it) } ?: return
        if (destination is PaywallPushDestination) {
            // The consumed PurchaseSubscribe destination is put back so the paywall screen opened
            // next can read it.
            deepLinkManager.setPending(destination)
            navigateTo(ActionOnlyNavDirections(R.id.action_to_paywall), null)
        }
    }

    override fun onPause() {
        job?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cancels any job left from an earlier resume before starting a new one, so at most one
        // onConsultationsOpened call is in flight; onPause cancels it too.
        job?.cancel()
        job = viewLifecycleScope.launch {
            viewModel.onConsultationsOpened()
        }
        viewModel.updateProductAccess()
        // Asks the pager to lay itself out again each time the screen resumes.
        binding.viewPager.requestLayout()
    }

    // Touches are swallowed while the pager is being fake-dragged.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Returning true consumes the touch only during a fake drag; otherwise the event is passed
        // on to the pager's children.
        return binding.viewPager.isFakeDragging
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Diary and Fasting show the paged gallery, while Learn and MealPlan show a single styled
        // page.
        when (navArgs.lockedContent) {
            LockedContent.Diary, LockedContent.Fasting -> binding.apply {
                galleryGroup.isVisible = true

                viewPager.also {
                    it.adapter = onboardingController.adapter
                    // The empty tab configuration callback leaves the indicator tabs without text
                    // or icons.
                    TabLayoutMediator(indicator, it) { _, _ -> }.attach()
                    it.disableOverScroll()
                    it.observePageChanges()
                        .onEach { showDiaryLockedContentCoroutine(it, this@LockedContentFragment) }
                        .launchIn(viewLifecycleScope)
                    // Routes the pager's inner touches to onTouch on this fragment.
                    it.setTouchListener(this@LockedContentFragment)
                }
                onboardingController.setData(onboardingPages)
            }
            LockedContent.Learn -> applyPageStyle(
                bgColor = R.color.paywall_onboarding_learn,
                image = R.drawable.paywall_learn,
                title = R.string.consultations_locked_page_title_learn,
                message = R.string.consultations_locked_page_message_learn
            )
            LockedContent.MealPlan -> applyPageStyle(
                bgColor = R.color.paywall_onboarding_meal_plan,
                image = R.drawable.paywall_meal_plan,
                title = R.string.consultations_locked_page_title_meal_plan,
                message = R.string.consultations_locked_page_message_meal_plan
            )
        }
        binding.actionButton.setThrottledClickListener {
            navigateTo(ActionOnlyNavDirections(R.id.action_to_paywall), null)
        }
        binding.openCoachesButton.setThrottledClickListener {
            viewLifecycleScope.launch {
                // Users who have not finished one-to-one onboarding are sent there first and no
                // chat is opened.
                if (!viewModel.oneToOneOnboardingCompleteFlow.value) {
                    findNavController().navigate(
                        LockedContentFragmentDirections.actionLockedContentToOneToOneOnboarding()
                    )
                    return@launch
                }
                // Only the first value of messageCount is taken; any count above zero marks the
                // chat as opened from a new message.
                val source = if (viewModel.unreadCountFlow.first() > 0) {
                    ConsultationSource.NewMessage
                } else {
                    ConsultationSource.Activated
                }
                viewModel.openChatMessaging(getString(R.string.consultations_chat_title), null, source)
            }
        }
        // The consultations paywall answers under consultations_paywall_result_key (listened for below).
        binding.consultationsPaywallButton.setThrottledClickListener {
            navigateTo(ActionLockedContentToConsultationsPaywall(ConsultationsPaywallScreenSource.Banner), null)
        }
        // Once the content is unlocked, this screen is replaced by the unlocked one.
        (
            viewModel.mealPlanUnlockedFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        ).distinctUntilChanged()
            .onEach {
                val navController = findNavController()
                navController.navigate(
                    resId = when (navArgs.lockedContent) {
                        LockedContent.Diary -> R.id.diaryScreen
                        LockedContent.Fasting -> R.id.fastingScreen
                        LockedContent.Learn -> R.id.learnScreen
                        LockedContent.MealPlan -> R.id.mealPlanScreen
                    },
                    args = arguments,
                    navOptions = navController.currentBackStackEntry?.let { entry ->
                        navOptions {
                            // Pops back to the current entry's destination without inclusive, so
                            // the locked screen stays below the unlocked one; if there is no
                            // current entry, default options are used.
                            popUpTo(entry.destination.id)
                        }
                    }
                )
            }
            .launchIn(viewLifecycleScope)

        viewModel.consultationsUnlockedFlow.onEach { visible ->
            binding.apply {
                openCoachesButton.isVisible = visible
                // Exactly one of the coaches button and the consultations paywall button is
                // visible at a time.
                consultationsPaywallButton.isVisible = !visible
            }
        }.launchIn(viewLifecycleScope)
        viewModel.unreadCountFlow.onEach { count ->
            binding.apply {
                // A count of zero or less hides the badge instead of showing "0".
                if (count > 0) {
                    messageCount.isVisible = true
                    messageCount.text = count.toString()
                } else {
                    messageCount.isVisible = false
                }
            }
        }.launchIn(viewLifecycleScope)
        viewModel.errors.onEach {
            when (it) {
                // CloseError is ignored; only OpenChat (a chat that failed to open) opens the
                // error bottom sheet with its source.
                LockedContentAction.CloseError -> Unit
                is LockedContentAction.OpenChat -> {
                    findNavController().navigate(
                        LockedContentFragmentDirections.actionLockedContentToErrorBottomSheet(
                            ErrorModel.ConsultationError(it.source)
                        )
                    )
                }
            }
        }.launchIn(viewLifecycleScope)

        setNavigationResultListener(R.id.lockedContentScreen, "error_screen_key") { }

        setNavigationResultListener(R.id.lockedContentScreen, "open_one_to_one_chat_key") { }

        setNavigationResultListener(R.id.lockedContentScreen, "consultations_paywall_result_key") { }
    }

    /**
     * Styles the single-page layout for Learn and MealPlan; bgColor is a color resource mapped
     * through mapToColor.
     */
    fun applyPageStyle(
        bgColor: Int,
        @DrawableRes image: Int,
        @StringRes title: Int,
        @StringRes message: Int
    ) {
        binding.apply {
            singleGroup.isVisible = true
            root.setBackgroundColor(requireContext().getColorCompat(bgColor))
            iconImage.setImageDrawable(requireContext().getDrawableCompat(image))
            titleView.setText(title)
            subtitleText.setText(message)
        }
    }
}
