package article

/** Link attributes of a text chunk: a is the link address, b the text shown for an empty chunk. */
class ChunkAttributes {
    var a: String? = null
    var b: String? = null
}
