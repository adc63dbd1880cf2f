/*
 * Holds two string ids that link a course to an eating group.
 */
package app.meal.ids

public class CourseEatingGroupRelation(
    public val courseId: String,
    public val eatingGroupId: String,
)
