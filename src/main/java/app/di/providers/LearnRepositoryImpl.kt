/*
 * Connects remoteDataSource calls to storage in localDataSource and to domain types built by the
 * injected mappers, implementing UserDataSource. The flow getters wrap localDataSource streams in
 * flow types, and most of them also pass this repository. Paged loads fetch a page, store it (one
 * call without a query, another with one), then map that same response through pageMapper.
 * Starting or completing a lesson that does not get an ApiResponse.Success stores a LearnEvent
 * with the exact instant used, and clearAll later replays those events and deletes them once they
 * no longer need a retry. The remaining small getters and setters forward per-course, per-lesson
 * and per-profile values (slide id, audio position, lesson type, last opened lesson) to
 * localDataSource.
 */
package app.di.providers

import app.chart.ValueMapper
import app.explore.ContentType as ExploreContentType
import app.learn.mapper.ArticleSummaryMapper
import app.learn.mapper2.CourseEntityMapper
import app.learn.mapper2.CourseMapper
import app.learn.mapper2.LessonMapper
import app.learn.mapper2.LessonShortMapper
import app.learn.remote.RemoteLearnDataSource
import app.learn.remote.RemoteLearnService
import app.learn2.LearnCourseInfo
import app.learn2.LessonEvent
import app.learn2.LessonType
import app.learn2.SharingItem
import app.mapper3.EmptyListMapper
import app.model.entity.LearnEvent
import app.model.entity.LearnGroupType
import app.model5.ApiError
import app.model5.Result
import app.model5.UnitResult
import app.model3.Page
import app.search.SearchItem
import app.data.source.UserDataSource
import app.signup.mapping.ChallengeMapper
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.CourseCompleteItemApiModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import learn.LearnGroupKind
import learn.search.mapping.FoundItemListApiMapper
import learn.search.mapping.LearnItemApiMapper
import learn.search.mapping.LearnItemSummaryApiMapper
import learn.search.mapping.ProgressApiMapper
import learn.search.mapping.SearchItemMapper
import network.ApiResponse

/**
 * networkResponseApiErrorMapper turns any non-Success ApiResponse into an ApiError, and whether
 * that error is a NetworkError decides both what removeEntry does locally and whether a queued
 * event survives clearAll.
 */
class LearnRepositoryImpl(
    val localDataSource: RemoteLearnService,
    val remoteDataSource: RemoteLearnDataSource,
    val courseInfoMapper: CourseEntityMapper,
    val pageMapper: EmptyListMapper<DiscoverItemApiModel>,
    val lessonDetailsMapper: LessonMapper,
    val lessonShortApiMapper: LessonShortMapper,
    val courseInfoApiMapper: CourseMapper,
    val networkResponseApiErrorMapper: ValueMapper,
    val foundItemPageMapper : FoundItemListApiMapper,
    val learnCategoryEntityMapper : ProgressApiMapper,
    val learnCourseMapper : ChallengeMapper,
    val articlesMapper: ArticleSummaryMapper,
    val learnItemEntityMapper : SearchItemMapper,
    val searchHistoryItemEntityMapper: LearnItemApiMapper,
    val searchHistoryQueryEntityMapper : LearnItemSummaryApiMapper
) : UserDataSource {

    /**
     * Pairs localDataSource's search-history stream with this repository instance in a
     * RecentSearchQueriesFlow.
     */
    override fun getRemoteStore(): RecentSearchQueriesFlow = RecentSearchQueriesFlow(
        localDataSource.observeSearchHistory(), this
    )


    /**
     * Observes lessons of the Courses group type with no category filter, unlike fetchDetails.
     */
    override fun getLocalStore(): CoursesGroupFlow {
        return CoursesGroupFlow(
            localDataSource.observeLessons(
                LearnGroupType.Courses,
            ),
            this
        )
    }

    /**
     * The when is used as a value, so it must be exhaustive: adding a search ContentType value
     * fails to compile until a LearnGroupKind branch is added here.
     */
    override suspend fun subscribe(id: String, contentType: app.search.ContentType){
       val contentType1  =  when(contentType){
           app.search.ContentType.Article -> LearnGroupKind.Article
           app.search.ContentType.Course -> LearnGroupKind.Course
           app.search.ContentType.Challenge -> LearnGroupKind.Challenge
           app.search.ContentType.Unknown -> LearnGroupKind.Unknown
       }

        remoteDataSource.saveItemToSearchHistory(id , contentType1)
    }

    /**
     * Returns null when localDataSource has no current challenge; otherwise it maps it with
     * courseInfoMapper, the same mapper fetchToken uses.
     */
    override suspend fun flushPending(): LearnCourseInfo? {
        return localDataSource.getCurrentChallenge()?.let(courseInfoMapper::map)
    }

     /**
      * Same Discover group stream as getSubscription, narrowed to the given learnCategoryId.
      */
     override fun fetchDetails(learnCategoryId: String): CategorizedDiscoverGroupFlow {
        return CategorizedDiscoverGroupFlow(
            localDataSource.observeLessons(
                LearnGroupType.Discover,
                learnCategoryId = learnCategoryId
                ),
            this
        )
    }

    /**
     * Unlike most flow getters here, the wrapper receives no repository reference.
     */
    override fun getMetadataStore(): AvailableLearnGroupsFlow {

        return AvailableLearnGroupsFlow(localDataSource.observeAvailabilityGroups())

    }

    /**
     * Fetches search history for the content type, then saves it through localDataSource; there is
     * no response check, and an exception from either call reaches the caller.
     */
    override suspend fun storeItem(contentType: ExploreContentType){

        val contentType1 = contentType

        val item =
             remoteDataSource.getSearchHistory(contentType1)

        localDataSource.saveSearchHistory(item)

    }

    /**
     * Same fetch-then-store shape as storeItem, but it fetches suggestions and saves them as short
     * lessons.
     */
    override suspend fun removeItem(contentType: ExploreContentType){

        val contentType1 = contentType

        val item =
            remoteDataSource.getSearchSuggestions(contentType1)

        localDataSource.saveLessonsShort(item)

    }

    /**
     * Reads only from localDataSource; null when no course with that id is stored.
     */
    override suspend fun fetchToken(courseId: String): LearnCourseInfo? {
        val item = localDataSource.getCourse(courseId)
        return item?.let { courseInfoMapper.map(it) }
    }


    override fun getCacheStore(): LearnTrendingContentFlow {

        return LearnTrendingContentFlow(localDataSource.observeTrendingItems(), this)

    }

    /**
     * Challenges go through loadDiscoverPage (the V2 endpoint) with a fixed page size of 20,
     * whatever the caller wants.
     */
    override suspend fun fetchPage(
        page: Int,
        refresh: Boolean,
        query: String?
    ) = loadDiscoverPage(app.explore.ContentType.Challenges, page, 20, refresh, query)

    override fun getCache(): RecentSearchItemsFlow {

        return RecentSearchItemsFlow(
            localDataSource.observeCourses(),
            this)
    }

    /**
     * A null list becomes empty, and each element becomes an id through toString, so callers must
     * pass values whose toString is the id. The remote clear runs first, so if it throws, the
     * local queries are left in place.
     */
    override suspend fun saveItems(courses: List<Any>?) {
        val ids = courses.orEmpty().map { it.toString() }
        remoteDataSource.clearSearchQueries(ids)
        localDataSource.deleteQueriesFromSearchHistory(ids)
    }

    /**
     * Same order as saveItems, but it clears opened items: the remote history first, then the
     * local entries.
     */
    override suspend fun deleteItems(courses: List<Any>?) {
        val ids = courses.orEmpty().map { it.toString() }
       remoteDataSource.clearSearchHistory(ids)
        localDataSource.deleteOpenItemsFromSearchHistory(ids)

    }

    override fun getSettings(): ArticlesGroupFlow {
        return ArticlesGroupFlow(  localDataSource.observeLessons(
            LearnGroupType.Articles,

            ),this)
    }

    override suspend fun fetchRecord(courseId: String) = remoteDataSource.fetchLessonAssets(courseId)

    /**
     * The course is saved under its own id before mapping, so a failure in courseInfoApiMapper
     * still leaves it stored.
     */
    override suspend fun loadCourse(courseId: String) = remoteDataSource.getCourse(courseId).let { course ->
        localDataSource.saveCourse(course, course.id)
        courseInfoApiMapper.map(course)
    }


    override suspend fun fetchPaged(
        query: String,
        page: Int,
        pageSize: Int
    ): Page<SearchItem> {

        // Always searches Discover content, whatever the caller; the response is mapped straight
        // to a Page and not stored locally.
        val response =
            remoteDataSource.searchLearnContent(query, app.explore.ContentType.Discover, page, pageSize)
        return foundItemPageMapper.map(response)
    }

    /**
     * Same endpoint as fetchPage but for Discover, and here the caller chooses pageSize.
     */
    override suspend fun fetchSummaries(page: Int, pageSize: Int, refresh: Boolean, query: String?) =
        loadDiscoverPage(app.explore.ContentType.Discover, page, pageSize, refresh, query)


    override fun getSubscription(): DiscoverGroupFlow {
        return DiscoverGroupFlow(
            localDataSource.observeLessons(
                LearnGroupType.Discover,

                ),this

        )

    }

    /**
     * Articles use loadPage (the non-V2 endpoint) with a fixed page size of 20.
     */
    override suspend fun fetchEntries(
        pageIndex: Int,
        refresh: Boolean,
        filter: String?
    ) = loadPage(app.explore.ContentType.Articles, pageIndex, 20, refresh, filter)

    override fun getProfile(): ChallengesGroupFlow {
        return ChallengesGroupFlow(
            localDataSource.observeLessons(
                LearnGroupType.Challenges,

                ),this
        )
    }


    /**
     * Returns UnitResult.Success only after the body is saved. Otherwise it returns Failed with
     * the mapped error, and local course progress is touched only for a NetworkError.
     */
    override suspend fun removeEntry(lessonId: String, courseId: String): UnitResult {
        val response = remoteDataSource.getLesson(lessonId, courseId)
        return when {
            // Only a Success response carries data worth saving for this lesson; everything
            // else goes through the error mapper.
            response is ApiResponse.Success -> {

                localDataSource.saveLesson(lessonId, response.body)
                UnitResult.Success

            }

            else -> {
                networkResponseApiErrorMapper.map(response).let { error ->
                    if (error is ApiError.NetworkError) {
                        // FetchLessonUseCase hands the course id in lessonId's place, as getLesson and saveLesson above read it.
                        localDataSource.updateCourseProgress(lessonId, courseId)
                    }
                    UnitResult.Failed(error)
                }
            }
        }
    }
    /**
     * Only a stored course whose type string is exactly "CHALLENGE" clears the current challenge;
     * a missing course, a null type or any other type does nothing.
     */
    override suspend fun fetchAll(courseId: String) {
        when (localDataSource.getCourse(courseId)?.course?.type) {
            "CHALLENGE" -> localDataSource.clearCurrentChallenge()
        }
    }

    override suspend fun updateSchedule(courseId: String, lessonId: String, scheduledAt: LocalDateTime) {
        // The local date-time is read in the device's default zone, so 09:00 in a zone at UTC+2
        // becomes 07:00Z. That instant is both sent and stored as ISO-8601 utcTime, which clearAll
        // parses back with Instant.parse.
        val instant = ZonedDateTime.of(scheduledAt, ZoneId.systemDefault()).toInstant()
        // A Success response is left as is; every other response stores a LessonStarted event
        // so it can be resent later.
        when(remoteDataSource.startLesson(courseId, lessonId, instant)) {
            is ApiResponse.Success -> {
            }
            else -> {
                // Keep the event so it can be sent again later
                localDataSource.saveProgress(
                    LearnEvent(
                        id = 0,
                        type = LearnEvent.EventType.LessonStarted,
                        utcTime = instant.toString(),
                        lessonId = lessonId,
                        courseId = courseId
                    )
                )
            }
        }
    }

    /**
     * Sets the lesson's completion flag in localDataSource before the remote call, then turns the
     * variant of CourseCompleteItemApiModel in the body into a LessonEvent.
     */
    override  suspend fun scheduleEntry(courseId: String, lessonId: String, scheduledAt: LocalDateTime): Result<LessonEvent> {
        val instant = ZonedDateTime.of(scheduledAt, ZoneId.systemDefault()).toInstant()
        localDataSource.updateLessonCompletion(lessonId, courseId, true)
        // ApiResponse.Success is the branch that carries the server payload; any other
        // response stores a LessonCompleted event for a later resend and returns the mapped error.
        // The bookmark above is set before the call, so it stays set whichever branch runs.
        return when(val response = remoteDataSource.completeLesson(courseId, lessonId, instant)) {
            is ApiResponse.Success<*> -> {
                // The body is cast without a check, so a body of any other type throws
                // ClassCastException here.
                val model = response.body as CourseCompleteItemApiModel
                when (model) {
                    is CourseCompleteItemApiModel.Lesson -> {
                        // Saves the next short lesson under the requested courseId, but
                        // deleteCache is keyed by the returned lesson's own courseId and id, not
                        // by this method's arguments.
                        model.item.let { lesson ->
                            localDataSource.saveLessonShort(courseId, lesson)
                            localDataSource.deleteCache(lesson.courseId, lesson.id)
                            Result.Success(LessonEvent.LessonSelected(lessonShortApiMapper.map(lesson)))
                        }
                    }
                    is CourseCompleteItemApiModel.Share -> {
                        Result.Success(
                            LessonEvent.ShareRequested(
                                sharingItem = model.item.let { SharingItem(it.shareImage, it.completionBadge, it.shareLink) }
                            )
                        )
                    }
                    // Empty is matched as a single object; the other variants are matched by type.
                    CourseCompleteItemApiModel.Empty -> {
                        Result.Success(LessonEvent.Dismissed)
                    }

                    is CourseCompleteItemApiModel.Completed -> {
                        // Completed gives ShareRequested with no SharingItem, while Share builds
                        // one from its image, badge and link.
                        Result.Success(LessonEvent.ShareRequested(null))
                    }
                }
            }
            else -> {
                // The stored LessonCompleted event carries the same instant, so clearAll replays
                // completeLesson with the original completion time.
                localDataSource.saveProgress(app.model.entity.LearnEvent(id = 0, type = app.model.entity.LearnEvent.EventType.LessonCompleted, utcTime = instant.toString(), lessonId =lessonId, courseId = courseId ))
                Result.Failed(networkResponseApiErrorMapper.map(response))
            }
        }
    }

    override fun getCursor(
        courseId: String,
        profileId: String,
    ): LessonType {
        return localDataSource.getLessonType(courseId,profileId)
    }


    /**
     * Courses use loadPage with a fixed page size of 20, like fetchEntries does for articles.
     */
    override suspend fun fetchFeed(
        pageIndex: Int,
        refresh: Boolean,
        filter: String?
    ) = loadPage(app.explore.ContentType.Courses, pageIndex, 20, refresh, filter)

    /**
     * Null when no lesson is stored for the pair; the arguments are passed by name, so their order
     * here does not matter.
     */
    override suspend fun fetchOne(
        courseId: String,
        lessonId: String
    ) = localDataSource.getLesson(lessonId = lessonId, courseId = courseId)?.let { result ->
           lessonDetailsMapper.map(result)
       }

    /**
     * The remote result is saved exactly as returned; no ApiResponse branching happens here.
     */
    override suspend fun syncTrending() {
        val response = remoteDataSource.getLearnContent()
                localDataSource.saveTrendingContent(response)
    }

    override suspend fun syncAll() {
        val card = remoteDataSource.getLearnTypesAvailability()
        localDataSource.saveSearchResults(card)
    }

    override suspend fun sendValue(id: String, value: String) {
        remoteDataSource.submitQuizAnswer(id, value)
    }

    override suspend fun sendResults(
        id: String,
        key: String,
        position: Int,
        values: Map<String, String>,
        extra: String?
    ) {
        // The order changes here: key is passed first and id second to rateLesson.
        remoteDataSource.rateLesson(key, id, position, values, extra)
    }

    override suspend fun storeValue(id: String, key: String, value: String) {
        localDataSource.saveLastOpenedLesson(id, key, value)
    }

    override fun getStore(courseId: String): CourseInfoFlow {
        return CourseInfoFlow(
            localDataSource.observeCourseById(courseId),this
        )
    }

    override fun getPreferenceStore(): LearnCategoriesFlow {
        return LearnCategoriesFlow(
            localDataSource.observeCategories(),
            learnCategoryEntityMapper
        )

    }
    /**
     * Reads the slide id that updateRecord stores for this course, lesson and profile; null when
     * nothing is stored.
     */
    override fun getValue(
        courseId: String,
        lessonId: String,
        profileId: String,
    ): String? {
       return localDataSource.getLastSlideId(courseId,lessonId,profileId)
    }

    /**
     * Stores the lesson type per course and profile, which getCursor reads back.
     */
    override fun putValue(
        courseId: String,
        profileId: String,
        lessonType: LessonType,
    ) {
        localDataSource.saveLessonType(courseId,profileId,lessonType)
    }

    /**
     * Clears the audio position that putLong stores for the same three keys.
     */
    override fun removeValue(
        courseId: String,
        lessonId: String,
        profileId: String,
    ) {
        localDataSource.removeAudioPosition(courseId,lessonId,profileId)
    }

    override fun updateRecord(
        courseId: String,
        lessonId: String,
        profileId: String,
        slideId: String
    ) {
        localDataSource.saveLastSlideId(courseId,lessonId,profileId,slideId)
    }

    /**
     * Clears the last opened lesson that getString reads for this course and profile.
     */
    override fun deleteRecord(
        courseId: String,
        profileId: String
    ) {
        localDataSource.removeLastOpenedLesson(courseId,profileId)
    }



    override fun getString(
        courseId: String,
        profileId: String,
    ): String? {
        return localDataSource.getLastOpenedLessonId(courseId,profileId)

    }

    /**
     * Removes the last slide id that updateRecord stored for this course, lesson and profile.
     */
    override fun putString(
        courseId: String,
        lessonId: String,
        profileId: String,
    ) {
        localDataSource.removeLastSlideId(courseId,lessonId,profileId)
    }

    override fun getLong(
        courseId: String,
        lessonId: String,
        profileId: String,
    ): Long {
        return localDataSource.getAudioPosition(courseId,lessonId,profileId)
    }


    /**
     * slideResult is passed as the position value to saveAudioPosition, the value that getLong
     * later returns.
     */
    override fun putLong(
        slideResult: Long,
        courseId: String,
        lessonId: String,
        profileId: String,
    ) {
        localDataSource.saveAudioPosition(slideResult,courseId,lessonId,profileId)
    }


    // Re-sends the stored lesson events and drops those that were delivered or failed with a non-network error
    override suspend fun clearAll() {
        // Each stored event is replayed with its original timestamp, calling the same remote
        // method that first produced it: startLesson for LessonStarted, completeLesson for
        // LessonCompleted.
        localDataSource.fetchUserSettings().forEach { event ->
            val occurredAt = Instant.parse(event.utcTime)
            // Events are replayed one at a time in the order fetchUserSettings returns them. An
            // exception from Instant.parse or from a remote call ends the loop, and the events not
            // yet handled wait for the next run.
            val response = when(event.type) {
                LearnEvent.EventType.LessonStarted -> remoteDataSource.startLesson(event.courseId, event.lessonId, occurredAt)
                LearnEvent.EventType.LessonCompleted -> remoteDataSource.completeLesson(event.courseId, event.lessonId, occurredAt)
            }
            // An event is removed by id after a Success response or after a non-network error; after
            // a network error it stays stored and is tried again on the next run.
            if(response is ApiResponse.Success<*>) {
                localDataSource.fetchSettingsById(eventId = event.id)
                return@forEach
            }
            // Reached only for non-Success responses, which are classified by the same error
            // mapper used elsewhere.
            val result =  networkResponseApiErrorMapper.map(response)
            if(result !is ApiError.NetworkError){
                localDataSource.fetchSettingsById(eventId = event.id)
                return@forEach
            }
        }
    }

    /**
     * Stores the response before mapping it: with a null query the page goes to fetchPage, and
     * otherwise to savePage along with the query. The refresh flag is passed through unchanged,
     * and pageMapper then maps the same response for the caller.
     */
    suspend fun loadPage(
        type: ExploreContentType,
        page: Int,
        pageSize: Int,
        refresh: Boolean,
        query: String?
    ) = remoteDataSource.getLearnContentItems(type, page, pageSize, query).let { response ->
        if (query == null) {
            localDataSource.fetchPage(type, response, refresh)
        } else {
            localDataSource.savePage(type, response, refresh, query)
        }
        pageMapper.map(response)
    }

    /**
     * Same as loadPage except that it calls getLearnContentItemsV2; fetchPage and fetchSummaries
     * use it, while fetchEntries and fetchFeed use loadPage.
     */
    suspend fun loadDiscoverPage(
        type: ExploreContentType,
        page: Int,
        pageSize: Int,
        refresh: Boolean,
        query: String?
    ) = remoteDataSource.getLearnContentItemsV2(type, page, pageSize, query).let { response ->
        if (query == null) {
            localDataSource.fetchPage(type, response, refresh)
        } else {
            localDataSource.savePage(type, response, refresh, query)
        }
        pageMapper.map(response)
    }

}
