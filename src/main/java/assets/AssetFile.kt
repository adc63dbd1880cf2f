package assets

/**
 * A downloadable asset file; [Type] is stored by name in the `assets.type` column.
 */
class AssetFile {
    enum class Type {
        Unknown,
        Image,
        Video,
        Audio,
    }
}
