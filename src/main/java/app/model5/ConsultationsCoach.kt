/*
 * Coach profile with image and gender; the companion holds one predefined female coach, JANE, with
 * id "1".
 */
package app.model5

data class ConsultationsCoach(
    val id: String, val name: String, val imageUrl: String,
    val gender: Gender,
) {
    companion object {
        val JANE = ConsultationsCoach(
            "1", "Jane",
            "https://cdn-mobile-stage.nutritionapp.example/personalCoach/jane-4x.png",
            Gender.Female
        )
    }
}
