/*
 * Declares Retrofit endpoints for learning content: discovery feeds, categories, search with its
 * history and suggestions, course lessons and their progress, articles and lesson assets. Each is
 * a suspending call made from a coroutine. getLesson, startLesson and completeLesson return an
 * ApiResponse wrapper, while the rest return the decoded model or nothing. Every path begins with
 * a slash, so Retrofit resolves it against the base URL's host and drops any path the base URL
 * carries.
 */
package app.api.service

import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel
import com.veltelio.uniwell.data.api.models.learn.articles.ArticleProgress
import com.veltelio.uniwell.data.api.models.learn.courses.AnswerBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.CourseCompleteItemApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LearnGroupApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel
import com.veltelio.uniwell.data.api.models.learn.courses.RateBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.DeleteQueriesBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.DeleteSelectionsBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.FoundItemApiModel
import com.veltelio.uniwell.data.api.models.learn.search.LearnCategoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.LearnItemBodyApiModel
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import network.ApiResponse

interface LearnService {

    /**
     * Retrofit omits a query parameter whose value is null, so a null learnCategory sends no
     * learnCategory filter at all. pageSize goes out under the name perPage.
     */
    @GET("/api/mobile/service_provider/v1.0/learn/discover")
    suspend fun getDiscover(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int,
        @Query("learnCategory") learnCategory: String?
    ): PageApiModel<DiscoverItemApiModel>

    /**
     * Takes the same parameters and returns the same result type as getDiscover. Only the v2.0
     * segment of the path differs, so the method chosen decides which server version answers.
     */
    @GET("/api/mobile/service_provider/v2.0/learn/discover")
    suspend fun getDiscoverV2(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int,
        @Query("learnCategory") learnCategory: String?
    ): PageApiModel<DiscoverItemApiModel>

    /**
     * Takes no parameters, and its result is generic over the same DiscoverItemApiModel that the
     * discover feeds page through.
     */
    @GET("/api/mobile/service_provider/v2.0/learn/trending-content")
    suspend fun getTrendingContent(): TrendingContentApiModel<DiscoverItemApiModel>

    @GET("/api/mobile/service_provider/v2.0/learn/types-availability")
    suspend fun getLearnTypesAvailability(): List<LearnGroupApiModel>

    @GET("/api/mobile/service_provider/v2.0/learn/category")
    suspend fun getLearnCategories(@Query("type") type: String): List<LearnCategoryApiModel>

    /**
     * Retrofit URL-encodes searchString, so a query like "sleep tips" goes out with the space
     * escaped. Paging uses the same page and perPage pair as the discover calls.
     */
    @GET("/api/mobile/service_provider/v2.0/learn/search")
    suspend fun searchLearnItems(
        @Query("searchString") searchString: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int
    ): PageApiModel<FoundItemApiModel>

    /**
     * Returns a single history model for the given type rather than a page.
     */
    @GET("/api/mobile/service_provider/v2.0/learn/search-history")
    suspend fun getSearchHistory(@Query("type") type: String): SearchHistoryApiModel

    /** The lessons suggested for a content type (LearnRemoteDataSource.getSearchSuggestions). */
    @GET("/api/mobile/service_provider/v2.0/learn/search-suggestions")
    suspend fun getSearchSuggestions(@Query("type") type: String): List<LessonShortApiModel>

    // DELETE with a request body needs @HTTP
    @HTTP(method = "DELETE", path = "/api/mobile/service_provider/v1.0/learn/search-history/search-query", hasBody = true)
    suspend fun deleteSearchQueries(@Body body: DeleteQueriesBodyApiModel)

    @HTTP(method = "DELETE", path = "/api/mobile/service_provider/v1.0/learn/search-history/selection", hasBody = true)
    suspend fun deleteSearchSelections(@Body body: DeleteSelectionsBodyApiModel)

    /**
     * There is no return type, so any response body is discarded.
     */
    @POST("/api/mobile/service_provider/v1.0/learn/search-history/save-selection")
    suspend fun saveSearchSelection(@Body learnItemBodyApiModel: LearnItemBodyApiModel)

    /**
     * Retrofit URL-encodes path values, so an id such as "a/b" is sent as a%2Fb rather than adding
     * an extra path segment.
     */
    @GET("/api/mobile/service_provider/v1.0/learn/course/{courseId}/lesson/{lessonId}")
    suspend fun getLesson(
        @Path("courseId") courseId: String,
        @Path("lessonId") lessonId: String
    ): ApiResponse<LessonApiModel, Any>

    /**
     * Only slideId identifies the target here; neither the course nor the lesson appears in the
     * path.
     */
    @PATCH("/api/mobile/service_provider/v1.0/learn/quiz/{slideId}")
    suspend fun submitQuizAnswer(
        @Path("slideId") slideId: String,
        @Body answerBody: AnswerBodyApiModel
    )

    /**
     * date is inserted into the path as a plain String, so its format is entirely up to the
     * caller.
     */
    @POST("/api/mobile/service_provider/v1.0/learn/course/{courseId}/lesson/{lessonId}/start/{date}")
    suspend fun startLesson(
        @Path("courseId") courseId: String,
        @Path("lessonId") lessonId: String,
        @Path("date") date: String
    ): ApiResponse<Unit, Any>

    /**
     * Uses startLesson's path with complete in place of start. Its success body is a
     * CourseCompleteItemApiModel rather than Unit.
     */
    @POST("/api/mobile/service_provider/v1.0/learn/course/{courseId}/lesson/{lessonId}/complete/{date}")
    suspend fun completeLesson(
        @Path("courseId") courseId: String,
        @Path("lessonId") lessonId: String,
        @Path("date") date: String
    ): ApiResponse<CourseCompleteItemApiModel, Any>

    @PUT("/api/mobile/service_provider/v1.0/learn/course/{courseId}/lesson/{lessonId}/rate")
    suspend fun rateLesson(
        @Path("courseId") courseId: String,
        @Path("lessonId") lessonId: String,
        @Body rateBody: RateBodyApiModel
    )

    /**
     * Uses the v2.0 course path, whereas lesson fetch, start and complete use v1.0 paths under the
     * same course id.
     */
    @GET("/api/mobile/service_provider/v2.0/learn/course/{courseId}")
    suspend fun getCourse(@Path("courseId") courseId: String): LearnCourseApiModel

    /**
     * Articles are fetched from an article path outside learn/, while progress for them is posted
     * under learn/article below.
     */
    @GET("/api/mobile/service_provider/v2.0/article/{id}")
    suspend fun getArticle(@Path("id") id: String): ArticleApiModel

    @POST("/api/mobile/service_provider/v1.0/learn/article/{articleId}/progress")
    suspend fun updateArticleProgress(
        @Path("articleId") articleId: String,
        @Body articleProgress: ArticleProgress
    )

    @GET("/api/mobile/service_provider/v2.0/learn/lesson-assets")
    suspend fun getLessonAssets(@Query("lessonIds[]") lessonIds: List<String>): Map<String, List<String>>
}
