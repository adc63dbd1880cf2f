package app.database.dao

import app.workout.entities.ContentItem

interface ContentItemRepository {

    suspend fun findItemById(id: String): ContentItem?


    suspend fun insertItem(item: ContentItem): Long


    // Inserts the item when it is not stored yet; otherwise updates it, keeping the stored id, type and flags.
    suspend fun mergeItem(item: ContentItem) {
        // A find followed by a separate insert or update; nothing here makes the two steps one
        // transaction.
        val existing = findItemById(item.id)
        // A missing item is inserted as it is, with all of its fields taken from the input.
        if (existing == null) {
            insertItem(item)
            return
        }
        // The stored id, type, hasCountdown and isDark win over the input's, so a merge never resets
        // those flags. Every other field is taken from the input, even when it is null.
        updateItem(
            ContentItem(
                id = existing.id,
                type = existing.type,
                imageUrl = item.imageUrl,
                videoMainUrl = item.videoMainUrl,
                voiceOverNameUrl = item.voiceOverNameUrl,
                voiceOverDetailsUrl = item.voiceOverDetailsUrl,
                name = item.name,
                hasCountdown = existing.hasCountdown,
                setUnits = item.setUnits,
                isDark = existing.isDark,
                description = item.description,
            )
        )
    }


    suspend fun updateItem(item: ContentItem)
}
