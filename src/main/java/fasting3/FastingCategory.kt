/*
 * Groups fasting plan types under a title; each type has fasting and eating hours, an optional
 * coloured tag and description, and a default flag.
 */
package fasting3

data class FastingCategory(
    val title: String,
    val types: ArrayList<Type>
) {
    data class Type(
        val typeId: String,
        val fastingHours: Int,
        val eatingHours: Int,
        val tag: Tag?,
        val description: String?,
        val isDefault: Boolean,
    ) {
        data class Tag(
            val title: String,
            val color: String
        )
    }
}
