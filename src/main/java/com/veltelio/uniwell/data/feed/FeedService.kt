package com.veltelio.uniwell.data.feed

import com.veltelio.uniwell.data.api.models.feed.FeedStoryApiModel
import com.veltelio.uniwell.data.api.models.feed.FeedStorySlideApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The story feed's calls: a day's stories and one quote of the quote stories. */
interface FeedService {

    /** The stories of [date] (ISO yyyy-MM-dd), each of one type with its slides. */
    @GET("/api/mobile/service_provider/v1.0/feed/stories")
    suspend fun getStories(@Query("date") date: String): List<FeedStoryApiModel>

    @GET("/api/mobile/service_provider/v1.0/feed/quote/{quoteId}")
    suspend fun getQuote(@Path("quoteId") quoteId: String): FeedStorySlideApiModel.Quote
}
