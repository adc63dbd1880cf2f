/*
 * Builds the trending article row with chaining setters whose names differ from the base fields
 * they fill: articleId writes itemId and coverUrl writes image. Each setter calls onMutation
 * first, so an edit made after the model was added is caught by the bind-time checks. equals and
 * hashCode over the same fields decide whether a diff rebinds the row.
 */
package app.ui.models

import android.view.ViewParent
import app.callbacks7.ArticleClickAction
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/** The model Epoxy's processor generates for [TrendingArticleModelBase]: one builder method per attribute. */
class TrendingArticleEpoxyModel_ : TrendingArticleModelBase(), GeneratedModel<TrendingArticleModelBase.TrendingArticleHolder> {

    init {
        // The three text fields start empty, so a model whose builder skips them can still bind,
        // compare and hash.
        itemId = ""
        titleText = ""
        labelText = ""
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // The model registers for debug validation right after the controller adds it.
        addWithDebugValidation(controller)
    }

    override fun createNewHolder(parent: ViewParent): TrendingArticleModelBase.TrendingArticleHolder =
        TrendingArticleModelBase.TrendingArticleHolder()

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TrendingArticleModelBase.TrendingArticleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(objectToBind: TrendingArticleModelBase.TrendingArticleHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: CharSequence?): TrendingArticleEpoxyModel_ {
        super.id(id)
        return this
    }

    /**
     * articleId fills the base class's itemId, so equals and toString show it as itemId.
     */
    fun articleId(articleId: String): TrendingArticleEpoxyModel_ { onMutation(); this.itemId = articleId; return this }

    fun coverUrl(coverUrl: String?): TrendingArticleEpoxyModel_ { onMutation(); this.image = coverUrl; return this }

    fun titleText(titleText: String): TrendingArticleEpoxyModel_ { onMutation(); this.titleText = titleText; return this }

    fun labelText(labelText: String): TrendingArticleEpoxyModel_ { onMutation(); this.labelText = labelText; return this }

    fun onClick(onClick: ArticleClickAction?): TrendingArticleEpoxyModel_ { onMutation(); this.onClick = onClick; return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrendingArticleEpoxyModel_ || !super.equals(other)) return false
        // The click action counts only by being set, so replacing one action with another does not
        // make the models unequal.
        return itemId == other.itemId && image == other.image && titleText == other.titleText &&
            labelText == other.labelText && (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + titleText.hashCode()
        result = 31 * result + labelText.hashCode()
        // An action adds 1 and no action adds 0, so two models that differ only in having an
        // action hash one apart.
        result = 31 * result + if (onClick != null) 1 else 0
        return result
    }

    override fun toString(): String =
        "TrendingArticleEpoxyModel_{itemId=$itemId, image=$image, titleText=$titleText, labelText=$labelText}" +
            super.toString()
}
