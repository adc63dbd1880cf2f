/*
 * Pairs an id with an eating group id; equality is by identity.
 */
package app.ingredients.model

class EatingGroupRef(
    val id: String,
    val eatingGroupId: String,
)
