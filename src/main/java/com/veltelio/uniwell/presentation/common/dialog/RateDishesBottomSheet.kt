/*
 * Shows a bottom sheet for rating a dish named in its navigation arguments. The title is formatted
 * with the dish name, and the five stars start selected up to the current rating. Each star then
 * gets a click listener built from this sheet and the star's zero-based index. The rating, dish
 * name and course id are read lazily from the arguments. The dialog gets the same themed sheet
 * background as the map-score sheet.
 */
package com.veltelio.uniwell.presentation.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.presentation.dialogs.RateDishesStarClickListener
import androidx.navigation.fragment.navArgs
import app.base.UiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DRateDishesBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.presentation.dialogs.RateDishesBottomSheetArgs
import app.ui2.setUiText

class RateDishesBottomSheet : BaseBottomSheetFragment(R.layout.bsdf_rate_dishes) {

    private val binding by viewBinding(DRateDishesBinding::bind)

    internal val args: RateDishesBottomSheetArgs by navArgs()
    /**
     * The rate is read once from the arguments on first access, so the initial highlight shows the
     * rate passed in at navigation.
     */
    private val rating: Int by lazy { args.currentRate }

    internal val starViews by lazy {
        arrayOf(
            binding.starImageView1,
            binding.starImageView2,
            binding.starImageView3,
            binding.starImageView4,
            binding.starImageView5
        )
    }

    private val titleText: String by lazy { args.dishName }

    internal val hintText by lazy {
        // The course id, which the star click publishes with the rating under the course-id key.
        args.courseId
    }

    override fun getTheme(): Int {
        return R.style.ThemeBottomSheet
    }

    // Selects the first [selectedIndex] stars.
    internal fun updateStarView(selectedIndex: Int) {
        starViews.forEachIndexed { index, imageView -> imageView.isSelected = index <= selectedIndex - 1 }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                val layout = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                layout?.setBackgroundResource(R.drawable.shape_fullscreen_bottom_sheet_bg)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.setUiText(UiText.Resource(R.string.rate_dish_title, listOf(titleText)))

        // The initial highlight is set before the listeners are attached. With currentRate 2,
        // stars 1 and 2 are selected, and 0 leaves all stars unselected.
        updateStarView(rating)

        // Each listener is built from this sheet and its star's zero-based index.
        starViews.forEachIndexed { index, _ ->
            starViews[index].setOnClickListener(RateDishesStarClickListener(this, index))
        }
    }

}
