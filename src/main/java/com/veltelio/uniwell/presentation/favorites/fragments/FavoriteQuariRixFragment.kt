/*
 * Shows a single favorite entry as a screen with a collapsing header, a list drawn by
 * FavoriteQuariRixController and buttons for adding and favoriting. The view model is initialised
 * in onCreate from the navigation arguments; onViewCreated then binds the views and pushes the
 * view model's LiveData into the controller, toolbar and buttons. Controller callbacks for ratings
 * and feedback go back to the view model. Rating and error notifications from
 * InnerNotificationManager are shown as snackbars, and a view event is logged each time the view
 * is created.
 */
package com.veltelio.uniwell.presentation.favorites.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import app.dialog.BaseFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.favorites.adapter.controller.FavoriteQuariRixController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.unimeal.android.R
import databinding.FFavoriteMealCourseBinding
import graphics.findPath
import graphics.loadVectorDrawable
import guidance.GuidanceManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import quaririx.FavoriteQuariRixArgs
import messages.ErrorMessage
import messages.RatingMessage
import app.notifications2.InnerNotificationManager
import snackbar.showErrorMessage
import app.ui2.showSnackbarMessage
import app.guidance.Guidance
import app.dialog.viewBinding
import lifecycle.viewLifecycleScope
import viewmodel.FavoriteQuariRixViewModel

/**
 * Because the constructor takes arguments, the default no-argument Fragment instantiation cannot
 * create this class; a FragmentFactory must supply them.
 */
class FavoriteQuariRixFragment(
    private val favoriteQuariRixController: FavoriteQuariRixController,
    private val innerNotificationManager: InnerNotificationManager,
    private val guidanceManager: GuidanceManager,
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_favorite_meal_course) {

    private val viewModel: FavoriteQuariRixViewModel by viewModels()
    /**
     * Reads the navigation arguments bundle lazily, on first access in onCreate.
     */
    private val args by navArgs<FavoriteQuariRixArgs>()

    private val binding by viewBinding(FFavoriteMealCourseBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the activity's enter transition until the view is ready; it is released in the
        // doOnPreDraw callback below, so both calls must stay paired or the transition never
        // starts.
        requireActivity().postponeEnterTransition()
        viewModel.init(args.favoriteId, args.diaryAlteTor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            guidanceOverlayView.setupGuidance(Guidance.AddToPlan)
            // Shared element transitions pair views by this name, so the header image animates
            // from the view that carries the same name.
            imageView.transitionName = "header_image"
            view.doOnPreDraw { requireActivity().startPostponedEnterTransition() }

            addButton.setOnClickListener {
                viewModel.onAddClicked()
            }

            // Pads only the toolbar by the status bar height and returns the insets unconsumed, so
            // other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                binding.toolbar.updatePadding(top = topInset)
                insets
            }

            recyclerView.setController(favoriteQuariRixController)

            // Ratings and feedback choices made in the list are handed straight to the view model.
            favoriteQuariRixController.setOnRatingSetListener(viewModel::onRatingSet)
            favoriteQuariRixController.setOnGiveFeedBackClicked(viewModel::onGiveFeedBackClicked)
            favoriteQuariRixController.setOnNoFeedBackClicked(viewModel::onNoFeedBackClicked)

            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            val navigationIcon = requireContext().loadVectorDrawable(R.drawable.ic_arrow_left_rounded)
            toolbar.navigationIcon = navigationIcon
            // May be null if the drawable has no path with that name; the safe calls below then
            // only skip the fade.
            val circlePath = navigationIcon?.findPath("circle")
            // Fades the circle behind the back arrow while the header collapses
            lifecycleScope.launchWhenStarted {
                binding.appBarLayout.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                        val collapseFraction = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
                        circlePath?.fillAlpha = 1f - collapseFraction
                        // Changing a path's alpha does not redraw the drawable by itself.
                        navigationIcon?.invalidateSelf()
                    }
                )
            }

            // Observers are tied to the view lifecycle, so they are removed when the view is
            // destroyed and registered again when it is recreated.
            viewModel.state.observe(viewLifecycleOwner) { state ->
                favoriteQuariRixController.setData(state)
            }

            viewModel.title.observe(viewLifecycleOwner) { title ->
                toolbarLayout.title = title
            }

            viewModel.isFavorite.observe(viewLifecycleOwner) { isFavorite ->
                favoritesAnimationView.progress = if (isFavorite) 1f else 0f
            }

            // The event carries a string resource id; the snackbar sits above snackbarAnchorView.
            viewModel.showMessageEvent.observe(viewLifecycleOwner) { messageRes ->
                Snackbar.make(view, messageRes, Snackbar.LENGTH_SHORT)
                    .setAnchorView(R.id.snackbarAnchorView)
                    .show()
            }

            // The meal id travels to the feedback screen under the "mealId" key.
            viewModel.openFeedbackEvent.observe(viewLifecycleOwner) { mealId ->
                findNavController().navigate(
                    R.id.action_favoriteQuariRix_to_recipeFeedback,
                    bundleOf("mealId" to mealId)
                )
            }

            viewModel.isAddButtonVisible.observe(viewLifecycleOwner) { isVisible ->
                addButton.isVisible = isVisible
            }

            viewModel.isSwapPanelVisible.observe(viewLifecycleOwner) { isVisible ->
                swapPanelView.isVisible = isVisible
            }

            viewModel.isFavoritesButtonVisible.observe(viewLifecycleOwner) { isVisible ->
                favoritesButtonView.isVisible = isVisible
            }

            // The same notification flow is collected twice, each collector keeping one message
            // type; both stop when the view lifecycle scope is cancelled.
            innerNotificationManager.notifications
                .filterIsInstance<RatingMessage>()
                .onEach {
                    view.apply {
                        showSnackbarMessage(
                            message = it.message,
                            anchorViewId = R.id.snackbarAnchorView
                        )
                    }
                }
                .launchIn(viewLifecycleScope)

            innerNotificationManager.notifications
                .filterIsInstance<ErrorMessage>()
                .onEach {
                    view.apply {
                        showErrorMessage(
                            message = it.message,
                            anchorViewId = R.id.snackbarAnchorView
                        )
                    }
                }
                .launchIn(viewLifecycleScope)
        }

        // Runs on every view creation, so returning to this screen from the back stack logs the
        // event again.
        analytics.logEvent(
            Event.QuariRixViewed, mapOf(
                "source" to Event.SourceValue.Favorites
            )
        )
    }
}
