/*
 * Epoxy model that shows either five rating stars or a feedback pair of texts, chosen by
 * feedbackMode. In star mode each star gets a StarClickListener, which updates the selection at
 * once and reports the 1-based rating through onRatingChanged. In feedback mode the two texts send
 * clicks to the positive callback or to MultiActionClickListener.
 */
package app.epoxy.model

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import app.tracking.epoxy.MultiActionClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterRateDishBinding

abstract class RateDishModel : EpoxyModelWithHolder<RateDishModel.RateDishHolder>() {
    @EpoxyAttribute
    @JvmField
    var rating: Int? = null

    @EpoxyAttribute
    @JvmField
    var feedbackMode: Boolean = false

    @EpoxyAttribute
    @JvmField
    var onRatingChanged: Function1<Int, Unit>? = null

    @EpoxyAttribute
    @JvmField
    var onPositiveClick: Function0<Unit>? = null

    @EpoxyAttribute
    @JvmField
    var onNegativeClick: Function0<Unit>? = null

    override fun getDefaultLayout(): Int = R.layout.rate_dish

    override fun bind(holder: RateDishHolder) {
        val b = holder.binding
        with(b) {
            // Each branch hides the other group, so a recycled view never shows both at once.
            when {
                feedbackMode -> {
                    starGroup.isGone = true
                    feedbackGroup.isVisible = true

                    subtitleText.setOnClickListener {
                        onPositiveClick?.invoke()
                    }

                    titleText.setOnClickListener(
                        MultiActionClickListener(this@RateDishModel, 1)
                    )
                }
                else -> {
                    feedbackGroup.isGone = true
                    starGroup.isVisible = true

                    // Stars up to rating minus one are selected: rating 3 selects indices 0, 1 and
                    // 2, and a null rating selects none.
                    holder.stars.forEachIndexed { index, star ->
                        star.isSelected = rating?.let { index <= it - 1 } ?: false
                        star.setOnClickListener(
                            StarClickListener(
                                starView = star,
                                starIndex = index,
                                model = this@RateDishModel,
                                holder = holder,
                            )
                        )
                    }
                }
            }
        }
    }

    class RateDishHolder :
        ViewBindingHolder<VAdapterRateDishBinding>(VAdapterRateDishBinding::bind) {
        /**
         * Built once on first access. The array order star1 to star5 makes index i stand for a
         * rating of i + 1.
         */
        val stars by lazy {
            arrayOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
        }
    }
}
