/*
 * Shows the profile screen as a RecyclerView whose rows come from a ProfileController, fed with
 * each non-null state emitted by the view model's uiStateFlow. The controller's click callbacks
 * become navigation actions or view model calls. onResume refreshes the profile and product
 * access. onViewCreated wires the listeners, observers and flows, sets both event values to false,
 * logs the screen event and acts on a pending StartQuiz deep link.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import actions.StartQuiz
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import navigation.args.wrap
import app.module.AudioPlayerManager
import app.dialog.BaseFragment
import base.viewBinding
import app.base.ClickDebouncer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FProfileBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController
import app.math.FloatInterpolator
import deeplink.DeepLinkManager
import androidx.navigation.ActionOnlyNavDirections
import effect.NavigationDirection
import app.viewmodel.factory.ViewModelFactory
import app.amounts.UnitFormatter
import guidance.GuidanceManager
import app.home.HomeViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.profile.nav.NavProfileToLogWeightAction
import app.analytics.events2.AwardsBlockShown
import app.callbacks7.LearnOrProfileHeaderCallback
import app.deeplink2.CourseDeepLinks
import fragment.lifecycle.viewLifecycle
import profile.viewmodel.ProfileFragmentViewModel
import app.profile.nav.ProfileRecyclerPositionCollector
import java.time.LocalDate

/**
 * There is no no-argument constructor, so the system can only recreate this fragment through a
 * FragmentFactory that supplies these dependencies.
 */
class ProfileFragment(
    viewModelFactory: ViewModelFactory,
    private val audioPlayerManager: AudioPlayerManager,
    internal val analytics: Analytics,
    private val guidanceManager: GuidanceManager,
    private val deepLinkManager: DeepLinkManager,
    unitFormatter: UnitFormatter,
    converter: FloatInterpolator,
) : BaseFragment(R.layout.fragment_base_recylcer_view) {

    /**
     * Built by the injected factory and scoped to this fragment, so it outlives view recreation
     * but not the fragment.
     */
    internal val challengesViewModel by viewModels<ProfileFragmentViewModel> { viewModelFactory }
    private val homeViewModel: HomeViewModel by activityViewModels()
    internal val binding by viewBinding(FProfileBinding::bind)
    private val profileController = ProfileController(unitFormatter, converter)

    /**
     * Only the top inset is applied, replacing the list's top padding while its left, right and
     * bottom padding stay as they were.
     */
    override fun applyInsets(insets: Insets) {
        val recyclerView = binding.recyclerView
        recyclerView.setPadding(recyclerView.paddingLeft, insets.top, recyclerView.paddingRight, recyclerView.paddingBottom)
    }

    override fun onResume() {
        super.onResume()
        // Each refresh is launched in the view model's scope, so it runs on every resume and keeps
        // going if the fragment pauses before it finishes.
        with(challengesViewModel) {
            viewModelScope.launch { updateProfile() }
            viewModelScope.launch { updateProductAccess() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch { guidanceManager.requestGuidance() }

        binding.recyclerView.adapter = profileController.adapter
        view.setBackgroundColor(resources.getColor(R.color.uniwell_main_bg, activity?.theme))
        val debouncer = ClickDebouncer(0)

        // handle ui scroll when adapter item inserted
        profileController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts at the top scroll the list, so newly added first rows are visible;
            // inserts further down leave the scroll position alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) binding.recyclerView.scrollToPosition(0)
            }
        })

        profileController.onSettingClickListener = { navigateTo(ProfileToSettingsAction(), null) }
        profileController.progressHistoryListener = { navigateTo(ProfileToProgressHistoryPagerAction(), null) }
        // Log-weight navigation goes through the debouncer and passes today's date, wrapped, as
        // the argument.
        profileController.logWeightListener = {
            debouncer.debounce {
                navigateTo(NavProfileToLogWeightAction(Event.SourceValue.Profile, LocalDate.now().wrap()), null)
            }
        }
        profileController.onIntervalSelectedListener = { interval -> challengesViewModel.selectInterval(interval) }
        profileController.allGoalsClickListener = { navigateTo(ProfileToOnDemandAllGoalsAction(), null) }
        profileController.onRiskLabelHelpClicked = { navigateTo(ProfileToProfessionalFoodAdviceAction(), null) }
        // The awards screen loads its own list.
        profileController.achievementsListener = { navigateTo(ProfileToAchievementsAction(), null) }
        profileController.achievementsVisibleListener = { analytics.log(AwardsBlockShown.instance) }
        profileController.onAllChallengesClickListener = {
            navigateTo(ProfileToLearnAllCategoriesAction(), null)
        }
        profileController.onChallengeClickListener = { id, view -> LearnOrProfileHeaderCallback(this, 2)(id, view) }
        // The lesson lookup suspends in the view's lifecycle scope, so it is cancelled with the
        // view; a null lesson means no navigation happens.
        profileController.onContinueChallengeClickListener = { courseId, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                challengesViewModel.getCourseLesson(courseId)?.also {
                    CourseDeepLinks.openCourse(this@ProfileFragment, courseId, it)
                }
            }
        }

        // Collected on the view lifecycle, so a recreated view gets a fresh collection, and null
        // states are never passed to the controller.
        challengesViewModel.uiStateFlow
            .filterNotNull()
            .onEach(profileController::setData)
            .launchIn(viewLifecycle)
        // Navigates only when the emitted flag is true.
        challengesViewModel.accessChangedEvent.observe(viewLifecycleOwner) { show ->
            if (show) navigateTo(ProfileToNewAchievementAction(), null)
        }
        // The pair is destructured: the direction is used only when its flag is true.
        challengesViewModel.profileActionEvent.observe(viewLifecycleOwner) { (show, direction) ->
            if (show) navigateTo(direction, null)
        }
        challengesViewModel.errorMessage
            .onEach { message -> showSnackbarMessage(message) }
            .launchIn(viewLifecycle)
        // The player's bottom inset (its mini player) pads the list.
        audioPlayerManager.buffering
            .onEach(ProfileRecyclerPositionCollector(this))
            .launchIn(viewLifecycle)

        // These observers become active only once the view starts, so they receive these false
        // values instead of an earlier true, and a navigation from a previous view is not
        // replayed.
        challengesViewModel.accessChangedEvent.value = false
        challengesViewModel.profileActionEvent.value = false to NavigationDirection

        analytics.log(Event.ProfileScreen)
        // A StartQuiz action opens the edit-diet quiz only when it has a start date, and is
        // otherwise ignored here. Any other action is assigned back to pendingAction.
        deepLinkManager.pendingAction?.let { intent ->
            when (intent) {
                is StartQuiz -> {
                    if (intent.startDate != null) navigateTo(ActionOnlyNavDirections(R.id.action_profile_to_edit_diet_quiz), null)
                }
                else -> deepLinkManager.pendingAction = intent
            }
        }
    }
}
