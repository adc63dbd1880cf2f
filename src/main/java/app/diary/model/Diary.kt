package app.diary.model

/** Diary entries of a day; an item is one checklist entry that the user can tick. */
object Diary {

    data class Item(
        val id: String,
        val isChecked: Boolean,
    )
}
