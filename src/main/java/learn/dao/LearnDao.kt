/*
 * Declares the data-access contract for learn content: course progress, lessons and their
 * variants, slides, GaldaRa entities with their timings, learn groups, categorized and trending
 * content, and search history. Most members are abstract reads, writes and deletes. Reads are
 * either suspend one-shot lookups or Flow streams that callers collect. The default save methods
 * build upserts on top of the abstract insert and update pairs: each calls the insert first and
 * falls back to the update only when the insert reports -1. saveLessonChangingData instead reads
 * the stored row first, so that sentinel fields can keep their stored values.
 */
package learn.dao

import app.learn.CourseWithSections
import app.learn.LearnCompoundEntity
import app.learn.LearnPageState
import app.learn.LearnSelection
import app.learn.TrendingItemCompoundEntity
import app.learn.SectionWithSummary
import app.model.entity.GaldaRaEntity
import app.model.entity.GaldaRaTimingsEntity
import app.model.entity.LearnCategorizedContent
import app.model.entity.LearnCategoryEntity
import app.model.entity.LearnGroupItemEntity
import app.model.entity.LearnItemProgress
import app.model.entity.LearnTrendingEntity
import app.model.entity.LessonChangingEntity
import app.model.entity.LessonExtendedEntity
import app.model.entity.LessonShortEntity
import app.model.entity.LessonShortInfoEntity
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.SearchHistoryQueryEntity
import app.model.entity.SlideEntity
import kotlinx.coroutines.flow.Flow

/**
 * Courses, lessons, slides, audio lessons, learn groups and the search history. The members are the
 * ones LearnDaoImpl runs against the tables of the schema; each save* runs in one transaction.
 */
interface LearnDao {
    /**
     * No save method pairs this with updateLearnCourse, so callers choose between insert and
     * update themselves.
     */
    suspend fun insertLearnCourse(entity: LearnItemProgress): Long
    suspend fun updateLearnCourse(entity: LearnItemProgress)
    suspend fun getCourseById(id: String): LearnItemProgress?
    suspend fun getLessonChangingById(id: String): LessonChangingEntity?
    fun observeCategorizedContent(groupType: String, learnCategoryId: String): Flow<List<LearnCategorizedContent>>
    /**
     * Declared without suspend, unlike the deletes below, so it can be called outside a coroutine;
     * the same holds for insertSearchHistoryQuery, insertTrendingEntity and insertLearnCategory.
     */
    fun insertSearchHistoryItem(searchHistoryItemEntity: SearchHistoryItemEntity)
    fun observeSearchHistoryQueries(): Flow<List<SearchHistoryQueryEntity>>
    fun observeSearchHistoryItems(): Flow<List<SearchHistoryItemEntity>>
    fun insertSearchHistoryQuery(searchHistoryQueryEntity: SearchHistoryQueryEntity)
    /**
     * Removes only the queries whose ids are listed; the no-argument overload further down takes
     * no id filter.
     */
    suspend fun deleteSearchHistoryQueries(ids: List<String>)
    suspend fun deleteSearchHistoryItemById(id: String)
    suspend fun deleteSearchHistoryItems(ids: List<String>)
    suspend fun getCourseIdByLesson(lessonId: String): String?
    suspend fun updateLessonProgress(lessonId: String, progress: Int)
    /**
     * Returns a Flow and is not suspend, so the lists arrive only as the result is collected, not
     * at the call.
     */
    fun observeCourseLessons(courseId: String): Flow<List<LessonShortEntity>>
    suspend fun getCourseIdByLessonCustom(lessonId: String): String?
    suspend fun getCourseLessons(courseId: String): List<SectionWithSummary>
    suspend fun getLessonExtendedData(id: String): LearnSelection?
    suspend fun insertLessonCustom(data: LessonShortInfoEntity): Long
    suspend fun updateLessonCustom(data: LessonShortInfoEntity)
    suspend fun insertSlide(slide: SlideEntity): Long
    suspend fun updateSlide(slide: SlideEntity)
    suspend fun insertGaldaRa(data: GaldaRaEntity): Long
    suspend fun updateGaldaRa(data: GaldaRaEntity)
    suspend fun insertLessonExtra(data: LessonExtendedEntity): Long
    suspend fun updateLessonExtra(data: LessonExtendedEntity)
    suspend fun insertLessonChanging(data: LessonChangingEntity): Long
    suspend fun updateLessonChanging(data: LessonChangingEntity)
    suspend fun updateLessonBlock(block: GaldaRaTimingsEntity)
    suspend fun insertLessonBlock(block: GaldaRaTimingsEntity): Long
    suspend fun insertLearnGroup(entity: LearnGroupItemEntity): Long
    suspend fun insertCategorizedContent(data: LearnCategorizedContent): Long
    suspend fun deleteCategorizedContent(groupType: String)
    fun insertTrendingEntity(learnTrendingEntity: LearnTrendingEntity)
    fun insertLearnCategory(learnCategoryEntity: LearnCategoryEntity)
    suspend fun insertLessonShort(short: LessonShortEntity): Long
    suspend fun updateLessonShort(short: LessonShortEntity)
    suspend fun updateCourseNextLesson(courseId: String, nextLessonId: String)
    suspend fun deleteSearchHistoryItems()
    suspend fun deleteAllCourses()
    suspend fun deleteAllTrendingEntities()
    suspend fun deleteAllLearnCategories()
    fun observeLearnGroup(groupType: String): Flow<List<LearnGroupItemEntity>>
    suspend fun deleteLearnGroup(id: String)
    suspend fun deleteLessonById(lessonId: String)
    fun observeTrendingContent(): Flow<List<LearnTrendingEntity>>
    fun observeLearnCategories(): Flow<List<LearnCategoryEntity>>
    // The queries LearnRepositoryImpl (the learn content store) reads and writes through.
    suspend fun getLesson(id: String): LearnPageState?
    suspend fun getLessonChangingData(id: String): LessonChangingEntity?
    suspend fun getCourse(id: String): CourseWithSections?
    fun observeCourse(id: String): Flow<CourseWithSections?>
    /**
     * Overloaded: this form filters by groupType alone, and the next one also by learnCategoryId.
     */
    fun observeLearnItems(groupType: String): Flow<List<LearnCompoundEntity>>
    fun observeLearnItems(groupType: String, learnCategoryId: String): Flow<List<LearnCompoundEntity>>
    fun observeTrendingItems(): Flow<List<TrendingItemCompoundEntity>>
    suspend fun deleteLearnGroups(groupType: String)
    suspend fun deleteSearchHistoryQueries()

    // Insert returns -1 when the row already exists; the existing row is updated instead.
    suspend fun saveSlide(slide: SlideEntity) {
        // Any result other than -1 counts as a completed insert, and the update is then skipped.
        if (insertSlide(slide) != -1L) return
        // The whole entity is passed, so every field of the stored row takes the incoming value,
        // unlike in saveLessonChangingData.
        updateSlide(slide)
    }

    suspend fun saveGaldaRa(data: GaldaRaEntity) {
        if (insertGaldaRa(data) != -1L) return
        updateGaldaRa(data)
    }

    suspend fun saveLessonShortData(short: LessonShortEntity) {
        if (insertLessonShort(short) != -1L) return
        updateLessonShort(short)
    }

    /**
     * Pairs insertLessonBlock with updateLessonBlock, both of which take a GaldaRaTimingsEntity.
     */
    suspend fun saveAudioTiming(data: GaldaRaTimingsEntity) {
        if (insertLessonBlock(data) != -1L) return
        updateLessonBlock(data)
    }

    suspend fun saveLessonExtendedData(data: LessonExtendedEntity) {
        if (insertLessonExtra(data) != -1L) return
        updateLessonExtra(data)
    }

    suspend fun saveLessonShortInfo(data: LessonShortInfoEntity) {
        if (insertLessonCustom(data) != -1L) return
        updateLessonCustom(data)
    }

    suspend fun saveLessonChangingData(data: LessonChangingEntity) {
        // Looks up by data.id, the same id the rebuilt entity keeps, so the update targets the row
        // just read.
        val existing = getLessonChangingById(data.id)
        if (existing == null) {
            // On a new row, -1 values are stored as given, since there is no stored value to keep;
            // the insert result is not checked.
            insertLessonChanging(data)
        } else {
            // A value of -1 keeps the stored rating or order.
            val updated = LessonChangingEntity(
                id = data.id,
                lessonId = data.lessonId,
                courseId = data.courseId,
                rating = if (data.rating == -1) existing.rating else data.rating,
                progress = data.progress,
                order = if (data.order == -1) existing.order else data.order
            )
            // Worked case: stored rating 4 and order 2 with incoming rating -1, order 5 and
            // progress 30 gives rating 4, order 5 and progress 30; progress, lessonId and courseId
            // always take the incoming values.
            updateLessonChanging(updated)
        }
    }
}
