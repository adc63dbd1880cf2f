package logmealstate

/** Voice input for an empty field, clearing for a field with text. */
enum class SearchTrailingIcon { Voice, Clear }
