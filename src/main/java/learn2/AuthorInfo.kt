/*
 * Holds fixed author details for a learn article: name, profile link, localized short bio and a
 * drawable photo.
 */
package learn2

import app.base.UiText
import com.veltelio.uniwell.R

class AuthorInfo {
    val name: String = "Alex Example"
    val linkToProfile: String = "https://blog.example/author/alex-example"
    val shortInfo: UiText = UiText.Resource(R.string.learn_article_nutritionist_short_info)
    val photo: Any = R.drawable.img_learn_author
}
