/*
 * Shows challenges in a three-column grid and turns a tap or a pending challenge deep link into a
 * ChallengeSelected navigation request. The ViewModel's state flows into the controller through
 * setData for as long as the view exists. The controller's click listener and the deep link block
 * both end in requestNavigation. The adapter, span setup and click listener are all in place
 * before state collection starts.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import challenges.ChallengesViewModel
import com.veltelio.uniwell.databinding.FChallengesListBinding
import com.veltelio.uniwell.presentation.base.fragments.BaseFragment
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ChallengeListController
import androidx.lifecycle.lifecycleScope
import com.unimeal.android.R
import commands.ChallengeSelected
import deeplinks.DeepLinkManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import links.ChallengeDeepLinkAction
import androidx.navigation.fragment.findNavController
import app.ui2.getColorCompat
import extensions.setStatusBarColor
import app.dialog.viewBinding
import app.viewmodel.factory.ViewModelFactory

class ChallengesListFragment(
    private val viewModelFactory: ViewModelFactory,
    private val challengesController: ChallengeListController,
    private val deepLinkManager: DeepLinkManager
) : BaseFragment(R.layout.f_challenges_list) {

    /**
     * The ViewModel comes from the injected factory and is scoped to this fragment, so it outlives
     * view recreation.
     */
    private val viewModel by viewModels<ChallengesViewModel> { viewModelFactory }
    private val binding by viewBinding(FChallengesListBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setStatusBarColor(requireContext().getColorCompat(R.color.colorBlack0))

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // The span count is set on the controller and the grid's span lookup comes from the
        // controller. The safe cast leaves any non-grid layout manager unchanged.
        with(binding.recyclerView) {
            adapter = challengesController.adapter
            challengesController.spanCount = 3
            (layoutManager as? GridLayoutManager)?.spanSizeLookup = challengesController.spanSizeLookup
        }

        challengesController.challengeClickListener = {
            requestNavigation(ChallengeSelected(challengeId = it), null)
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // does not update a stale binding.
        viewModel.state
            .onEach { challengesController.setData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Opens the challenge a pending deep link points to, then marks the link as handled.
        deepLinkManager.action?.let { action ->
            when(action) {
                is ChallengeDeepLinkAction -> action.challengeId
                else -> null
            }?.also { challengeId ->
                requestNavigation(ChallengeSelected(challengeId = challengeId), null)
            }
            // Every pending action is consumed here, even one that is not a challenge link and led
            // to no navigation.
            deepLinkManager.consume(action)
        }
    }
}
