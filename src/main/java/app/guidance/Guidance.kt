package app.guidance

/** The one-time hints (tooltips and dialogs) a user is guided through; the name keys the "shown" flag. */
enum class Guidance {
    None,
    LessonSwipe,
    WordGameOnboard,
    WordGameLetterCard,
    WordGameNextWord,
    LessonFootnotes,
    ListenLesson,
    ReadLesson,
    MiniPlayer,
    AddToPlan,
    RecipeFavorites,
    RecipeSwapFood,
    RecipeTrackFood,
    RecipeServing,
}
