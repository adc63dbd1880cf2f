/*
 * Identifies a dish by its name within the course given by courseId.
 */
package app.course.model

class DishSelection(val courseId: String, val dishName: String) {
    val index = 0
}
