/*
 * Turns rich article content into styled spannable text. toSpannableList builds one
 * SpannableStringBuilder per content node by appending that node's chunks, each styled for its
 * types. toSpannable and buildParagraphs join those results, and buildParagraphs puts a newline
 * between paragraphs. buildChunks handles simpler formatted text, coloring Strong parts and
 * optionally bolding the whole result. Link chunks carry a LinkClickSpan that reports clicks back
 * through onLinkClick.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.search.FormattedText
import app.ui2.ResourceUtils
import article.ArticleBlock
import article.ArticleBlockContent
import com.veltelio.uniwell.R
import article.ArticleBlockType
import logging.Logger

class ChunkFormatter(
    val context: Context,
    val onLinkClick: ((String) -> Unit)? = null,
) {

    /**
     * Resolved once, when the formatter is built, and used as the underline color for Underline
     * chunks.
     */
    val highlightColor = ResourceUtils.getColor(context, R.color.palette_warmGreyShadow)
    val accentColor = ResourceUtils.getColor(context, R.color.palette_warmGreyShadow)
    val bulletIndent = ResourceUtils.dpToPx(context, 10f)
    val gapWidth = ResourceUtils.dpToPx(context, 3.5f)

    /**
     * A null list gives an empty result. Otherwise the output has exactly one entry per node, and
     * that entry is an empty builder when every chunk of the node is skipped.
     */
    fun toSpannableList(nodes: ArrayList<ArticleBlockContent>?): ArrayList<SpannableStringBuilder> {
        val result = ArrayList<SpannableStringBuilder>()
        if (nodes == null) return result
        for (node in nodes) {
            val spannable = SpannableStringBuilder()

            for (chunk in node.chunks) {
                val appChunks = SpannableStringBuilder()

                // attributes.a holds the link, attributes.b the fallback text for an empty chunk
                val text = when {
                    // For example, a chunk with empty text and a b attribute of "Read more"
                    // appends "Read more". If both are empty, continue skips the chunk and it adds
                    // nothing.
                    chunk.text.length > 0 -> chunk.text
                    !(chunk.attributes?.b as String?).isNullOrEmpty() -> chunk.attributes?.b as String?
                    else -> null
                } ?: continue

                appChunks.append(text)

                // Each type adds its own span over the whole chunk, so Strong plus Italic stacks
                // bold and italic on the same text.
                for (type in chunk.type) {
                    when (type) {
                        ArticleBlockType.Strong -> appChunks.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0, appChunks.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        ArticleBlockType.Italic -> appChunks.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            0, appChunks.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        ArticleBlockType.Underline -> appChunks.setSpan(
                            UnderlineColorSpan(highlightColor),
                            0, appChunks.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // A Link chunk with no a attribute gets no span, so its text shows but
                        // cannot be clicked.
                        ArticleBlockType.Link -> {
                            val url = chunk.attributes?.a as String?
                            if (url != null) {
                                appChunks.setSpan(
                                    LinkClickSpan(this, url),
                                    0, appChunks.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        else -> Logger.error("Unsupported formatting type. Type is $type")
                    }
                }

                // Appending a builder carries its spans along, shifted to where the chunk lands
                // within the node.
                spannable.append(appChunks)
            }

            result.add(spannable)
        }
        return result
    }

    /**
     * Flattens every node into one builder with no separator between nodes. Null input gives an
     * empty builder.
     */
    fun toSpannable(nodes: ArrayList<ArticleBlockContent>?): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        val texts = toSpannableList(nodes)

        texts.forEach { text ->
            result.append(text)
        }
        return result
    }

    fun buildChunks(chunks: List<FormattedText>, bold: Boolean = false): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val strongColor = ResourceUtils.getColor(context, R.color.palette_warmGrey)

        chunks.forEach { chunk ->
            val spannableChunk = SpannableStringBuilder()
            spannableChunk.append(chunk.content)
            // Here Strong means the palette_warmGrey color rather than bold. Every other type is
            // appended without styling.
            when (chunk.type) {
                ArticleBlockType.Strong -> spannableChunk.setSpan(
                    ForegroundColorSpan(
                        strongColor
                    ),
                    0,
                    spannableChunk.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                else -> {}
            }

            spannable.append(spannableChunk)
        }

        // One bold span covers all the joined text, on top of any Strong colors.
        if (bold) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * Blocks that are not paragraphs are skipped. A newline goes in only once text exists, so
     * there is no leading newline, and an empty first paragraph adds no newline before the next
     * one.
     */
    fun buildParagraphs(paragraphs: List<ArticleBlock>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        paragraphs.forEach { paragraph ->
            if (paragraph is ArticleBlock.Paragraph) {
                if (spannable.isNotEmpty()) {
                    spannable.append("\n")
                }
                // Wraps the paragraph content as a single node, so it goes through the same chunk
                // styling as toSpannableList.
                spannable.append(toSpannable(arrayListOf(ArticleBlockContent(paragraph.content))))
            }
        }

        return spannable
    }
}
