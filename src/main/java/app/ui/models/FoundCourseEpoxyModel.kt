/*
 * Concrete form of CourseEpoxyModelBase in the style of Epoxy's generated classes. It has defaults
 * for the required attributes, chainable setters guarded by onMutation, and attribute-based equals
 * and hashCode that drive Epoxy's diffing. Debug checks confirm the model stays unchanged from
 * addTo through the end of bind. Unbinding clears the card's image so a recycled view does not
 * carry it over.
 */
package app.ui.models

import android.view.ViewParent
import app.search.FormattedText
import app.text.ChunkFormatter
import android.widget.ImageView
import app.search.ContentType
import app.ui.models.CourseEpoxyModelBase.CourseItemHolder
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class FoundCourseEpoxyModel : CourseEpoxyModelBase(), GeneratedModel<CourseItemHolder> {
    /**
     * The defaults give an empty id and empty lists, and they mark the card as a course. Bind
     * therefore shows the course label and colour unless contentType is set to Challenge.
     */
    init {
        courseId = ""
        titleItems = emptyList()
        contentType = ContentType.Course
        descriptionItems = emptyList()
    }

    /**
     * The base call comes first. addWithDebugValidation then stores the add-time state that the
     * bind hooks compare against.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): CourseItemHolder = CourseItemHolder()

    /**
     * The image is cleared after the base unbind so the next course bound to this holder does not
     * briefly show the old picture.
     */
    override fun unbind(holder: CourseItemHolder) {
        super.unbind(holder)
        holder.binding.shapeImage.clearImage()
    }

    /**
     * No visibility tracking; both callbacks do nothing.
     */
    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: CourseItemHolder,
    ) = Unit

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: CourseItemHolder,
    ) = Unit

    /**
     * Throws, under debug validation, if a setter ran between addTo and bind.
     */
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: CourseItemHolder,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    /**
     * Catches attribute changes made during the bind call itself.
     */
    override fun handlePostBind(
        objectToBind: CourseItemHolder,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EpoxyModel<CourseItemHolder> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FoundCourseEpoxyModel) {
            return false
        }
        // The base equality checks Epoxy's own fields, such as id and layout, before any course
        // attribute is compared.
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (courseId != that.courseId) {
            return false
        }
        if (imageLink != that.imageLink) {
            return false
        }
        if (titleItems != that.titleItems) {
            return false
        }
        if (titleStr != that.titleStr) {
            return false
        }
        // contentType is compared by value, so switching between Course and Challenge produces a
        // rebind of the label and colour.
        if (contentType != that.contentType) {
            return false
        }
        if (descriptionItems != that.descriptionItems) {
            return false
        }
        //noinspection SimplifiableIfStatement
        if (showDeleteCourseButton != that.showDeleteCourseButton) {
            return false
        }
        // spanHelper and both callbacks are compared only by whether they are null. Replacing one
        // ChunkFormatter or lambda with another leaves the models equal and triggers no rebind.
        if ((spanHelper == null) != (that.spanHelper == null)) {
            return false
        }
        if ((onImageClick == null) != (that.onImageClick == null)) {
            return false
        }
        if ((onDeleteClick == null) != (that.onDeleteClick == null)) {
            return false
        }
        return true
    }

    /**
     * Ten fields are folded in the same order as equals, and each step computes 31 times the
     * previous result plus the field's hash. For example, from a running value r,
     * showDeleteCourseButton true gives 31*r + 1 and false gives 31*r.
     */
    override fun hashCode(): Int {
        // base hash weighted by 31^4 before the attribute fields
        var result = 31 * 31 * 31 * 31 * super.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + (imageLink?.hashCode() ?: 0)
        // titleItems and descriptionItems take non-null lists in their setters and are set in
        // init, so they are hashed without a null check.
        result = 31 * result + titleItems.hashCode()
        result = 31 * result + (titleStr?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + descriptionItems.hashCode()
        result = 31 * result + if (showDeleteCourseButton) 1 else 0
        result = 31 * result + if (spanHelper != null) 1 else 0
        result = 31 * result + if (onImageClick != null) 1 else 0
        result = 31 * result + if (onDeleteClick != null) 1 else 0
        return result
    }

    /**
     * contentType is printed, but spanHelper is the only non-data member shown; the callbacks are
     * not printed.
     */
    override fun toString(): String =
        "FoundCourseEpoxyModel_{" +
            "itemId=" + courseId +
            ", imageLink=" + imageLink +
            ", titleText=" + titleItems +
            ", titleStr=" + titleStr +
            ", contentType=" + contentType +
            ", descriptionText=" + descriptionItems +
            ", showDeleteCourseButton=" + showDeleteCourseButton +
            ", spanHelper=" + spanHelper +
            "}" + super.toString()

    // Builder methods, as Epoxy's processor generates them for each attribute.

    fun courseId(courseId: String): FoundCourseEpoxyModel {
        // onMutation runs before the write so Epoxy can reject a change to a model already added
        // to a controller.
        onMutation()
        this.courseId = courseId
        return this
    }

    fun imageLink(imageLink: String?): FoundCourseEpoxyModel {
        onMutation()
        this.imageLink = imageLink
        return this
    }

    fun titleItems(titleItems: List<FormattedText>): FoundCourseEpoxyModel {
        onMutation()
        this.titleItems = titleItems
        return this
    }

    fun titleStr(titleStr: String?): FoundCourseEpoxyModel {
        onMutation()
        this.titleStr = titleStr
        return this
    }

    fun contentType(contentType: ContentType?): FoundCourseEpoxyModel {
        onMutation()
        this.contentType = contentType
        return this
    }

    fun descriptionItems(descriptionItems: List<List<FormattedText>>): FoundCourseEpoxyModel {
        onMutation()
        this.descriptionItems = descriptionItems
        return this
    }

    fun showDeleteCourseButton(showDeleteCourseButton: Boolean): FoundCourseEpoxyModel {
        onMutation()
        this.showDeleteCourseButton = showDeleteCourseButton
        return this
    }

    fun spanHelper(spanHelper: ChunkFormatter?): FoundCourseEpoxyModel {
        onMutation()
        this.spanHelper = spanHelper
        return this
    }

    fun onImageClick(onImageClick: ((ImageView) -> Unit)?): FoundCourseEpoxyModel {
        onMutation()
        this.onImageClick = onImageClick
        return this
    }

    fun onDeleteClick(onDeleteClick: (() -> Unit)?): FoundCourseEpoxyModel {
        onMutation()
        this.onDeleteClick = onDeleteClick
        return this
    }
}
