/*
 * Handles a tap on an article in the Learn screen. It navigates to ActionLearnToArticle with the
 * Learn source and passes the tapped image as a shared element named header_image.
 */
package app.home.learn

import android.widget.ImageView
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import androidx.navigation.fragment.FragmentNavigatorExtras

class LearnArticleClickListener(
    val fragment: LearnFragment
) : (String, ImageView) -> Unit {
    override fun invoke(
        articleId: String,
        imageView: ImageView
    ) {
        // Pairs the tapped view with the transition name header_image so the fragment navigator
        // can animate it into the next screen.
        val extras = FragmentNavigatorExtras(Pair(imageView, "header_image"))
        val source = Event.SourceValue.Learn
        fragment.navigateTo(ActionLearnToArticle(articleId, source), extras)
    }
}
