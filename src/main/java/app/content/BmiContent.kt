/*
 * BMI screen content: an image, a title, grid items and the minimum and maximum BMI bounds.
 */
package app.content

data class BmiContent(
    val image: ConditionImage,
    val title: String,
    val grid: ArrayList<GridItem>,
    val bmiSettings: BmiSettings
) {

    data class BmiSettings(
        val min: Float,
        val max: Float
    )
}
