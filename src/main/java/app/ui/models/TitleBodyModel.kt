/*
 * Epoxy row model showing a title and an optional clickable text. Epoxy builds the concrete
 * subclass from the annotated fields; bind reads them on each bind, turns padding resources into
 * pixels, sets the title and routes clicks to the callbacks.
 */
package app.ui.models

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.R
import app.base.UiText
import app.callbacks7.TitleBodyCallbacks
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterTitleBody1SemiBoldBinding
import app.ui2.setUiText
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleBodyModel : EpoxyModelWithHolder<TitleBodyModel.Holder>() {

    @EpoxyAttribute
    lateinit var titleStyle: UiText

    @EpoxyAttribute
    @JvmField
    var hasHorizontalPadding = false

    @EpoxyAttribute
    @JvmField
    var showAction = false

    /**
     * Zero means no top padding; otherwise it is a dimension resource id resolved in bind.
     */
    @EpoxyAttribute
    @DimenRes
    @JvmField
    var topPaddingRes: Int = 0

    @EpoxyAttribute
    @DimenRes
    @JvmField
    var bottomPaddingRes: Int = 0

    @EpoxyAttribute
    @JvmField
    var callbacks: TitleBodyCallbacks? = null

    final override fun bind(holder: Holder) {
        val binding = holder.binding
        val resources = binding.root.resources

        val topPadding =
            if (topPaddingRes != 0) resources.getDimensionPixelSize(topPaddingRes) else 0
        val bottomPadding =
            if (bottomPaddingRes != 0) resources.getDimensionPixelSize(bottomPaddingRes) else 0
        // Horizontal padding, when enabled, uses margin_normal on both the left and right sides.
        val sidePadding =
            if (hasHorizontalPadding) resources.getDimensionPixelSize(R.dimen.margin_normal) else 0

        // Setting all four sides on each bind clears padding that a recycled view kept from an
        // earlier row.
        binding.root.updatePadding(
            sidePadding,
            topPadding,
            sidePadding,
            bottomPadding
        )

        binding.titleView.setUiText(titleStyle)
        binding.dividerView.isVisible = false
        binding.leftText.isVisible = showAction
        // The listener is reset on every bind and calls onResendClicked, doing nothing when
        // callbacks is null.
        binding.leftText.setOnClickListener { callbacks?.onResendClicked() }
    }

    @LayoutRes
    final override fun getDefaultLayout() = R.layout.v_adapter_title_body_1_semi_bold

    class Holder : ViewBindingHolder<VAdapterTitleBody1SemiBoldBinding>(VAdapterTitleBody1SemiBoldBinding::bind)
}
