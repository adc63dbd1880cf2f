/*
 * Pairs a course id with a swap course id, compared by reference.
 */
package app.ids

public class CourseSwapCourseIds(
  public val courseId: String,
  public val swapCourseId: String,
)
