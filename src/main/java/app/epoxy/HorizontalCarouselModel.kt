/*
 * An Epoxy model that builds a horizontally scrolling carousel view in code and passes it a list
 * of child models, padding, a fixed-size flag and a visible-item count. Each setter records in a
 * bitset which attributes were assigned, calls onMutation, writes the field and returns the model
 * for chaining. addTo refuses to add a model whose child list was never set. The plain bind
 * applies every attribute, while the overload that receives the previous model applies only what
 * changed. After binding, an optional callback passes the model and view to
 * ReminderScheduleController.
 */
package app.epoxy

import android.view.View
import android.view.ViewGroup
import callbacks.ModelBoundCallback
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import java.util.BitSet

class HorizontalCarouselModel : EpoxyModel<HorizontalCarouselView>(), GeneratedModel<HorizontalCarouselView> {
    /**
     * Used only by handlePostBind. equals and hashCode check only whether it is set, not which
     * instance it is, so a new callback object on its own does not make two models differ.
     */
    var onModelBoundListener: ModelBoundCallback? = null

    var models: ArrayList<EpoxyModel<*>>? = null

    // Set attributes: 0 models, 1 padding, 3 numViewsToShowOnScreen,
    // 4 initialPrefetchItemCount, 5 paddingRes, 6 paddingDp
    val assignedAttributes = BitSet(7)

    var padding: Carousel.Padding? = null

    var hasFixedSize = false

    /**
     * Stays 0f unless set. bind still passes it to the view whenever bit 4 is not set.
     */
    var numViewsToShowOnScreen = 0f

    /**
     * Stays -1 unless assigned directly, and padding() resets it to -1. When no padding bit is
     * set, bind falls back to setPaddingDp with this value.
     */
    var paddingDp: Int = -1

    /**
     * Fixes the value at 1.2f, so one item plus a fifth of the next is visible. Setting bit 3 and
     * clearing bit 4 makes bind use this value instead of the prefetch branch.
     */
    fun numViewsToShowOnScreen(): HorizontalCarouselModel {
        assignedAttributes.set(3)
        assignedAttributes.clear(4)
        onMutation()
        numViewsToShowOnScreen = 1.2f
        return this
    }

    /**
     * Clearing bits 5 and 6 and resetting paddingDp leaves the Padding object as the only padding
     * source, so bind takes its first branch. A null Padding is stored as it is.
     */
    fun padding(padding: Carousel.Padding?): HorizontalCarouselModel {
        assignedAttributes.set(1)
        assignedAttributes.clear(5)
        assignedAttributes.clear(6)
        paddingDp = -1
        onMutation()
        this.padding = padding
        return this
    }

    /**
     * Sets no bit, because both bind paths apply hasFixedSize by value every time.
     */
    fun hasFixedSize(): HorizontalCarouselModel {
        onMutation()
        hasFixedSize = true
        return this
    }

    /** Epoxy Carousel model shape: sets the fixed-size flag to the given value. */
    fun hasFixedSize(hasFixedSize: Boolean): HorizontalCarouselModel {
        onMutation()
        this.hasFixedSize = hasFixedSize
        return this
    }

    /** Epoxy Carousel model shape: bit 3 set, bit 4 cleared, as the no-argument form does. */
    fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): HorizontalCarouselModel {
        assignedAttributes.set(3)
        assignedAttributes.clear(4)
        onMutation()
        this.numViewsToShowOnScreen = numViewsToShowOnScreen
        return this
    }

    /** Epoxy Carousel model shape: any list of models, copied into the stored list. */
    fun models(models: List<EpoxyModel<*>>): HorizontalCarouselModel = models(ArrayList(models))

    override fun id(id: CharSequence?): HorizontalCarouselModel {
        super.id(id)
        return this
    }

    fun onBind(listener: ModelBoundCallback?): HorizontalCarouselModel {
        onMutation()
        onModelBoundListener = listener
        return this
    }

    /**
     * Stores the caller's list itself, so later changes to that list change this model's equals
     * and hashCode. The List overload passes a fresh copy here instead.
     */
    fun models(models: ArrayList<EpoxyModel<*>>): HorizontalCarouselModel {
        assignedAttributes.set(0)
        onMutation()
        this.models = models
        return this
    }

    /**
     * The callback runs before the validation, so a callback that changes the model makes the
     * validation fail for this position. The listener's controller is cast, so it must be a
     * ReminderScheduleController.
     */
    override fun handlePostBind(view: HorizontalCarouselView, position: Int) {
        val listener = onModelBoundListener
        if (listener != null) {
            ReminderScheduleController.onCarouselBound(
                listener.controller as ReminderScheduleController,
                this,
                view,
                position
            )
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, view: HorizontalCarouselView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The bit 0 check runs after both registration calls, so a model without a child list fails
     * when it is added rather than later at bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HorizontalCarouselModel) return false
        if (!super.equals(other)) return false

        // Compared by presence only, which matches the 1-or-0 term in hashCode.
        if ((onModelBoundListener == null) != (other.onModelBoundListener == null)) return false
        if (models != other.models) return false
        if (padding != other.padding) return false
        if (hasFixedSize != other.hasFixedSize) return false
        // Float.compare treats NaN as equal to NaN. hashCode maps 0.0f to 0 and every other value
        // to its raw bits.
        if (java.lang.Float.compare(other.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) return false

        return paddingDp == other.paddingDp
    }

    override fun hashCode(): Int {
        // 923521 = 31^4, 29791 = 31^3
        var result = (super.hashCode() * 31 + (if (onModelBoundListener != null) 1 else 0)) * 923521
        result = (result + (models?.hashCode() ?: 0)) * 31
        result = ((result + (padding?.hashCode() ?: 0)) * 31 + (if (hasFixedSize) 1 else 0)) * 31
        val numViews = numViewsToShowOnScreen
        return (result + (if (numViews != 0.0f) java.lang.Float.floatToIntBits(numViews) else 0)) * 29791 + paddingDp
    }

    override fun buildView(parent: ViewGroup): View {
        val view = HorizontalCarouselView(parent.context)
        // Nested scrolling is turned off so this list does not pass its scrolling to an enclosing
        // scrolling parent. The view fills the parent's width and wraps its items' height.
        view.isNestedScrollingEnabled = false
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun getDefaultLayout(): Int {
        // The view only ever comes from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes the carousel occupy an entire row in a grid.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<HorizontalCarouselView> {
        super.id(id)
        return this
    }

    // Visibility callbacks are not used
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: HorizontalCarouselView
    ) {
    }

    override fun toString(): String {
        // initialPrefetchItemCount and paddingRes always print as 0 because the model keeps no
        // fields for them.
        return "HorizontalCarouselModel_{models_List=" + models + ", padding_Padding=" + padding +
            ", hasFixedSize_Boolean=" + hasFixedSize +
            ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
            ", initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" + paddingDp + "}" + super.toString()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: HorizontalCarouselView) {
    }

    /**
     * Cancels any pending build of the view's controller before clearing it, then drops the
     * adapter. The true flag removes and recycles the existing child views.
     */
    override fun unbind(view: HorizontalCarouselView) {
        view.clear()
        view.swapAdapter(null, true)
    }

    override fun bind(view: HorizontalCarouselView) {
        // Padding precedence is the object (bit 1), then the resource (bit 5), then the dp value.
        // With no bit set, paddingDp still goes to the view.
        if (assignedAttributes.get(1)) {
            view.setPadding(padding)
        } else if (assignedAttributes.get(5)) {
            view.setPaddingRes(0)
        } else if (assignedAttributes.get(6)) {
            view.setPaddingDp(paddingDp)
        } else {
            view.setPaddingDp(paddingDp)
        }

        view.setHasFixedSize(hasFixedSize)

        // Bit 3 takes precedence over bit 4. If neither is set, numViewsToShowOnScreen is applied,
        // 0f by default.
        if (assignedAttributes.get(3)) {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
        } else if (assignedAttributes.get(4)) {
            view.setInitialPrefetchItemCount(0)
        } else {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
        }

        // The models setters take a non-null list and are the only code that sets bit 0, which
        // addTo requires.
        view.setModels(models!!)
    }

    override fun bind(view: HorizontalCarouselView, previouslyBoundModel: EpoxyModel<*>) {
        // A model of another class gives nothing to compare against, so every attribute is
        // applied.
        if (previouslyBoundModel !is HorizontalCarouselModel) {
            bind(view)
        } else {
            val that = previouslyBoundModel
            val thatAttributes = that.assignedAttributes
            // For example, if the previous model had bit 1 and this one has none of bits 1, 5 or
            // 6, the dp fallback is applied to replace the earlier padding. If both have bit 1 and
            // equal Padding objects, nothing is called.
            if (assignedAttributes.get(1)) {
                if (thatAttributes.get(1)) {
                    if (padding != that.padding) {
                        view.setPadding(padding)
                    }
                } else {
                    view.setPadding(padding)
                }
            } else if (!assignedAttributes.get(5)) {
                if (assignedAttributes.get(6)) {
                    if (paddingDp != that.paddingDp) {
                        view.setPaddingDp(paddingDp)
                    }
                } else if (thatAttributes.get(1) || thatAttributes.get(5) || thatAttributes.get(6)) {
                    view.setPaddingDp(paddingDp)
                }
            }

            if (hasFixedSize != that.hasFixedSize) {
                view.setHasFixedSize(hasFixedSize)
            }

            // A value set here is pushed only when Float.compare says it differs. An unset value
            // is pushed only if the previous model had bit 3 or 4, which restores this model's
            // value.
            if (assignedAttributes.get(3)) {
                if (java.lang.Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                    view.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
                }
            } else if (!assignedAttributes.get(4) && (thatAttributes.get(3) || thatAttributes.get(4))) {
                view.setNumViewsToShowOnScreen(numViewsToShowOnScreen)
            }

            // ArrayList equality compares the child models element by element, so an equal list
            // skips setModels.
            if (models != that.models) {
                view.setModels(models!!)
            }
        }
    }
}
