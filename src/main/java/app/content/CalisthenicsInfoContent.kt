/*
 * Holds a header image, a title and rows of icon and text.
 */
package app.content

import kotlinx.serialization.Serializable

@Serializable
data class CalisthenicsInfoContent(
    val image: ImageSource,
    val title: String,
    val data: List<CalisthenicsInfoItem>,
) {

    /**
     * Row icons accept only resource images, unlike the header.
     */
    @Serializable
    data class CalisthenicsInfoItem(
        val icon: ImageSource.ResourceImage,
        val text: String,
    )
}
