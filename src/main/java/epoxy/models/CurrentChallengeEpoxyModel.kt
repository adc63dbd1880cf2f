/*
 * Lets an Epoxy controller build a current-challenge row with chained setters, then guards,
 * compares and releases it. Each setter first calls onMutation and returns the model for chaining.
 * addTo registers the model and records its hash, and the pre- and post-bind hooks check that hash
 * again, so all setters must run before the model is added. equals and hashCode feed the
 * controller's diff from the same fields, and unbind resets the image view.
 */
package epoxy.models

import app.callbacks7.CourseClickCallback
import app.callbacks7.LearnOrProfileHeaderCallback
import app.database2.ViewSupplier
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.GeneratedModel

class CurrentChallengeEpoxyModel : CurrentChallengeModel(),
    GeneratedModel<CurrentChallengeModel.CurrentChallengeHolder> {

  /**
   * The three lateinit strings from the base model are filled here, so hashCode, equals and
   * toString can read them before their setters run without an uninitialized-property error.
   */
  init {
    challengeName = ""
    courseId = ""
    nextLessonId = ""
  }

  override fun handlePostBind(holder: CurrentChallengeModel.CurrentChallengeHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  override fun handlePreBind(epoxyViewHolder: com.airbnb.epoxy.EpoxyViewHolder, holder: CurrentChallengeModel.CurrentChallengeHolder, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun addTo(controller: EpoxyController) {
    // super.addTo hands the model to the controller. Only after that does addWithDebugValidation
    // record the hash that handlePreBind and handlePostBind later compare against.
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  override fun createNewHolder(parent: android.view.ViewParent): CurrentChallengeModel.CurrentChallengeHolder {
    return CurrentChallengeModel.CurrentChallengeHolder()
  }

  override fun onViewAttachedToWindow(holder: CurrentChallengeModel.CurrentChallengeHolder) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is CurrentChallengeEpoxyModel) {
      if (!super.equals(other)) {
        return false
      }
      val that = other
      if (this.challengeName != that.challengeName) {
        return false
      }
      if (this.courseId != that.courseId) {
        return false
      }
      if (this.nextLessonId != that.nextLessonId) {
        return false
      }
      if (this.imageUrl != that.imageUrl) {
        return false
      }
      if (this.progress != that.progress) {
        return false
      }
      // lessonInfo and both click callbacks count only by being set or not. Replacing one non-null
      // callback with another leaves the models equal, and the row is not rebound for that change.
      if ((this.lessonInfo == null) != (that.lessonInfo == null)) {
        return false
      }
      if ((this.onImageClick == null) != (that.onImageClick == null)) {
        return false
      }
      if ((this.onCardClick == null) != (that.onCardClick == null)) {
        return false
      }
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    // 31^4: four always-unset listener slots of the generated model
    var result = super.hashCode() * 923521
    result = 31 * result + challengeName.hashCode()
    result = 31 * result + courseId.hashCode()
    result = 31 * result + nextLessonId.hashCode()
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (progress)
    result = 31 * result + (if (lessonInfo != null) 1 else 0)
    result = 31 * result + (if (onImageClick != null) 1 else 0)
    result = 31 * result + (if (onCardClick != null) 1 else 0)
    return result
  }

  override fun id(id: Long): CurrentChallengeEpoxyModel {
    super.id(id)
    return this
  }

  /**
   * The base model turns a string key into the numeric id, so equal keys give the same id across
   * rebuilds; the result is returned as this type so chaining continues.
   */
  override fun id(key: CharSequence?): CurrentChallengeEpoxyModel {
    super.id(key)
    return this
  }

  fun courseId(courseId: String): CurrentChallengeEpoxyModel {
    // onMutation comes before the assignment so that, once debug validation has started for this
    // model, a change after it was added is reported instead of being silently applied.
    onMutation()
    this.courseId = courseId
    return this
  }

  fun nextLessonId(nextLessonId: String): CurrentChallengeEpoxyModel {
    onMutation()
    this.nextLessonId = nextLessonId
    return this
  }

  fun imageUrl(imageUrl: String?): CurrentChallengeEpoxyModel {
    onMutation()
    this.imageUrl = imageUrl
    return this
  }

  fun challengeName(challengeName: String): CurrentChallengeEpoxyModel {
    onMutation()
    this.challengeName = challengeName
    return this
  }

  fun progress(progress: Int): CurrentChallengeEpoxyModel {
    onMutation()
    this.progress = progress
    return this
  }

  fun lessonInfo(lessonInfo: ViewSupplier?): CurrentChallengeEpoxyModel {
    onMutation()
    this.lessonInfo = lessonInfo
    return this
  }

  fun onImageClick(onImageClick: CourseClickCallback?): CurrentChallengeEpoxyModel {
    onMutation()
    this.onImageClick = onImageClick
    return this
  }

  fun onCardClick(onCardClick: LearnOrProfileHeaderCallback?): CurrentChallengeEpoxyModel {
    onMutation()
    this.onCardClick = onCardClick
    return this
  }

  override fun onVisibilityStateChanged(visibilityState: Int, holder: CurrentChallengeModel.CurrentChallengeHolder) {
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleTop: Int, visibleBottom: Int, holder: CurrentChallengeModel.CurrentChallengeHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder)
  }

  override fun toString(): String {
    return ("CurrentChallengeEpoxyModel_{"
        + "challengeName=" + challengeName
        + ", courseId=" + courseId
        + ", nextLessonId=" + nextLessonId
        + ", imageUrl=" + imageUrl
        + ", progress=" + progress
        + "}" + super.toString())
  }

  /**
   * bind only calls loadImage when imageUrl is non-null, while every unbind passes the image view
   * to clearImage. A row bound with a null URL therefore depends on this step for what its image
   * view holds.
   */
  override fun unbind(holder: CurrentChallengeModel.CurrentChallengeHolder) {
    super.unbind(holder)
    val imageView = holder.binding.imageView
    imageView.clearImage()
  }
}
