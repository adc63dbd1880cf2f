/*
 * Pairs text with a bullet type. Both fields are compared and hashed, so items with the same
 * content count as equal.
 */
package app.model.quiz

import quiz2.Bullets

class ListItemModel(
    val text: String,
    val bulletType: Bullets.BulletType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemModel) return false

        if (text != other.text) return false
        if (bulletType != other.bulletType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + bulletType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListItemModel(text=$text, bulletType=$bulletType)"
    }
}
