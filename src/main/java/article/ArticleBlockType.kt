package article

/** Kind of an article block or of the inline styling of a text chunk. */
enum class ArticleBlockType {
    Unknown,
    Blockquote,
    Link,
    Paragraph,
    Image,
    Header1,
    Header2,
    Header3,
    Header4,
    UnorderedList,
    OrderedList,
    Underline,
    Strong,
    Italic,
    Lists,
    Default,
}
