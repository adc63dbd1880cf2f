/*
 * Builds the Epoxy list for the learn screen from a LearnModel: an optional risk-label help banner
 * with a spacer, then one row per article or course, in input order. Each row's clicks and
 * visibility reports come back to private handlers here, which pass them on to the public nullable
 * listeners set by the hosting screen. While a listener is unset, its events do nothing. The
 * setter methods wrap single-argument callbacks into those listeners. Only article clicks go
 * through the click throttler.
 */
package com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller

import android.widget.ImageView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import article.Article
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.composableInterop
import app.learn2.LearnCourse
import app.ui.models.ArticleEpoxyModel
import app.ui.models.BaseArticleEpoxyModel
import app.ui.models.BaseCourseEpoxyModel
import app.ui.models.ChallengeContentType
import app.ui.models.CourseEpoxyModel
import app.ui.models.CourseEpoxyModel_
import app.callbacks7.LearnOrProfileHeaderCallback
import app.learn.LearnItem
import com.veltelio.uniwell.R
import learn2.LearnModel
import components.RiskLabelHelp
import epoxy.models.SpaceItemDividerEpoxyModel
import app.base.ClickDebouncer

class LearnController : TypedEpoxyController<LearnModel>() {

   /**
    * Receives the article id and the row's image view, and is called only through the throttler in
    * handleArticleClick.
    */
   var onArticleClickListener: ((String, ImageView) -> Unit)? = null

   var onCourseClickListener: ((String, ImageView) -> Unit)? = null

   var onCourseContinueListener: ((String, String) -> Unit)? = null

   private val clickThrottler = ClickDebouncer(0)

   var onVisibilityChangeListener: ((ChallengeContentType, itemId: String, percentage: Int) -> Unit)? =
      null

   var onRiskLabelHelpClicked: (() -> Unit)? = null

   // The profile's challenges list sets the listeners with one value a call.
   fun setOnCourseClickListener(listener: (String) -> Unit) {
      // The image view argument is dropped, so this listener sees only the course id.
      onCourseClickListener = { courseId, _ -> listener(courseId) }
   }

   /** The listener gets (course id, next lesson id). */
   fun setOnCourseContinueListener(listener: (Pair<String, String>) -> Unit) {
      onCourseContinueListener = { courseId, lessonId -> listener(courseId to lessonId) }
   }

   /** The listener gets (content type, item id, percent shown). */
   fun setOnVisibilityChangeListener(listener: (Triple<ChallengeContentType, String, Int>) -> Unit) {
      onVisibilityChangeListener = { type, itemId, percent -> listener(Triple(type, itemId, percent)) }
   }

   override fun buildModels(data: LearnModel) {
      // When the flag is false, neither the help banner nor its bottom spacer is added.
      if (data.isRiskLabelHelpAvailable) {
         composableInterop(id = "risk_label_help") {
            RiskLabelHelp(
               modifier = Modifier.padding(horizontal = 16.dp),
               onClick = { onRiskLabelHelpClicked?.invoke() },
            )
         }
         SpaceItemDividerEpoxyModel().run {
            id("risk_label_help_bottom_spacing")
            setSpaceResId(R.dimen.list_section_bottom_space)
            add(this)
         }
      }
      // Items that are neither Article nor LearnCourse add no row.
      data.learnItems.forEach { learnItem ->
         when (learnItem) {
            is Article -> {
               val articleModel = ArticleEpoxyModel()
               // The prefix keeps ids unique across row kinds, so an article and a course that
               // both have id 7 become article_7 and course_7 instead of clashing.
               articleModel.id("article_${learnItem.id}")
               articleModel.articleId(learnItem.id)
               articleModel.imageUrl(learnItem.imageUrl)
               articleModel.titleText(learnItem.title)
               articleModel.labelText(learnItem.category.name)
               articleModel.isRead(learnItem.isRead)
               articleModel.clickListener { articleId, view ->
                  handleArticleClick(articleId, view)
               }
               // Only the item captured for this row and percentVisibleHeight are used further on.
               // The other values are passed along unused.
               articleModel.visibilityCallback { model, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible ->
                  handleArticleVisibilityChanged(
                     learnItem,
                     model,
                     holder,
                     percentVisibleHeight,
                     percentVisibleWidth,
                     heightVisible,
                     widthVisible
                  )
               }
               add(articleModel)
            }
            is LearnCourse -> {
               val courseModel = CourseEpoxyModel_()
               courseModel.id("course_${learnItem.courseId}")
               courseModel.itemId(learnItem.courseId)
               courseModel.courseIsChallenge(learnItem.isChallenge)
               courseModel.nextLessonId(learnItem.nextLessonId)
               courseModel.image(learnItem.imageUrl)
               courseModel.titleText(learnItem.title)
               courseModel.courseStatus(learnItem.learnCourseStatus)
               courseModel.progress(learnItem.progress)
               courseModel.audioSupported(learnItem.isAudioSupported)
               courseModel.onImageClick { courseId, image -> handleCourseClick(courseId, image) }
               courseModel.onContinueClick(LearnOrProfileHeaderCallback(this, 0))
               courseModel.onVisibilityChanged { model, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible ->
                  handleCourseVisibilityChanged(
                     item = learnItem,
                     courseModel = model,
                     holder = holder,
                     percentVisibleHeight = percentVisibleHeight,
                     percentVisibleWidth = percentVisibleWidth,
                     heightVisible = heightVisible,
                     widthVisible = widthVisible
                  )
               }
               add(courseModel)
            }
            else -> {}
         }
      }
   }

   /**
    * The listener runs inside clickThrottler.debounce. Once a listener is set, a null id or view
    * throws a NullPointerException.
    */
   private fun handleArticleClick(articleId: String?, view: ImageView?) {
      clickThrottler.debounce {
         onArticleClickListener?.invoke(articleId!!, view!!)
      }
   }

   private fun handleCourseClick(courseId: String?, img: ImageView?) {
      // Unlike article clicks, this call is not throttled, so every tap reaches the listener. Once
      // a listener is set, null arguments throw.
      onCourseClickListener?.invoke(courseId!!, img!!)
   }

   /**
    * This is internal rather than private, so code outside this class in the same module can call
    * it. Both ids must be non-null once a listener is set, or !! throws a NullPointerException.
    */
   internal fun handleCourseContinue(courseId: String?, nextLessonId: String?) {
      onCourseContinueListener?.invoke(courseId!!, nextLessonId!!)
   }

   /**
    * Reports only the vertical share shown, truncated toward zero, so 99.7f becomes 99. The
    * Article cast holds because buildModels attaches this handler only in the Article branch.
    */
   private fun handleArticleVisibilityChanged(
      item: LearnItem,
      articleModel: ArticleEpoxyModel,
      holder: BaseArticleEpoxyModel.ArticleHolder,
      percentVisibleHeight: Float,
      percentVisibleWidth: Float,
      heightVisible: Int,
      widthVisible: Int
   ) {
      onVisibilityChangeListener?.invoke(
         ChallengeContentType.Article,
         (item as Article).id,
         percentVisibleHeight.toInt(),
      )
   }

   /**
    * Works like the article handler but reports the Course type and courseId. The LearnCourse cast
    * holds because only the LearnCourse branch attaches this handler.
    */
   private fun handleCourseVisibilityChanged(
      item: LearnItem,
      courseModel: CourseEpoxyModel,
      holder: BaseCourseEpoxyModel.CourseHolder,
      percentVisibleHeight: Float,
      percentVisibleWidth: Float,
      heightVisible: Int,
      widthVisible: Int
   ) {
      onVisibilityChangeListener?.invoke(
         ChallengeContentType.Course,
         (item as LearnCourse).courseId,
         percentVisibleHeight.toInt(),
      )
   }

}
