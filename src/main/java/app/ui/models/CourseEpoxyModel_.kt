/*
 * Wraps the course card model with chaining setters, each calling onMutation before writing, so
 * Epoxy can tell that a model was altered after addTo; the holder type comes from
 * BaseCourseEpoxyModel. On top of the base attributes it keeps a visibility listener, which
 * onVisibilityChanged calls before the base class sees the event. equals and hashCode decide
 * whether a row rebinds on diff. The pre- and post-bind hooks fail validation if attributes change
 * once the model is added or while it binds.
 */
package app.ui.models

import android.view.ViewParent
import app.callbacks7.CourseClickCallback
import app.callbacks7.LearnOrProfileHeaderCallback
import app.learn2.CompletionState
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelVisibilityChangedListener

/** The model Epoxy's processor generates for [CourseEpoxyModel]: one builder method per attribute. */
class CourseEpoxyModel_ : CourseEpoxyModel(), GeneratedModel<BaseCourseEpoxyModel.CourseHolder> {

    /**
     * Only this subclass holds the listener; it is typed with CourseEpoxyModel_ so the callback
     * receives the concrete model.
     */
    private var visibilityChangedListener:
        OnModelVisibilityChangedListener<CourseEpoxyModel_, BaseCourseEpoxyModel.CourseHolder>? = null

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Registers the model for the debug checks right after the controller takes it, so
        // handlePreBind compares against the state at adding.
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): BaseCourseEpoxyModel.CourseHolder =
        BaseCourseEpoxyModel.CourseHolder()

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: BaseCourseEpoxyModel.CourseHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(objectToBind: BaseCourseEpoxyModel.CourseHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: BaseCourseEpoxyModel.CourseHolder,
    ) {
        // The listener is told first, then the base model's own handling runs with the same
        // measurements.
        visibilityChangedListener?.onVisibilityChanged(
            this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        )
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    fun onVisibilityChanged(
        listener: OnModelVisibilityChangedListener<CourseEpoxyModel_, BaseCourseEpoxyModel.CourseHolder>?,
    ): CourseEpoxyModel_ {
        // Setting the listener counts as a mutation like any attribute, since equals looks at
        // whether one is set.
        onMutation()
        visibilityChangedListener = listener
        return this
    }

    override fun id(id: CharSequence?): CourseEpoxyModel_ {
        super.id(id)
        return this
    }

    fun itemId(itemId: String): CourseEpoxyModel_ { onMutation(); this.itemId = itemId; return this }

    fun nextLessonId(nextLessonId: String): CourseEpoxyModel_ { onMutation(); this.nextLessonId = nextLessonId; return this }

    fun image(image: String?): CourseEpoxyModel_ { onMutation(); this.image = image; return this }

    fun audioSupported(audioSupported: Boolean): CourseEpoxyModel_ { onMutation(); this.audioSupported = audioSupported; return this }

    fun titleText(titleText: String): CourseEpoxyModel_ { onMutation(); this.titleText = titleText; return this }

    fun courseIsChallenge(courseIsChallenge: Boolean): CourseEpoxyModel_ {
        onMutation(); this.courseIsChallenge = courseIsChallenge; return this
    }

    fun courseStatus(courseStatus: CompletionState): CourseEpoxyModel_ { onMutation(); this.courseStatus = courseStatus; return this }

    fun progress(progress: Int): CourseEpoxyModel_ { onMutation(); this.progress = progress; return this }

    fun onImageClick(onImageClick: CourseClickCallback?): CourseEpoxyModel_ { onMutation(); this.onImageClick = onImageClick; return this }

    fun onContinueClick(onContinueClick: LearnOrProfileHeaderCallback?): CourseEpoxyModel_ {
        onMutation(); this.onContinueClick = onContinueClick; return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // super.equals compares what EpoxyModel itself holds, such as the id, before the course
        // fields are checked.
        if (other !is CourseEpoxyModel_ || !super.equals(other)) return false
        // onImageClick and onContinueClick take no part in equality, and the visibility listener
        // counts only by being set, so changing a callback alone leaves the models equal.
        return itemId == other.itemId && nextLessonId == other.nextLessonId && image == other.image &&
            audioSupported == other.audioSupported && titleText == other.titleText &&
            courseIsChallenge == other.courseIsChallenge && courseStatus == other.courseStatus &&
            progress == other.progress && (visibilityChangedListener == null) == (other.visibilityChangedListener == null)
    }

    /**
     * Mixes the same fields as equals, each as result = 31 * result + field; booleans and the
     * listener add 1 or 0 and progress adds itself, so progress 40 adds 40 to 31 times the
     * previous result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + if (visibilityChangedListener != null) 1 else 0
        result = 31 * result + itemId.hashCode()
        result = 31 * result + nextLessonId.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + if (audioSupported) 1 else 0
        result = 31 * result + titleText.hashCode()
        result = 31 * result + if (courseIsChallenge) 1 else 0
        result = 31 * result + courseStatus.hashCode()
        result = 31 * result + progress
        return result
    }

    override fun toString(): String =
        "CourseEpoxyModel_{itemId=$itemId, nextLessonId=$nextLessonId, image=$image, audioSupported=$audioSupported, " +
            "titleText=$titleText, courseIsChallenge=$courseIsChallenge, courseStatus=$courseStatus, progress=$progress}" +
            super.toString()
}
