/*
 * Dialog content: optional title, subtitle and image, plus required button text and action URL.
 */
package research.model

data class DialogData(
    val researchName: String,
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val buttonText: String,
    val buttonActionUrl: String,
)
