/*
 * Builds the trending course row with chaining setters, one per base-class field, each calling
 * onMutation before the write so Epoxy's validation can flag a model changed after being added.
 * Unlike the article model, no init block sets defaults here, so any starting values come from
 * TrendingCourseModelBase. equals and hashCode cover every field, with onClick counted only by
 * presence.
 */
package app.ui.models

import android.view.ViewParent
import app.callbacks7.CourseClickAction
import app.learn2.CompletionState
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/** The model Epoxy's processor generates for [TrendingCourseModelBase]: one builder method per attribute. */
class TrendingCourseModel_ : TrendingCourseModelBase(), GeneratedModel<TrendingCourseModelBase.TrendingCourseHolder> {

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): TrendingCourseModelBase.TrendingCourseHolder =
        TrendingCourseModelBase.TrendingCourseHolder()

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TrendingCourseModelBase.TrendingCourseHolder, position: Int) {
        // Fails when the model's state differs from what was recorded at adding, for example after
        // a setter is called once the build pass is over.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(objectToBind: TrendingCourseModelBase.TrendingCourseHolder, position: Int) {
        // Checked again after bind, so a bind that alters the model's attributes is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: CharSequence?): TrendingCourseModel_ {
        super.id(id)
        return this
    }

    /**
     * Each setter returns this so calls can be chained inside a build block.
     */
    fun courseId(courseId: String): TrendingCourseModel_ { onMutation(); this.courseId = courseId; return this }

    fun coverUrl(coverUrl: String?): TrendingCourseModel_ { onMutation(); this.coverUrl = coverUrl; return this }

    fun hasAudio(hasAudio: Boolean): TrendingCourseModel_ { onMutation(); this.hasAudio = hasAudio; return this }

    fun title(title: String): TrendingCourseModel_ { onMutation(); this.title = title; return this }

    fun status(status: CompletionState): TrendingCourseModel_ { onMutation(); this.status = status; return this }

    fun progressPercent(progressPercent: Int): TrendingCourseModel_ { onMutation(); this.progressPercent = progressPercent; return this }

    fun onClick(onClick: CourseClickAction?): TrendingCourseModel_ { onMutation(); this.onClick = onClick; return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrendingCourseModel_ || !super.equals(other)) return false
        // Every data field is compared; onClick counts only as present or absent, so a new lambda
        // alone leaves the models equal.
        return courseId == other.courseId && coverUrl == other.coverUrl && hasAudio == other.hasAudio &&
            title == other.title && status == other.status && progressPercent == other.progressPercent &&
            (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + if (hasAudio) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + status.hashCode()
        // progressPercent joins the hash as its own value: with a previous result r, this step
        // yields 31 * r + progressPercent, so r = 2 and 50 percent gives 112.
        result = 31 * result + progressPercent
        result = 31 * result + if (onClick != null) 1 else 0
        return result
    }

    override fun toString(): String =
        "TrendingCourseModel_{courseId=$courseId, coverUrl=$coverUrl, hasAudio=$hasAudio, title=$title, status=$status, " +
            "progressPercent=$progressPercent}" + super.toString()
}
