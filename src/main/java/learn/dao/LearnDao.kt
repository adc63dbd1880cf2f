package learn.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import app.model.entity.GaldaRaEntity
import app.model.entity.GaldaRaTimingsEntity
import app.model.entity.LearnCategorizedContent
import app.model.entity.LearnCategoryEntity
import app.model.entity.LearnGroupEntity
import app.model.entity.LearnGroupItemEntity
import app.model.entity.LearnItemEntity
import app.model.entity.LearnItemProgress
import app.model.entity.LessonChangingEntity
import app.model.entity.LessonExtendedEntity
import app.model.entity.LessonShortEntity
import app.model.entity.LessonShortInfoEntity
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.SearchHistoryQueryEntity
import app.model.entity.SlideEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LearnDao {

    // --- Category & Groups ---
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCategory(category: LearnCategoryEntity): Long

    /**
     * Returns null when no category has this id.
     */
    @Query("SELECT * FROM learn_categories WHERE id = :id")
    suspend fun getLearnCategoryById(id: String): LearnCategoryEntity?

    @Query("SELECT * FROM learn_categories ORDER BY category")
    fun observeCategories(): Flow<List<LearnCategoryEntity>>

    /**
     * Same ordering as observeCategories, read once instead of observed.
     */
    @Query("SELECT * FROM learn_categories ORDER BY category")
    suspend fun getCategories(): List<LearnCategoryEntity>

    /**
     * Not suspend, so Room requires this to be called off the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertLearnGroup(group: LearnGroupEntity)

    /**
     * Newest groups come first.
     */
    @Query("SELECT * FROM learn_groups ORDER BY created DESC")
    fun observeLearnGroups(): Flow<List<LearnGroupEntity>>

    /**
     * Without a conflict strategy a duplicate key aborts and throws.
     */
    @Insert
    suspend fun insertLearnGroupItem(groupItem: LearnGroupItemEntity): Long

    /**
     * Returns null when no item has this id.
     */
    @Query("SELECT * FROM learn_items WHERE id = :learnItemId")
    suspend fun getLearnItem(learnItemId: String): LearnItemEntity?

    @Insert
    suspend fun insertCategorizedContent(item: LearnCategorizedContent)

    // --- Lessons ---
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonShort(lessonShort: LessonShortEntity): Long

    /**
     * Matches on primary key; a missing row is left unchanged.
     */
    @Update
    suspend fun updateLessonShort(lessonShort: LessonShortEntity)

    /**
     * The Flow type is non-null, so a missing row cannot be emitted as null here.
     */
    @Query("SELECT * FROM lesson_short WHERE uuid = :lessonId")
    fun observeLessonShort(lessonId: String): Flow<LessonShortEntity>

    @Query("""
        SELECT ls.uuid, lc.uuid AS course_id, ls.image, 
               IFNULL(l.completed, 0) AS completed, 
               l.rating, lc.color, lc.author
        FROM lesson_short AS ls
        LEFT JOIN lessons AS l ON ls.uuid = l.uuid
        LEFT JOIN lesson_custom AS lc ON ls.uuid = lc.uuid AND lc.course_id = :courseId
        WHERE lc.uuid = :lessonId
    """)
    /**
     * The WHERE filters on lc.uuid, so a lesson with no lesson_custom row for courseId yields
     * nothing even though the join is LEFT; completed reads 0 when the lessons row is missing.
     */
    fun observeLessonShortInfo(lessonId: String, courseId: String): Flow<LessonShortInfoEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonExtra(lessonExtra: LessonExtendedEntity): Long

    @Update
    suspend fun updateLessonExtra(lessonExtra: LessonExtendedEntity)

    /**
     * Rows are matched on lesson_id, so every lesson_extra row for that lesson is set.
     */
    @Query("UPDATE lesson_extra SET completed = :completed WHERE lesson_id = :lessonId")
    suspend fun setLessonCompleted(lessonId: String, completed: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonCustom(lessonCustom: LessonShortInfoEntity): Long

    @Update
    suspend fun updateLessonCustom(lessonCustom: LessonShortInfoEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGaldaRa(galdaRa: GaldaRaEntity): Long

    @Update
    suspend fun updateGaldaRa(galdaRa: GaldaRaEntity)

    @Query("SELECT * FROM audio_lessons WHERE id = :id")
    suspend fun getGaldaRa(id: String): GaldaRaEntity?

    @Query("SELECT * FROM lesson_short WHERE uuid = :lessonId")
    suspend fun fetchLesson(lessonId: String): LessonShortEntity?

    @Query("""
        SELECT ls.uuid, lc.uuid AS course_id, ls.image, 
               IFNULL(l.completed, 0) AS completed, 
               l.rating, lc.color, lc.author
        FROM lesson_short AS ls
        LEFT JOIN lessons AS l ON ls.uuid = l.uuid
        LEFT JOIN lesson_custom AS lc ON ls.uuid = lc.uuid AND lc.course_id = :courseId
        ORDER BY ls.created DESC
    """)
    /**
     * Every lesson_short row is returned whatever courseId is; the course only decides whether
     * course_id, color and author are filled or null.
     */
    fun observeLessonsByCourse(courseId: String): Flow<List<LessonShortInfoEntity>>

    @Query("""
        SELECT l.uuid, lc.uuid AS course_id, ls.image, 
               IFNULL(l.completed, 0) AS completed, 
               l.rating, lc.color, lc.author
        FROM lesson_short AS ls
        LEFT JOIN lessons AS l ON ls.uuid = l.uuid
        LEFT JOIN lesson_custom AS lc ON ls.uuid = lc.uuid AND lc.course_id = :courseId
        ORDER BY l.created DESC
    """)
    /**
     * The uuid comes from lessons, not lesson_short, so a lesson with no lessons row comes back
     * with a null uuid, and ordering by l.created puts such rows together.
     */
    suspend fun getCourseLessons(courseId: String): List<LessonShortInfoEntity>

    @Query("SELECT * FROM lesson_short ORDER BY created DESC")
    fun observeLessonShorts(): Flow<List<LessonShortEntity>>

    @Query("SELECT * FROM lesson_short WHERE uuid = :lessonId")
    suspend fun getLesson(lessonId: String): LessonShortEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSlide(slide: SlideEntity): Long

    @Update
    suspend fun updateSlide(slide: SlideEntity)

    /**
     * Only four columns are selected, so the returned entity's other fields rely on their defaults
     * rather than stored values.
     */
    @Query("SELECT lesson_id, updated, rating, progress FROM lesson_changing WHERE uuid = :uuid")
    suspend fun getLessonState(uuid: String): LessonChangingEntity?

    @Query("SELECT * FROM lesson_changing WHERE uuid = :id")
    suspend fun getLessonChangingById(id: String): LessonChangingEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonChanging(entity: LessonChangingEntity): Long

    @Update
    suspend fun updateLessonChanging(entity: LessonChangingEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLessonBlock(lessonBlock: GaldaRaTimingsEntity): Long

    @Update
    suspend fun updateLessonBlock(lessonBlock: GaldaRaTimingsEntity)

    /**
     * Inserts or replaces on the primary key in one call; not suspend, so it must run off the main
     * thread.
     */
    @Upsert
    fun upsertItemProgress(progress: LearnItemProgress)

    /**
     * Same table name as the Int overload is not shared: this one writes lessons, the other writes
     * lesson_extra.
     */
    @Query("UPDATE lessons SET completed = :completed WHERE uuid = :uuid")
    suspend fun setLessonCompleted(uuid: String, completed: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSearchHistoryItem(item: SearchHistoryItemEntity)

    @Insert
    fun insertSearchHistoryQuery(query: SearchHistoryQueryEntity)

    /**
     * Joins queries to history on item_id = query_id and sorts ascending, oldest first.
     */
    @Query("SELECT * FROM recent_searches_queries as q INNER JOIN search_history as h on q.item_id = h.query_id ORDER BY created")
    fun observeSearchHistory(): Flow<List<SearchHistoryItemEntity>>

    @Delete
    suspend fun deleteQueriesFromSearchHistory(items: List<SearchHistoryQueryEntity>)

    @Delete
    suspend fun deleteOpenItemsFromSearchHistory(items: List<SearchHistoryQueryEntity>)

    /**
     * Only the query table is emptied; search_history rows stay and drop out of the joined result.
     */
    @Query("DELETE FROM recent_searches_queries")
    suspend fun clearSearchHistory()

    // Insert returns -1 when the row already exists; the existing row is updated instead.
    suspend fun upsertSlideEntity(entity: SlideEntity) {
        // With IGNORE the insert returns -1 on a key conflict, so the update runs only for a row
        // that already exists.
        if (insertSlide(entity) != -1L) return
        updateSlide(entity)
    }

    suspend fun upsertGaldaRaEntity(entity: GaldaRaEntity) {
        if (insertGaldaRa(entity) != -1L) return
        updateGaldaRa(entity)
    }

    suspend fun upsertLessonShortEntity(entity: LessonShortEntity) {
        if (insertLessonShort(entity) != -1L) return
        updateLessonShort(entity)
    }

    suspend fun upsertLessonExtraEntity(entity: GaldaRaTimingsEntity) {
        if (insertLessonBlock(entity) != -1L) return
        updateLessonBlock(entity)
    }

    suspend fun upsertLessonExtraEntity(entity: LessonExtendedEntity) {
        if (insertLessonExtra(entity) != -1L) return
        updateLessonExtra(entity)
    }

    suspend fun upsertLessonExtraEntity(entity: LessonShortInfoEntity) {
        if (insertLessonCustom(entity) != -1L) return
        updateLessonCustom(entity)
    }

    suspend fun upsertLessonChangingEntity(entity: LessonChangingEntity) {
        // A second call that finds no row inserts; a row already present is rebuilt from the new
        // values, so any column not copied here takes its value from entity, not the stored row.
        val existing = getLessonChangingById(entity.id)
        if (existing == null) {
            insertLessonChanging(entity)
        } else {
            // A value of -1 keeps the stored rating or order.
            val updated = LessonChangingEntity(
                id = entity.id,
                lessonId = entity.lessonId,
                courseId = entity.courseId,
                rating = if (entity.rating == -1) existing.rating else entity.rating,
                progress = entity.progress,
                order = if (entity.order == -1) existing.order else entity.order
            )
            // Update matches on the primary key, so the rebuilt entity must keep entity.id for the
            // stored row to be found.
            updateLessonChanging(updated)
        }
    }
}
