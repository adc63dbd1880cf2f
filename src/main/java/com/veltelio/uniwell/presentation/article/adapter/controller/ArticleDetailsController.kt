/*
 * Turns an article state into a flat list of Epoxy models: a category label, the title, the author
 * and a divider, then models for each content block in order, and finally status and footer
 * models. States other than a loaded article produce an empty list. The four listener properties
 * are set by the host. Author, status and link-block taps read their listener when the tap
 * happens. Paragraph, link and list models get the value `clickListener` held when the models were
 * built.
 */
package com.veltelio.uniwell.presentation.article.adapter.controller

import app.article.collapse.ArticleCollapseState
import app.article.epoxy.ArticleFooterEpoxyModel
import app.article.epoxy.ArticleStatusEpoxyModel
import app.article.epoxy.GeneratedImageModel
import app.article.epoxy.Header1EpoxyModel
import app.article.epoxy.Header2EpoxyModel
import app.article.epoxy.Header3EpoxyModel
import app.article.epoxy.Header4EpoxyModel
import app.article.epoxy.LabelEpoxyModel2
import app.article.epoxy.LinkEpoxyModel2
import app.article.epoxy.OrderedListEpoxyModel2
import app.article.epoxy.TextEpoxyModel
import app.article.epoxy.UnorderedListEpoxyModel
import app.epoxy.models.BigTitleEpoxyModel_
import app.epoxy.models.DividerModel_
import app.ui.models.AuthorEpoxyModel
import article.Article
import article.ArticleBlock
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import epoxy.models.SpaceItemDividerEpoxyModel
import logging.Logger

class ArticleDetailsController : TypedEpoxyController<ArticleCollapseState>() {

    /**
     * Receives the whole link block, not the single link, whenever any link inside an expanded
     * block is tapped.
     */
    var onBlockClickListener: ((ArticleBlock.LinkBlock) -> Unit)? = null
    var onFinishClickListener: ((Article) -> Unit)? = null
    /**
     * Receives the author's `linkToProfile` string when the author row is tapped.
     */
    var onAuthorBlockClickListener: ((String) -> Unit)? = null
    /**
     * Passed by value to paragraph, link and list models during each build. Assign it before data
     * is set, or those models keep the old value (possibly null) until the next rebuild.
     */
    var clickListener: ((String) -> Unit)? = null

    /**
     * Any state that is not `ArticleLoaded` adds no models, so the list shows nothing for it.
     */
    override fun buildModels(state: ArticleCollapseState) {
        if (state is ArticleCollapseState.ArticleLoaded) {
            buildModelsForArticle(state)
        }
    }

    private fun buildModelsForArticle(data: ArticleCollapseState.ArticleLoaded) {
        val article = data.article
        // Each block type has its own counter, so ids stay unique and stable. For example, the
        // third paragraph gets "text_2" and its spacer gets "text_2_divider". Adding a block
        // shifts the ids of later blocks of the same type only.
        var text = 0
        var header1 = 0
        var image2 = 0
        var link = 0
        var unorderedList = 0
        var orderedList = 0
        var header2 = 0
        var header3 = 0
        var header4 = 0

        LabelEpoxyModel2()
            .id("label")
            .text(article.category.name)
            .addTo(this)

        BigTitleEpoxyModel_()
            .id("title_big")
            .title(article.title)
            .addTo(this)

        AuthorEpoxyModel()
            .id("author_block")
            .author(data.author)
            .onClick {
                onAuthorBlockClickListener?.invoke(data.author.linkToProfile)
            }.addTo(this)


        // Spacing values below are dimension resource ids.
        DividerModel_()
            .id("title_big_divider")
            .paddingTop(R.dimen.article_details_padding_top)
            .paddingBottom(R.dimen.list_space_default)
            .addTo(this)

        val content = article.content
        val iterator = content.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            when (item) {
                is ArticleBlock.Paragraph -> {
                    TextEpoxyModel()
                        .id("text_$text")
                        .items(item.content)
                        .onLinkClick(clickListener)
                        .addTo(this)
                    // Peeks at the following block to choose the spacer size. A paragraph that is
                    // the last block gets no spacer.
                    if (iterator.hasNext()) {
                        val nextItem = iterator.next()
                        // Uses the tighter carousel spacing when a link or link block follows.
                        // This also applies to a collapsed link block, even though it adds no
                        // model of its own.
                        if (nextItem is ArticleBlock.Link || nextItem is ArticleBlock.LinkBlock) {
                            SpaceItemDividerEpoxyModel()
                                .id("text_${text}_divider")
                                .setSpaceResId(R.dimen.carousel_item_spacing)
                                .addTo(this)
                        } else {
                            SpaceItemDividerEpoxyModel()
                                .id("text_${text}_divider")
                                .setSpaceResId(R.dimen.list_section_bottom_space)
                                .addTo(this)
                        }
                        // Steps the cursor back so the peeked block is handled by the next loop
                        // pass. Without this call, that block would be skipped.
                        iterator.previous()
                    }
                    text++
                }
                is ArticleBlock.Header1 -> {
                    Header1EpoxyModel()
                        .id("header_1_$header1")
                        .items(item.content)
                        .addTo(this)
                    SpaceItemDividerEpoxyModel()
                        .id("header_1_${header1}_divider")
                        .setSpaceResId(R.dimen.list_space_default)
                        .addTo(this)
                    header1++
                }
                is ArticleBlock.Image -> {
                    GeneratedImageModel()
                        .id("image_$image2")
                        .url(item.imageUrl ?: "")
                        .addTo(this)
                    SpaceItemDividerEpoxyModel()
                        .id("image_${image2}_divider")
                        .setSpaceResId(R.dimen.list_space_default)
                        .addTo(this)
                    image2++
                }
                is ArticleBlock.Link -> {
                    LinkEpoxyModel2()
                        .id("link_$link")
                        .text(item.title)
                        .url(item.href)
                        .onLinkClick(clickListener)
                        .addTo(this)
                    // Unlike headers and images, a single link gets no spacer after it.
                    link++
                }
                is ArticleBlock.LinkBlock -> {
                    // A collapsed link block adds no model; folded out (a text link naming its id
                    // opens it) it shows its links, and a tap on one folds the block back.
                    val collapsed = data.collapsedStates[item] ?: true
                    if (!collapsed) {
                        item.links.forEachIndexed { index, blockLink ->
                            LinkEpoxyModel2()
                                .id("link_block_${item.id}_$index")
                                .text(blockLink.title)
                                .url(blockLink.href)
                                .onLinkClick { notifyBlockClick(item) }
                                .addTo(this)
                        }
                    }
                }
                is ArticleBlock.UnorderedList -> {
                    UnorderedListEpoxyModel()
                        .id("unordered_list_$unorderedList")
                        .items(item.content)
                        .onLinkClick(clickListener)
                        .addTo(this)
                    unorderedList++
                }
                is ArticleBlock.OrderedList -> {
                    OrderedListEpoxyModel2()
                        .id("ordered_list_$orderedList")
                        .items(item.content)
                        .onLinkClick(clickListener)
                        .addTo(this)
                    orderedList++
                }
                is ArticleBlock.Header2 -> {
                    Header2EpoxyModel()
                        .id("header_2_$header2")
                        .items(item.content)
                        .addTo(this)
                    SpaceItemDividerEpoxyModel()
                        .id("header_2_${header2}_divider")
                        .setSpaceResId(R.dimen.list_space_default)
                        .addTo(this)
                    header2++
                }
                is ArticleBlock.Header3 -> {
                    Header3EpoxyModel()
                        .id("header_3_$header3")
                        .items(item.content)
                        .addTo(this)
                    SpaceItemDividerEpoxyModel()
                        .id("header_3_${header3}_divider")
                        .setSpaceResId(R.dimen.list_space_default)
                        .addTo(this)
                    header3++
                }
                is ArticleBlock.Header4 -> {
                    Header4EpoxyModel()
                        .id("header_4_$header4")
                        .items(item.content)
                        .addTo(this)
                    SpaceItemDividerEpoxyModel()
                        .id("header_4_${header4}_divider")
                        .setSpaceResId(R.dimen.list_space_default)
                        .addTo(this)
                    header4++
                }
                else -> Logger.log("Unsupported item: $item")
            }
        }

        // An article with no blocks shows only the label, title, author and divider, with no
        // status or footer.
        if (content.isNotEmpty()) {
            ArticleStatusEpoxyModel()
                .id("article_status")
                .isRead(article.isRead)
                .onClickAction {
                    // Hands back the article captured in this build, not any newer one.
                    notifyFinishClick(article)
                }
                .addTo(this)
            SpaceItemDividerEpoxyModel()
                .id("article_footer_divider")
                .setSpaceResId(R.dimen.swap_search_result_top_padding)
                .addTo(this)
            ArticleFooterEpoxyModel()
                .id("article_footer")
                .addTo(this)
        }
    }

    /**
     * Looks up the listener when the tap happens; if it is null, the tap does nothing.
     */
    private fun notifyBlockClick(item: ArticleBlock.LinkBlock) {
        onBlockClickListener?.invoke(item)
    }

    /**
     * Same tap-time lookup as above, for the read-status control.
     */
    private fun notifyFinishClick(item: Article) {
        onFinishClickListener?.invoke(item)
    }
}
