/*
 * Holds one image-based option: display texts, an image and an optional second resource icon,
 * alongside the Selection2 values.
 */
package selection

import app.content.ImageSource

data class SingleImageSelection(
    val systemValue: String?,
    override val conditionValue: String,
    override val analyticsValue: String?,
    override val analyticsUserPropertyValue: String?,
    val title: String,
    val subtitle: String?,
    val image: ImageSource,
    val secondIconResource: ImageSource.ResourceImage?
): Selection2
