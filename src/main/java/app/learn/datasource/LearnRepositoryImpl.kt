/*
 * Stores learn content received from the server in a Room database, keeps per-profile reading
 * state in SharedPreferences, and hands DAO flows to observers. Server models such as pages,
 * courses, lessons and articles are turned into entity rows. Writes that span several rows or
 * tables are wrapped in database.withTransaction, so observers see either all rows of one write or
 * none of them. Per-course lesson rows use the composite key "courseId_lessonId", which the save,
 * read and completion paths share. Preference keys join the course, lesson and profile ids, so
 * each profile keeps its own last lesson, slide, audio position and lesson type.
 */
package app.learn.datasource

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.database.dao.WorkoutDao as RelationsDao
import app.explore.ContentType
import app.ids.ArticleCategoryIds
import app.learn.CourseWithSections
import app.learn.LearnCompoundEntity
import app.learn.TrendingItemCompoundEntity
import app.learn.mapper.LearnContentItemMapper
import app.learn.remote.RemoteLearnService
import app.learn2.LessonType
import app.mapper2.toLearnSection
import article2.ArticleCategory
import article2.ArticleContentEntity
import article2.ArticleEntity
import app.model.entity.GaldaRaEntity
import app.model.entity.GaldaRaTimingsEntity
import app.model.entity.LearnItemProgress
import app.model.entity.LearnCategoryEntity
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.LearnEvent
import app.model.entity.LearnGroupType
import app.model.entity.LessonChangingEntity
import app.model.entity.LessonExtendedEntity
import app.model.entity.LessonShortEntity
import app.model.entity.LessonShortInfoEntity
import app.model.entity.SearchHistoryQueryEntity
import app.model.entity.LearnGroupItemEntity
import app.model.entity.SlideEntity
import app.model.entity.TypeWithFlag
import learn.dao.ArticleCategoryDao
import learn.dao.ArticlesDao
import learn.dao.LearnDao
import learn.dao.LearnEventDao
import learn.dao.LearnGroupAvailabilityDao
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.SlideApiModel
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import com.veltelio.uniwell.data.error.exceptions.UnknownLearnTypeException
import timber.log.Timber

/**
 * Implements RemoteLearnService on local storage. database and learnDao are internal, so other
 * code in the module can reach them; the save helpers that are given this repository are an
 * example.
 */
class LearnRepositoryImpl(
    internal val database: RoomDatabase,
    internal val learnDao: LearnDao,
    private val articlesDao: ArticlesDao,
    private val articlesCategoriesDao: ArticleCategoryDao,
    private val relationsDao: RelationsDao,
    private val learnEventsDao: LearnEventDao,
    private val learnAvailabilityGroupsDao: LearnGroupAvailabilityDao,
    private val articleContentJsonModelMapper: LearnContentItemMapper,
    private val sharedPreferences: SharedPreferences
) : RemoteLearnService {

    /**
     * Returns the learn events already stored in the local table; no network call is made here.
     */
    override suspend fun fetchUserSettings() = learnEventsDao.getLearnEvents()

    override suspend fun savePage(
        contentType: ContentType,
        page: PageApiModel<DiscoverItemApiModel>,
        shuffle: Boolean,
        nextUrl: String?
    ) {
        // The section's items and their categorized link rows are written in one transaction, so
        // observers never see links without the items of the page.
        database.withTransaction {
            saveCategorizedContentContinuation(contentType, shuffle, page, nextUrl)
        }
    }

    /**
     * Runs in one transaction, so a failure partway rolls back the deletion and every row written
     * for the page.
     */
    override suspend fun fetchPage(
        contentType: ContentType,
        page: PageApiModel<DiscoverItemApiModel>,
        shuffle: Boolean
    ) {
        database.withTransaction {
            // The page fills the section's learn groups; a reset page replaces the section's
            // earlier groups.
            val section = contentType.toLearnSection()
            // With shuffle the section's earlier group rows are deleted first. Without it, the
            // page's rows are added after the existing ones.
            if (shuffle) {
                learnDao.deleteLearnGroups(section.name)
            }
            // The item's own data is saved before its group row, so the group row can name an id
            // that has already been written. Challenges are stored through saveCourse just like
            // courses; only the ItemType differs.
            page.content.forEach { item ->
                val (id, itemType) = when (item) {
                    is DiscoverItemApiModel.Article -> {
                        saveArticleInternal(item.item)
                        item.item.id to LearnGroupItemEntity.ItemType.Article
                    }
                    is DiscoverItemApiModel.Course -> {
                        saveCourse(item.item, item.type)
                        item.item.id to LearnGroupItemEntity.ItemType.Course
                    }
                    is DiscoverItemApiModel.Challenge -> {
                        saveCourse(item.item, item.type)
                        item.item.id to LearnGroupItemEntity.ItemType.Challenge
                    }
                    else -> {
                        // return@forEach skips only this item, so the rest of the page is still
                        // saved, and the unknown item gets no group row.
                        Timber.e(UnknownLearnTypeException("Unknown learn type"))
                        return@forEach
                    }
                }
                // Rows are inserted in page order. The group row keeps only the section, the item
                // id and the item type.
                learnDao.insertLearnGroup(LearnGroupItemEntity(0, section, id, itemType))
            }
        }
    }

    /**
     * Deletes the stored learn event for slideId; nothing is read back.
     */
    override suspend fun fetchSettingsById(slideId: Int) {
        learnEventsDao.deleteLearnEvent(slideId)
    }

    /**
     * Stores one learn event; what happens on a duplicate depends on the DAO's insert.
     */
    override suspend fun saveProgress(event: LearnEvent) {
        learnEventsDao.insertLearnEvent(event)
    }

    /**
     * Opens no transaction of its own; saveCourses and fetchPage call it inside theirs. lessonType
     * is null when the call comes from saveCourses.
     */
    override suspend fun saveCourse(course: LearnCourseApiModel, lessonType: String?) {
        saveCourseInfoContinuation(course, lessonType)
    }

    /** Writes the course's short lessons, each with its index in the course list. */
    internal suspend fun saveLessonsShortFunction(courseId: String, lessons: List<LessonShortApiModel>) {
        // Nothing is removed for lessons that are no longer in the course.
        lessons.forEachIndexed { index, lesson ->
            saveLessonShortContent(courseId, lesson, index)
        }
    }

    /**
     * Each lesson is keyed by its own courseId, but the order number is its index in the whole
     * list. For lessons A (course c1) and B (course c2), A gets order 0 and B gets order 1.
     */
    override suspend fun saveLessonsShort(lessons: List<LessonShortApiModel>) {
        database.withTransaction {
            lessons.forEachIndexed { index, lesson ->
                saveLessonShortContent(lesson.courseId, lesson, index)
            }
        }
    }

    /**
     * Delete and re-insert happen in one transaction, so availability observers never see an empty
     * list between the two steps. LearnGroupType.valueOf throws IllegalArgumentException for a
     * type name with no matching constant; the transaction then rolls back and the old rows
     * remain.
     */
    override suspend fun saveSearchResults(mapResult: List<LearnGroupApiModel>) {
        // The availability rows are replaced by the server's list, one row per group type.
        database.withTransaction {
            learnAvailabilityGroupsDao.deleteAvailability()
            mapResult.forEach {
                learnAvailabilityGroupsDao.upsertAvailability(TypeWithFlag(LearnGroupType.valueOf(it.type.name), it.available))
            }
        }
    }

    override suspend fun saveCourses(courses: List<LearnCourseApiModel>) {
        database.withTransaction {
            courses.forEach { saveCourse(it, null) }
        }
    }

    /**
     * All articles are committed together, or none are if any write throws.
     */
    override suspend fun saveArticles(articles: List<ArticleApiModel>) {
        database.withTransaction {
            articles.forEach { saveArticleInternal(it) }
        }
    }

    /**
     * Uses the same write path as saveArticles, wrapped in a transaction of its own.
     */
    override suspend fun saveArticle(
        article: ArticleApiModel
    ) {
        database.withTransaction {
            saveArticleInternal(article)
        }
    }

    override suspend fun saveLesson(
        courseId: String,
        lesson: LessonApiModel
    ) {
        // Wrapped in a transaction because saveLessonContent writes lesson, slide, timing and
        // audio rows that must appear together.
        database.withTransaction {
            saveLessonContent(courseId, lesson)
        }
    }

    override suspend fun saveLessonShort(courseId: String, lesson: LessonShortApiModel) {
        database.withTransaction {
            // A single lesson has no list index, so its order is stored as -1.
            saveLessonShortContent(courseId, lesson, -1)
        }
    }

    override suspend fun saveSearchHistory(searchHistory: SearchHistoryApiModel) {
        database.withTransaction {
            // The helper is built with this repository and invoked at once, inside the open
            // transaction.
            SaveSearchHistoryLambda(searchHistory, this)()
        }
    }

    override suspend fun saveTrendingContent(content: TrendingContentApiModel<DiscoverItemApiModel>) {
        database.withTransaction {
            // The trending list is replaced, all inside one transaction.
            SaveTrendingContentLambda(this, content)()
        }
    }

    /**
     * Used by fetchPage, saveArticles and saveArticle. It opens no transaction itself and relies
     * on the caller.
     */
    internal suspend fun saveArticleInternal(article: ArticleApiModel) {
        // Any nonzero progress marks the article as read; progress 40 gives isRead true, and only
        // 0 gives false.
        val isRead = article.progress != 0

        articlesDao.replaceArticle(
            ArticleEntity(
                id = article.id,
                title = article.title,
                imageUrl = article.media["thumb"],
                isRead = isRead
            )
        )

        updateArticleCategory(article.id, article.category)
        // The content row is written only when details are present. A list item without details
        // leaves the content table untouched here.
        article.details?.let { details ->
            articlesDao.upsertArticleContent(
                ArticleContentEntity(
                    id = article.id,
                    content = articleContentJsonModelMapper.mapList(details)
                )
            )
        }
    }

    /**
     * The category row is upserted before the link row that names its id.
     */
    suspend fun updateArticleCategory(articleId: String, category: CategoryApiModel) {
        articlesCategoriesDao.upsert(ArticleCategory(category.id, category.name))
        relationsDao.getWorkoutsByDay(articleId)
        relationsDao.insertWorkoutCompletion(ArticleCategoryIds(articleId, category.id))
    }

    /**
     * Writes a full lesson into several tables: the short row, the per-course changing and
     * extended rows, the neighbour info, timings, slides and audio.
     */
    private suspend fun saveLessonContent(
        courseId: String,
        lesson: LessonApiModel
    ) {
        learnDao.saveLessonShortData(
            LessonShortEntity(
                id = lesson.id,
                title = lesson.title,
                imageUrl = lesson.media["icon"],
                durationSeconds = lesson.durationSeconds
            )
        )

        // Composite key, for example course "c7" and lesson "l3" give "c7_l3". getLesson,
        // updateLessonCompletion and saveLessonShortContent build the same key, so full and short
        // saves of a lesson address one changing row.
        val slidesId = "${courseId}_${lesson.id}"
        val rating = lesson.userRating?.rating
        // The full lesson has no list index, so order is written as -1. A null userRating stores a
        // null rating.
        learnDao.saveLessonChangingData(
            LessonChangingEntity(
                id = slidesId,
                lessonId = lesson.id,
                courseId = courseId,
                rating = rating,
                progress = lesson.progress,
                order = -1
            )
        )

        learnDao.saveLessonExtendedData(
            LessonExtendedEntity(
                id = slidesId,
                lessonId = lesson.id,
                position = lesson.position,
                totalLessons = lesson.totalLessons,
                nextLessonId = lesson.nextLesson?.lessonId,
                prevLessonId = lesson.prevLesson?.lessonId,
            )
        )

        // Neighbour info rows take the lesson's own courseId field, not the courseId argument.
        lesson.nextLesson?.let {
            learnDao.saveLessonShortInfo(
                LessonShortInfoEntity(it.lessonId, lesson.courseId)
            )
        }

        lesson.prevLesson?.let {
            learnDao.saveLessonShortInfo(
                LessonShortInfoEntity(it.lessonId, lesson.courseId)
            )
        }

        // Timings are written only when the lesson has both galdaRa and timings.
        lesson.galdaRa?.timings?.let { timings ->
            learnDao.saveAudioTiming(
                GaldaRaTimingsEntity(
                    id = lesson.id,
                    timings = timings
                )
            )
        }

        // A slide's order is its index in the lesson's list. A null slides list writes no slides.
        lesson.slides?.forEachIndexed { index, slide ->

            val slideAnchor = when (slide.verticalAlignment) {
                SlideApiModel.VerticalAlignment.Top -> SlideEntity.SlideAnchor.Top
                SlideApiModel.VerticalAlignment.Middle -> SlideEntity.SlideAnchor.Middle
                SlideApiModel.VerticalAlignment.Bottom -> SlideEntity.SlideAnchor.Bottom
            }

            learnDao.saveSlide(
                SlideEntity(
                    id = slide.id,
                    lessonId = lesson.id,
                    bgImageUrl = slide.backgroundImage?.url,
                    content = slide.elements,
                    verticalAlignment = slideAnchor,
                    order = index
                )
            )
        }

        // Always written. Without galdaRa, the row holds null audio and cover URLs.
        learnDao.saveGaldaRa(
            GaldaRaEntity(
                id = lesson.id,
                audioUrl = lesson.galdaRa?.audio,
                coverUrl = lesson.galdaRa?.cover
            )
        )
    }

    /**
     * Lesson list entries carry no user rating, so rating is stored as -1. position comes from the
     * caller: a list index, or -1 for a single lesson.
     */
    private suspend fun saveLessonShortContent(
        courseId: String,
        lesson: LessonShortApiModel,
        position: Int
    ) {
        learnDao.saveLessonShortData(
            LessonShortEntity(
                id = lesson.id,
                title = lesson.title,
                imageUrl = lesson.media["icon"],
                durationSeconds = lesson.durationSeconds
            )
        )

        learnDao.saveLessonChangingData(
            LessonChangingEntity(
                id = "${courseId}_${lesson.id}",
                lessonId = lesson.id,
                courseId = courseId,
                rating = -1,
                progress = lesson.progress,
                order = position
            )
        )
    }

    override suspend fun updateCourseProgress(courseId: String, lessonId: String) {
        // Records lessonId as the course's next lesson.
        learnDao.updateCourseNextLesson(courseId, lessonId)
    }

    override suspend fun getLesson(lessonId: String, courseId: String) =
        learnDao.getLesson("${courseId}_${lessonId}")

    override suspend fun updateArticle(articleId: String, isFinished: Boolean) {
        articlesDao.updateArticle(articleId, isFinished)
    }

    /**
     * Sets a lesson to 0 or 100 progress and adjusts the course's completed count. A missing
     * changing row counts as progress 0.
     */
    override suspend fun updateLessonCompletion(lessonId: String, courseId: String, isCompleted: Boolean) {
        val videoId = "${courseId}_${lessonId}"
        val progress = learnDao.getLessonChangingData(videoId)?.progress ?: 0

        val newProgress = if (isCompleted) 100 else 0

        // 1 when the lesson became completed, -1 when a completed lesson was reset, 0 otherwise
        var changedLessons = if (isCompleted) 1 else if (progress == 100) -1 else 0
        // An unchanged value, such as stored 100 with isCompleted true, writes nothing and counts
        // no change. The update is addressed by lessonId, not by the composite key.
        if (progress != newProgress) {
            learnDao.updateLessonProgress(lessonId, newProgress)
        } else {
            changedLessons = 0
        }

        // Without a course row, only the lesson's progress changes.
        learnDao.getCourseById(courseId)?.let { course ->
            val completedLessons = changedLessons + course.progressCompleted
            // Example: progressCompleted 5 of 8 plus a change of 1 gives 6, so InProgress.
            // Reaching 8 gives Completed. At 0 or below, the earlier status is kept.
            val status = when {
                completedLessons == course.progressTotal -> LearnItemProgress.LearnProgressState.Completed
                completedLessons > 0 -> LearnItemProgress.LearnProgressState.InProgress
                else -> course.status
            }
            learnDao.updateLearnCourse(
                course.copy(status = status, progressCompleted = completedLessons)
            )
        }
    }

    /**
     * Emits the search-history item rows from learnDao.
     */
    override fun observeCourses(): Flow<List<SearchHistoryItemEntity>> {
        return learnDao.observeSearchHistoryItems()
    }

    override fun observeTrendingItems(): Flow<List<TrendingItemCompoundEntity>> {
        return learnDao.observeTrendingItems()
    }

    /**
     * The group type's enum name is the section key that the group rows were saved under.
     */
    override fun observeLessons(groupType: LearnGroupType): Flow<List<LearnCompoundEntity>> {
        return learnDao.observeLearnItems(groupType.name)
    }

    override fun observeLessons(
        groupType: LearnGroupType,
        learnCategoryId: String
    ): Flow<List<LearnCompoundEntity>> {
        return learnDao.observeLearnItems(groupType.name, learnCategoryId)
    }

    override fun observeCategories(): Flow<List<LearnCategoryEntity>> {
        return learnDao.observeLearnCategories()
    }

    override fun observeAvailabilityGroups(): Flow<List<TypeWithFlag>> {
        return learnAvailabilityGroupsDao.observeAvailability()
    }

    override fun observeSearchHistory(): Flow<List<SearchHistoryQueryEntity>> {
        return learnDao.observeSearchHistoryQueries()
    }

    /**
     * filterNotNull drops null emissions, so collectors see nothing until the row exists and
     * nothing after it is deleted.
     */
    override fun observeArticleById(articleId: String) = articlesDao.observeArticle(articleId).filterNotNull()

    override fun observeCourseById(courseId: String) = learnDao.observeCourse(courseId).filterNotNull()

    override suspend fun getCurrentChallenge(): CourseWithSections? {
        // This id is written only by saveLastOpenedLesson for challenge courses. It is one key
        // shared by all profiles, and with no stored id the result is null.
        val challengeId = sharedPreferences.getString(KEY_WEEK_CHALLENGE_KEY, null) ?: return null
        return learnDao.getCourse(challengeId)
    }

    override suspend fun clearCurrentChallenge() {
        // Removes only the id; the course rows stay in the database.
        sharedPreferences.edit {
            remove(KEY_WEEK_CHALLENGE_KEY)
        }
    }

    override suspend fun getCourse(courseId: String): CourseWithSections? {
        return learnDao.getCourse(courseId)
    }

    /**
     * The key for course "c7" and profile "p1" is "last_opened_lesson_course_c7_profile_p1".
     * getLastOpenedLessonId and removeLastOpenedLesson build the same key.
     */
    override suspend fun saveLastOpenedLesson(courseId: String, lessonId: String, profileId: String) {
        val lastOpenedLessonCourseId =
            "$KEY_SHARED_PREF_LAST_OPENED_LESSON_COURSE_$courseId" + "_profile_$profileId"
        sharedPreferences.edit {
            putString(lastOpenedLessonCourseId, lessonId)
        }
        // The course is looked up after the lesson id is stored. If the course row is missing or
        // its type is not "CHALLENGE", the current challenge key is left as it was.
        val course = learnDao.getCourse(courseId)
        if (course?.course?.type == KEY_COURSE_TYPE_CHALLENGE) {
            sharedPreferences.edit {
                putString(KEY_WEEK_CHALLENGE_KEY, courseId)
            }
        }
    }

    override fun getLastOpenedLessonId(courseId: String, profileId: String): String? {
        val lastOpenedLessonCourseId =
            "$KEY_SHARED_PREF_LAST_OPENED_LESSON_COURSE_$courseId" + "_profile_$profileId"
        val lastOpenedLessonId = sharedPreferences.getString(lastOpenedLessonCourseId, null)
        return lastOpenedLessonId
    }

    override fun removeLastOpenedLesson(courseId: String, profileId: String) {
        val lastOpenedLessonCourseId =
            "$KEY_SHARED_PREF_LAST_OPENED_LESSON_COURSE_$courseId" + "_profile_$profileId"
        sharedPreferences.edit {
            remove(lastOpenedLessonCourseId)
        }
    }

    /**
     * The key has the form "course_c7_lesson_l3_profile_p1_slide_id"; save and remove build the
     * same string.
     */
    override fun getLastSlideId(courseId: String, lessonId: String, profileId: String): String? {
        val slideIdKey =
            "course_${courseId}_lesson_${lessonId}_profile_${profileId}_slide_id"
        return sharedPreferences.getString(slideIdKey, null)
    }

    override fun saveLastSlideId(courseId: String, lessonId: String, profileId: String, slideId: String) {
        val slideIdKey =
            "course_${courseId}_lesson_${lessonId}_profile_${profileId}_slide_id"
        sharedPreferences.edit {
            putString(slideIdKey, slideId)
        }
    }

    override fun removeLastSlideId(courseId: String, lessonId: String, profileId: String) {
        val slideIdKey =
            "course_${courseId}_lesson_${lessonId}_profile_${profileId}_slide_id"
        sharedPreferences.edit {
            remove(slideIdKey)
        }
    }

    override fun getAudioPosition(courseId: String, lessonId: String, profileId: String): Long {
        val audioPositionKey =
            "course_${courseId}_lesson_${lessonId}_profile_${profileId}_audio_position"
        // -1 is returned when no position has been stored for this course, lesson and profile.
        return sharedPreferences.getLong(audioPositionKey, -1)
    }

    override fun saveAudioPosition(position: Long, courseId: String, lessonId: String, profileId: String) {
        val audioPositionKey =
            "course_${courseId}_lesson_${lessonId}_profile_${profileId}_audio_position"
        sharedPreferences.edit {
            putLong(audioPositionKey, position)
        }
    }

    override fun removeAudioPosition(courseId: String, lessonId: String, profileId: String) {
        val audioPositionKey =
            "course_${courseId}_lesson_${lessonId}_profile_${profileId}_audio_position"
        sharedPreferences.edit {
            remove(audioPositionKey)
        }
    }

    /**
     * Stored values are enum names written by saveLessonType. valueOf throws for a name that is
     * not a LessonType constant, and Text is the default when nothing is stored.
     */
    override fun getLessonType(courseId: String, profileId: String): LessonType {
        val lessonTypeKey =
            "course_${courseId}_profile_${profileId}_lesson_type"
        val lessonType = sharedPreferences.getString(lessonTypeKey, null)
            ?.let { LessonType.valueOf(it) }
        return lessonType ?: LessonType.Text
    }

    override fun saveLessonType(courseId: String, profileId: String, lessonType: LessonType) {
        val lessonTypeKey =
            "course_${courseId}_profile_${profileId}_lesson_type"
        sharedPreferences.edit {
            putString(lessonTypeKey, lessonType.name)
        }
    }

    override suspend fun deleteCache(userId: String, lessonId: String) {
        // Deletes the lesson rows by lessonId only; userId is not part of the query.
        learnDao.deleteLessonById(lessonId)
    }

    /**
     * Removes the search-history item rows whose ids are in the list.
     */
    override suspend fun deleteOpenItemsFromSearchHistory(ids: List<String>) {
        learnDao.deleteSearchHistoryItems(ids)
    }

    /**
     * Removes the stored search queries that match the given strings.
     */
    override suspend fun deleteQueriesFromSearchHistory(queries: List<String>) {
        learnDao.deleteSearchHistoryQueries(queries)
    }
}

/**
 * Compared with the stored course type to decide whether a course becomes the current challenge.
 */
const val KEY_COURSE_TYPE_CHALLENGE = "CHALLENGE"
/**
 * Preference key holding the current challenge's course id.
 */
const val KEY_WEEK_CHALLENGE_KEY = "current_challenge_id"
/**
 * Prefix of the per-course, per-profile last-opened-lesson key.
 */
const val KEY_SHARED_PREF_LAST_OPENED_LESSON_COURSE_ = "last_opened_lesson_course_"
