/*
 * Pairs a LearnGroupType with a Boolean; a plain class, so equality is reference identity.
 */
package app.model.entity

class TypeWithFlag(
    val type: LearnGroupType,
    val flag: Boolean
)
