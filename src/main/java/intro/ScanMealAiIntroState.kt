package intro

/** What the meal-scan intro shows: the introduction, or the request for camera access. */
enum class ScanMealAiIntroState { Intro, NeedPermission }
