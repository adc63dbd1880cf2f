package events

/**
 * How a finished fast felt, as reported to analytics; the rating is the id of the reaction picked
 * on the finish screen (rating.RatingOptions: 1 bad, 2 no feeling, 3 good, 4 wow), null when none.
 */
enum class FastingFeeling(val value: String) {
    Bad("bad"),
    NoFeeling("no_feeling"),
    Good("good"),
    Wow("wow"),
    NotSelected("not_selected");

    companion object {
        fun from(rating: Int?): FastingFeeling = when (rating) {
            1 -> Bad
            2 -> NoFeeling
            3 -> Good
            4 -> Wow
            else -> NotSelected
        }
    }
}
