/*
 * Names a coach by id, display name and image URL string.
 */
package fakechat

data class FakeCoachData(
    val id: String,
    val name: String,
    val imageUrl: String
)
