/*
 * Epoxy model for a congratulations slide with a five-star rating row and an optional next-lesson
 * card. A full bind applies the start constraints, plays the animation and, once it ends, animates
 * the root to the end constraints. Star taps report the rating from 1 to 5 through
 * onRatingChanged, and card taps reach onLessonClick through ActionClickListener. The two-argument
 * bind redoes only the lesson or star parts that changed. Unbind hides the card, removes the
 * animation listeners, and cancels and rewinds the animation.
 */
package app.quiz.epoxy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterSlideCongratulationsBinding
import app.epoxy.ViewBindingHolder
import app.learn2.LessonShort
import app.ui.extensions.addProgressListener
import app.ui2.clearImage
import app.ui2.loadImage

abstract class CongratulationsModel : EpoxyModelWithHolder<CongratulationsModel.Holder>() {

    /**
     * These callbacks and lesson are plain fields, not EpoxyAttributes, so they are left out of
     * the equality that Epoxy generates for diffing.
     */
    @JvmField
    var onRatingChanged: ((Int) -> Unit)? = null
    @JvmField
    var onLessonClick: ((String) -> Unit)? = null

    @JvmField
    var lesson: LessonShort? = null

    /**
     * 0 selects no star, and a value n selects the first n stars.
     */
    @EpoxyAttribute
    @JvmField
    var selectedStars: Int = 0

    override fun getDefaultLayout(): Int =
        R.layout.v_adapter_slide_congratulations

    /**
     * Shows the up-next label and the card only when a lesson is set. A null image URL is loaded
     * as an empty string.
     */
    private fun bindLesson(
        holder: Holder
    ) {
        val currentLesson = lesson

        val binding = holder.binding
        binding.upNext.isVisible = currentLesson != null


        with(binding.card) {
            root.isVisible = currentLesson != null

            if(currentLesson != null) {
                imageView.loadImage(currentLesson.lessonImageUrl.orEmpty())
                titleView.text = currentLesson.lessonTitle
                // Type 0 makes ActionClickListener cast the owner to this model and send the
                // lesson's lessonId to onLessonClick.
                container.setOnClickListener(ActionClickListener(0,this@CongratulationsModel, currentLesson))
            }
        }
    }

    override fun bind(holder: Holder) {
        holder.binding2.value.forEachIndexed { index, view ->
            view.setOnClickListener {
                onRatingChanged?.invoke(index + 1)
            }
        }
        val binding = holder.binding
        // The start set is applied right away. The end set is applied only when the animation
        // finishes, inside a delayed transition, so the layout change is animated.
        val constraintSet1 = ConstraintSet()
        constraintSet1.clone(binding.root.context, R.layout.v_adapter_slide_congratulations)
        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(binding.root.context, R.layout.v_adapter_slide_congratulations_end)
        bindLesson(holder)
        constraintSet1.applyTo(binding.root)
        with(binding.animation) {
            setAnimation(R.raw.congratulation_2_v1)
            addProgressListener(0.135f)
            addProgressListener(0.28f)
            // The listener removes itself, so it reacts only to the first end after this bind. It
            // then animates to the end constraints over 400 ms.
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeAnimatorListener(this)
                    val transition = AutoTransition().apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 400L
                    }
                    TransitionManager.beginDelayedTransition(binding.root, transition)
                    constraintSet2.applyTo(binding.root)
                    // ConstraintSet.applyTo also sets each child's visibility from the cloned
                    // layout, so bindLesson runs again to restore the card and label for the
                    // current lesson.
                    bindLesson(holder)
                }

            })
            playAnimation()
        }
        holder.binding2.value.forEachIndexed { index, view ->
            view.isSelected = selectedStars > 0 && index + 1 <= selectedStars
            // This replaces the listeners set at the top of bind.
            view.setOnClickListener(StarClickListener2(view, index,this@CongratulationsModel,holder))
        }
    }

    /**
     * The animation is not restarted here. A new lesson rebinds the card and swaps in a fresh
     * end-of-animation listener, and a new star count reselects the stars.
     */
    override fun bind(holder: Holder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as CongratulationsModel

        if(previouslyBoundModel.lesson != lesson) {
            bindLesson(holder)

            val constraintSet2 = ConstraintSet()
            constraintSet2.clone(holder.binding.root.context, R.layout.v_adapter_slide_congratulations_end)

            with(holder.binding.animation) {
                removeAllUpdateListeners()
                addProgressListener(0.135f)
                addProgressListener(0.28f)
                // This drops the listener attached by the earlier bind, so only the new one, with
                // the new constraint set, runs at the end.
                removeAllAnimatorListeners()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        removeAnimatorListener(this)
                        val transition = AutoTransition().apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 400L
                        }
                        val binding = holder.binding
                        TransitionManager.beginDelayedTransition(binding.root, transition)
                        constraintSet2.applyTo(binding.root)
                        bindLesson(holder)
                    }

                })
            }

        }

        if(selectedStars != previouslyBoundModel.selectedStars) {
            holder.binding2.value.forEachIndexed { index, view ->
                view.isSelected = selectedStars > 0 && index + 1 <= selectedStars
                view.setOnClickListener(StarClickListener(view, index,this@CongratulationsModel,holder))
            }
        }
    }

    /**
     * Rewinding to progress 0 lets a recycled holder start the animation from the beginning on its
     * next bind.
     */
    override fun unbind(holder: Holder) {
        val binding = holder.binding

        binding.upNext.isVisible = false
        with(binding.card) {
            root.isVisible = false
            imageView.clearImage()
        }

        with(binding.animation) {
            removeAllUpdateListeners()
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        binding.animation.progress = 0f
    }

    class Holder : ViewBindingHolder<VAdapterSlideCongratulationsBinding>(
        CongratulationsBinder.BINDER
    ) {

        /**
         * The five star views in order, with index 0 as the first star. It is built on first use.
         */
        val binding2: Lazy<Array<ImageView>> = lazy {
            arrayOf(
                binding.starOne,
                binding.starTwo,
                binding.starThree,
                binding.starFour,
                binding.starFive
            )
        }

        /**
         * Passed to ViewBindingHolder to turn the item view into its binding. One shared instance
         * is used.
         */
        class CongratulationsBinder : Function1<View, VAdapterSlideCongratulationsBinding> {

            override fun invoke(p0: View): VAdapterSlideCongratulationsBinding = VAdapterSlideCongratulationsBinding.bind(p0)

            companion object {
                val BINDER = CongratulationsBinder()
            }
        }
    }

    companion object {
        // Marks the first [count] stars as selected and clears the rest.
        fun selectStars(holder: Holder, count: Int) {
            holder.binding2.value.forEachIndexed { index, view ->
                view.isSelected = index + 1 <= count
            }
        }
    }
}
