/*
 * Shows a Compose bottom sheet that either lets the user write and submit a review or, once
 * viewModel.isReviewSent is true, shows a screen with one button that pops the navigation back
 * stack. onCreateView chooses between the two composables and passes the navigation arguments to
 * the form. Text edits and submission go through RateUsViewModel, whose review text also decides
 * whether the submit button is enabled. When the sheet is dismissed, the fragment posts an empty
 * result under a fixed key before the base class handles the dismissal.
 */
package com.veltelio.uniwell.presentation.rateus.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rateus.ui.RateUsBottomSheetDialogArgs
import args.ReviewFieldConfig
import com.veltelio.uniwell.R
import components.EmptyStateText
import components.PrimaryButton
import components.UserReviewField
import app.dialog.BaseBottomSheetFragment
import app.locale.LocaleController
import rateus.RateUsViewModel
import theme.UniwellTheme
import theme.UniwellThemeContainer

/**
 * The locale controller is passed only to submitReview, so this fragment must be created with one
 * through its constructor.
 */
class RateUsBottomSheetDialog(
    private val localizationProvider: LocaleController
) : BaseBottomSheetFragment() {
    /**
     * The navigation arguments supply the field's enabled flag, which may be null, and the field
     * configuration that the form uses.
     */
    private val navArgs by navArgs<RateUsBottomSheetDialogArgs>()
    internal val viewModel by viewModels<RateUsViewModel>()

    @Composable
    private fun renderReportForm(
        isEnabled: Boolean?,
        viewModel: RateUsViewModel,
        fieldConfig: ReviewFieldConfig
    ) {
        // The state is remembered so the inner column keeps its scroll position across
        // recompositions.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .height(4.dp)
                    .width(48.dp)
                    .background(UniwellTheme.colors.base.black, RoundedCornerShape(9.dp))
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
            ) {
                // The field reads its text from the view model and sends each edit back through
                // updateUserReview, so the view model holds the text.
                UserReviewField(
                    text = viewModel.reportText,
                    onValueChange = viewModel::updateUserReview,
                    maxLines = 4,
                    isEnabled = isEnabled,
                    fieldConfig = fieldConfig
                )
                // Submit is enabled only for text that is not blank and is at most 1024 characters
                // long; for example, 1025 characters or only spaces keep it disabled.
                PrimaryButton(
                    text = stringResource(R.string.common_submit_review),
                    style = 0,
                    isEnabled = viewModel.reportText.isNotBlank() &&
                            viewModel.reportText.length <= 1024,
                    onClick = { viewModel.submitReview(localizationProvider) }
                )
            }
        }
    }

    @Composable
    internal fun renderTopBar() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(4.dp)
                    .width(48.dp)
                    .background(UniwellTheme.colors.base.black, RoundedCornerShape(9.dp))
            )
            // Two spacers with equal weight share the leftover height, so the empty-state text
            // sits midway between the drag handle and the button.
            Spacer(modifier = Modifier.weight(1f))
            EmptyStateText()
            Spacer(modifier = Modifier.weight(1f))
            // Clicking pops the back stack through this fragment's NavController.
            PrimaryButton(
                text = stringResource(R.string.common_go_to_the_app),
                style = 0,
                onClick = findNavController()::popBackStack
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code instead of being inflated, so the inflater and container go
        // unused.
        val view = ComposeView(requireContext())
        view.setContent {
            UniwellThemeContainer {
                if (viewModel.isReviewSent) {
                    renderTopBar()
                } else {
                    // The form gets the view model shared with the fragment, so edits and
                    // submission change the same state that isReviewSent is read from.
                    renderReportForm(navArgs.isEnabled, viewModel, navArgs.fieldConfig)
                }
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An empty bundle under this key tells any listener for it that the sheet was dismissed;
        // the result is set before super.onDismiss runs.
        setFragmentResult("RateUsBottomSheetDialogResultKey", bundleOf())
        super.onDismiss(dialog)
    }
}
