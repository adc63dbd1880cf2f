package com.veltelio.uniwell.presentation.article.fragments

/**
 * One-off actions the article screen handles: feedback on the article, marking it read, leaving
 * the screen, opening a block of the article.
 */
sealed class ArticleDetailsAction {

    data class Feedback(val base64DecodedId: String) : ArticleDetailsAction()

    data class MarkAsRead(val articleId: String, val isRead: Boolean) : ArticleDetailsAction()

    object Finished : ArticleDetailsAction()

    data class OpenBlock(val blockId: String) : ArticleDetailsAction()
}
