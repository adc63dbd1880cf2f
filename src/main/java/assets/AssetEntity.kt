/*
 * Immutable asset record; as a data class, equality compares every field.
 */
package assets

data class AssetEntity(
        val id: String,
        val size: Int,
        val hash: String,
        val localHash: String,
        val url: String,
        val type: AssetFile.Type
)
