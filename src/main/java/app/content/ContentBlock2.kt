/*
 * Picks a block style from the JSON key "blockStyle", where "Primary" or "Secondary" selects the
 * subclass. Neither subclass has properties or value equality.
 */
package app.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@JsonClassDiscriminator("blockStyle")
@Serializable
sealed interface ContentBlock2 {

    @Serializable
    @SerialName("Primary")
    class ContentBlockPrimary : ContentBlock2

    @Serializable
    @SerialName("Secondary")
    class ContentBlockSecondary : ContentBlock2
}
