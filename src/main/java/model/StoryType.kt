package model

/**
 * The kinds of story that the feed shows, one pager page each; the names are the feed's "type" labels
 * (FeedStoryApiModel), which the story cards pass as the feed's arguments.
 */
enum class StoryType {
    ARTICLE,
    LESSON,
    QUOTE,
    VIDEO,
    MEAL_PLAN,
    WEIGHT_LOG,
    CHAT,
}
