/*
 * Holds two string ids that pair a settings id with a restriction id.
 */
package app.meal.ids

public class MealRestrictionRef(
    public val settingsId: String,
    public val restrictionId: String,
)
