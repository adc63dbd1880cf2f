/*
 * Renders the portion sheet's state onto its binding, and ignores any state that is not
 * DefaultState. Image, title, save button and error are refreshed on every call. The unit dropdown
 * and recommended amount are set up only once. The calorie block and its tinted message are shown
 * when present.
 */
package app.recipe.dialogs

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import app.picker.SelectableListAdapter
import app.recipe.model.PortionState
import app.ui2.loadImage
import app.ui2.resolveText
import app.ui2.ResourceUtils
import app.ui2.setUiText
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet

fun handlePortionUiState(
    uiState: PortionState,
    sheet: RecipePortionBottomSheet
) {
    val defaultState = uiState as? PortionState.DefaultState ?: return
    val binding = sheet.binding
    val imageUrl = defaultState.imageUrl
    // A null or empty URL falls back to a fixed drawable resource.
    if (!imageUrl.isNullOrEmpty()) {
        binding.imageView.loadImage(imageUrl, null, null, true)
    } else {
        binding.imageView.setImageDrawable(
            ResourceUtils.getDrawable(binding.root.context, 2131231314)
        )
    }
    binding.titleView.setUiText(defaultState.ingredientName)
    binding.saveButton.setUiText(defaultState.saveButtonTitle)
    binding.saveButton.isEnabled = defaultState.isSaveButtonEnabled
    // The error is cleared whenever the state carries none, so an earlier error does not stay on
    // screen.
    defaultState.errorMessage?.let {
        binding.inputLayout.error = binding.root.resolveText(it)
    } ?: run {
        binding.inputLayout.error = null
    }
    val autoCompleteTextView = binding.suggestionInput
    // This runs only while the dropdown has no adapter, so later states do not overwrite the
    // recommended amount or the unit the user picked. An empty list leaves the dropdown untouched.
    if (autoCompleteTextView.adapter == null && defaultState.dropDownItemList.isNotEmpty()) {
        val recommendText = defaultState.recommendPortionText
        recommendText?.let { binding.portionBodyView.setUiText(it) }
        // The recommendation row is hidden when no recommendation text is given.
        binding.portionGroup.isVisible = recommendText != null
        binding.valueEditText.isEnabled = false
        binding.valueEditText.setText(defaultState.recommendPortionValue)
        binding.valueEditText.isEnabled = true
        val items = defaultState.dropDownItemList
        val initPosition = defaultState.dropDownInitPosition
        autoCompleteTextView.setAdapter(
            SelectableListAdapter(items, initPosition)
        )
        // Only position 0 shows the first item's name. Any other position shows the last item's
        // name; for example, position 1 of two items shows the second.
        val initText = when (initPosition) {
            0 -> items.first().typeName
            else -> items.last().typeName
        }
        autoCompleteTextView.setText(initText, false)
        autoCompleteTextView.isEnabled = items.isNotEmpty()
    }
    defaultState.portionCalculationBloc?.let { bloc ->
        val drawable = ResourceUtils.getDrawable(binding.root.context, bloc.kcalIcon)
        binding.clearIcon.setImageDrawable(drawable)
        binding.portionCaloriesValueText.setUiText(bloc.kcalText)
        bloc.message?.let { msg ->
            binding.titleText.setUiText(msg.text)
            // The tint is applied only if the title view has a background. Both colours are
            // resource ids, resolved against the view's own context.
            binding.titleText.background?.let { background ->
                DrawableCompat.setTint(
                    background,
                    binding.titleText.context.resources.getColor(
                        msg.backgroundColor,
                        binding.titleText.context.theme
                    )
                )
            }
            ImageViewCompat.setImageTintList(
                binding.infoMessageIcon,
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.infoMessageIcon.context, msg.iconColor)
                )
            )
        }
    }
    // This runs after the block above, so the message group is hidden whenever the block or its
    // message is null.
    binding.infoMessageGroup.isVisible =
        defaultState.portionCalculationBloc?.message != null
}
