/*
 * Epoxy model for one article row. Setters called in a chain store the article's id, picture url,
 * label, title, read flag, click listener and visibility callback. bind writes these onto the
 * holder's views, and unbind removes the click listener. addTo and the pre- and post-bind hooks
 * use Epoxy's debug validation to report a model changed after it was added. equals and hashCode
 * decide when Epoxy rebinds a row, and both count the two listeners only by whether they are set.
 */
package app.ui.models

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.veltelio.uniwell.R

/**
 * One article of the learn list on the article row: picture, category label over the title, and
 * the trailing icon shown once the article is read. A tap on the row hands back the id and the
 * picture (for the shared-element transition).
 */
class ArticleEpoxyModel : EpoxyModelWithHolder<BaseArticleEpoxyModel.ArticleHolder>(),
    GeneratedModel<BaseArticleEpoxyModel.ArticleHolder> {

    /**
     * These fields are read by bind and compared in equals and hashCode. Each setter below calls
     * onMutation before writing, so Epoxy can flag a change made once the model belongs to a
     * controller.
     */
    private var articleId: String = ""
    private var imageUrl: String? = null
    private var titleText: String = ""
    private var labelText: String = ""
    private var isRead: Boolean = false
    private var clickListener: ((String?, ImageView?) -> Unit)? = null
    private var visibilityCallback:
        OnModelVisibilityChangedListener<ArticleEpoxyModel, BaseArticleEpoxyModel.ArticleHolder>? = null

    /**
     * The layout Epoxy inflates for this row; the holder's binding reaches its views.
     */
    override fun getDefaultLayout(): Int = R.layout.v_adapter_learn_search_found_article_item

    override fun createNewHolder(parent: ViewParent): BaseArticleEpoxyModel.ArticleHolder =
        BaseArticleEpoxyModel.ArticleHolder()

    override fun bind(holder: BaseArticleEpoxyModel.ArticleHolder) {
        with(holder.binding) {
            // The name is unique per article: an id of "42" gives "article_42". A shared-element
            // transition can then match this picture with the one on the opened screen.
            image.transitionName = "article_$articleId"
            // A picture load starts only when a url is set.
            imageUrl?.let { image.loadImage(it) }
            textView2.text = labelText
            textView.text = titleText
            // GONE rather than INVISIBLE, so an unread article gives the icon's space back to the
            // row.
            imageView.visibility = if (isRead) View.VISIBLE else View.GONE
            // The listener gets the image view with the id, so the caller can start the transition
            // from that picture. articleId is read when the tap happens.
            root.setOnClickListener { clickListener?.invoke(articleId, image) }
        }
    }

    override fun unbind(holder: BaseArticleEpoxyModel.ArticleHolder) {
        // Clearing the listener means a recycled row holds no lambda from this model until another
        // model binds it.
        holder.binding.root.setOnClickListener(null)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Records the model's state as added. The two validate calls below compare against that
        // state.
        addWithDebugValidation(controller)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: BaseArticleEpoxyModel.ArticleHolder, position: Int) {
        // Runs before bind and throws if any setter changed the model after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position,
        )
    }

    override fun handlePostBind(objectToBind: BaseArticleEpoxyModel.ArticleHolder, position: Int) {
        // The same check after bind, catching a change made inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: BaseArticleEpoxyModel.ArticleHolder,
    ) {
        // The callback, when set, gets this model and holder first; the base handling runs
        // afterwards.
        visibilityCallback?.onVisibilityChanged(
            this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        )
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    /**
     * Overridden only to return this type, so the id call can start a chain of the setters below.
     */
    override fun id(id: CharSequence?): ArticleEpoxyModel {
        super.id(id)
        return this
    }

    fun articleId(articleId: String): ArticleEpoxyModel { onMutation(); this.articleId = articleId; return this }

    fun imageUrl(imageUrl: String?): ArticleEpoxyModel { onMutation(); this.imageUrl = imageUrl; return this }

    fun titleText(titleText: String): ArticleEpoxyModel { onMutation(); this.titleText = titleText; return this }

    fun labelText(labelText: String): ArticleEpoxyModel { onMutation(); this.labelText = labelText; return this }

    fun isRead(isRead: Boolean): ArticleEpoxyModel { onMutation(); this.isRead = isRead; return this }

    fun clickListener(clickListener: ((String?, ImageView?) -> Unit)?): ArticleEpoxyModel {
        onMutation(); this.clickListener = clickListener; return this
    }

    fun visibilityCallback(
        listener: OnModelVisibilityChangedListener<ArticleEpoxyModel, BaseArticleEpoxyModel.ArticleHolder>?,
    ): ArticleEpoxyModel {
        onMutation(); visibilityCallback = listener; return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ArticleEpoxyModel || !super.equals(other)) return false
        // The two listeners count only by being set or not, so a new lambda alone does not make
        // models unequal. An equal model is not rebound, so its row keeps the click listener set
        // by the last model it was bound to.
        return articleId == other.articleId && imageUrl == other.imageUrl && titleText == other.titleText &&
            labelText == other.labelText && isRead == other.isRead &&
            (clickListener == null) == (other.clickListener == null) &&
            (visibilityCallback == null) == (other.visibilityCallback == null)
    }

    override fun hashCode(): Int {
        // This mirrors equals field by field: each step multiplies by 31 and adds the next field.
        // A null url adds 0, and each listener adds 1 if set, so models that are equal give equal
        // hashes.
        var result = super.hashCode()
        result = 31 * result + articleId.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + titleText.hashCode()
        result = 31 * result + labelText.hashCode()
        result = 31 * result + if (isRead) 1 else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        result = 31 * result + if (visibilityCallback != null) 1 else 0
        return result
    }

    override fun toString(): String =
        "ArticleEpoxyModel{articleId=$articleId, imageUrl=$imageUrl, titleText=$titleText, labelText=$labelText, " +
            "isRead=$isRead}" + super.toString()
}
