package app.database.dao

import app.workout.entities.ContentItem

interface ContentItemRepository {

    suspend fun findItemById(id: String): ContentItem?


    suspend fun insertItem(item: ContentItem)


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
        // The stored id, type, isFavorite and isRead win over the input's, so a merge never resets
        // a favourite or read flag. Every other field is taken from the input, even when it is
        // null.
        updateItem(
            ContentItem(
                id = existing.id,
                type = existing.type,
                title = item.title,
                subtitle = item.subtitle,
                imageUrl = item.imageUrl,
                videoUrl = item.videoUrl,
                thumbnailUrl = item.thumbnailUrl,
                isFavorite = existing.isFavorite,
                setUnits = item.setUnits,
                isRead = existing.isRead,
                description = item.description,
            )
        )
    }


    suspend fun updateItem(item: ContentItem)
}
