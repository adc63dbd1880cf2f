package app.model3

/** The icon of a quiz answer option, mapped to a drawable by altetor.icons. */
enum class IconRes {
    Male,
    Female,
    EatLate,
    IceCream,
    SoftDrink,
    Cocktail,
    Salt,
    Sad,
    Neutral,
    Happy,
    Unknown,
}
