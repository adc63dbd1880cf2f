/*
 * Concrete article card model shaped like Epoxy's generated models. It seeds its attributes with
 * empty defaults, offers chainable setters guarded by onMutation, and implements equals and
 * hashCode over those attributes. Epoxy compares models with equals to decide which rows to
 * rebind. The pre-bind and post-bind hooks check that no attribute changed after the model was
 * added to a controller, and unbinding clears the image.
 */
package app.ui.models

import app.search.FormattedText
import android.view.ViewParent
import app.text.ChunkFormatter
import android.widget.ImageView
import app.ui.models.BaseArticleEpoxyModel.ArticleHolder
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class FoundArticleEpoxyModel : BaseArticleEpoxyModel(), GeneratedModel<ArticleHolder> {
    /**
     * Starting values, so a model built without these setters still has an empty id and empty tag
     * lists.
     */
    init {
        articleId = ""
        tags = emptyList()
        tagGroups = emptyList()
    }

    /**
     * addWithDebugValidation records the model's state at add time.
     * validateStateHasNotChangedSinceAdded later compares against that state when debug validation
     * is on.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): ArticleHolder = ArticleHolder()

    /**
     * Clearing the image after the base unbind keeps a recycled holder from still showing this
     * article's picture.
     */
    override fun unbind(holder: ArticleHolder) {
        super.unbind(holder)
        holder.binding.image.clearImage()
    }

    /**
     * Visibility events are ignored.
     */
    override fun onVisibilityStateChanged(
        visibilityState: Int,
        holder: ArticleHolder,
    ) = Unit

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ArticleHolder,
    ) = Unit

    /**
     * Runs before bind and throws, under debug validation, if any attribute changed after addTo.
     */
    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: ArticleHolder,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(
        objectToBind: ArticleHolder,
        position: Int,
    ) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EpoxyModel<ArticleHolder> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FoundArticleEpoxyModel) {
            return false
        }
        // The base comparison covers Epoxy's own fields, such as id and layout, before the
        // attributes are checked.
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (articleId != that.articleId) {
            return false
        }
        if (imageUrl != that.imageUrl) {
            return false
        }
        if (tags != that.tags) {
            return false
        }
        if (fallbackText != that.fallbackText) {
            return false
        }
        if (tagGroups != that.tagGroups) {
            return false
        }
        if (showDivider != that.showDivider) {
            return false
        }
        // The formatter and both callbacks count only by presence. Two models holding different
        // non-null lambdas are equal, so swapping only a callback does not make Epoxy see the row
        // as changed.
        if ((formatter == null) != (that.formatter == null)) {
            return false
        }
        if ((onImageClick == null) != (that.onImageClick == null)) {
            return false
        }
        if ((onCardClick == null) != (that.onCardClick == null)) {
            return false
        }
        return true
    }

    /**
     * Mirrors equals field by field so equal models hash alike, and presence-only fields add 1 or
     * 0. For example, with showDivider false and the formatter and callbacks null, each of the
     * last four steps only multiplies by 31.
     */
    override fun hashCode(): Int {
        // base hash weighted by 31^4 before the attribute fields
        var result = 31 * 31 * 31 * 31 * super.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (fallbackText?.hashCode() ?: 0)
        result = 31 * result + (tagGroups?.hashCode() ?: 0)
        result = 31 * result + if (showDivider) 1 else 0
        result = 31 * result + if (formatter != null) 1 else 0
        result = 31 * result + if (onImageClick != null) 1 else 0
        result = 31 * result + if (onCardClick != null) 1 else 0
        return result
    }

    /**
     * The labels differ from the field names: itemId shows articleId, titleText shows tags, and
     * descriptionText shows tagGroups. The two callbacks are not printed.
     */
    override fun toString(): String =
        "FoundArticleEpoxyModel_{" +
            "itemId=" + articleId +
            ", imageLink=" + imageUrl +
            ", titleText=" + tags +
            ", titleStr=" + fallbackText +
            ", descriptionText=" + tagGroups +
            ", showDeleteArticleButton=" + showDivider +
            ", spanHelper=" + formatter +
            "}" + super.toString()

    // Builder methods, as Epoxy's processor generates them for each attribute.

    fun articleId(articleId: String): FoundArticleEpoxyModel {
        // onMutation runs before the write so Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation()
        this.articleId = articleId
        return this
    }

    fun imageUrl(imageUrl: String?): FoundArticleEpoxyModel {
        onMutation()
        this.imageUrl = imageUrl
        return this
    }

    fun tags(tags: List<FormattedText>): FoundArticleEpoxyModel {
        onMutation()
        this.tags = tags
        return this
    }

    fun fallbackText(fallbackText: String?): FoundArticleEpoxyModel {
        onMutation()
        this.fallbackText = fallbackText
        return this
    }

    fun tagGroups(tagGroups: List<List<FormattedText>>): FoundArticleEpoxyModel {
        onMutation()
        this.tagGroups = tagGroups
        return this
    }

    fun showDivider(showDivider: Boolean): FoundArticleEpoxyModel {
        onMutation()
        this.showDivider = showDivider
        return this
    }

    fun formatter(formatter: ChunkFormatter?): FoundArticleEpoxyModel {
        onMutation()
        this.formatter = formatter
        return this
    }

    fun onImageClick(onImageClick: ((ImageView) -> Unit)?): FoundArticleEpoxyModel {
        onMutation()
        this.onImageClick = onImageClick
        return this
    }

    fun onCardClick(onCardClick: (() -> Unit)?): FoundArticleEpoxyModel {
        onMutation()
        this.onCardClick = onCardClick
        return this
    }
}
