/*
 * Sets out the fixed set of block kinds an article body is made from, so a when over ArticleBlock
 * can cover every kind without an else branch. Text blocks hold chunk lists, and the other kinds
 * hold their own data.
 */
package article

public sealed class ArticleBlock {

    /**
     * A single shared instance, since a divider carries no data.
     */
    public object Divider : ArticleBlock()

    public data class Header1(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class Header2(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class Header3(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class Header4(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class Paragraph(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class UnorderedList(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class OrderedList(
        val content: ArrayList<ChunkArticleBlockContent>,
    ) : ArticleBlock()

    public data class Image(
        val imageUrl: String?,
    ) : ArticleBlock()

    /**
     * Groups Link entries, and because Link is itself an ArticleBlock, a link can also stand alone
     * in a block list.
     */
    public data class LinkBlock(
        val id: Int,
        val links: List<Link>,
    ) : ArticleBlock()

    public data class Link(
        val title: String,
        val href: String,
    ) : ArticleBlock()
}
