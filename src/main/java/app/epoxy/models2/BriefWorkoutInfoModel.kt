/*
 * Shows a title line and a subtitle line in the brief workout info layout, each formatted from a
 * string resource. Each line is shown only when its text is not blank and is removed from the
 * layout otherwise.
 */
package app.epoxy.models2

import android.view.View
import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.InfoBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class BriefWorkoutInfoModel : EpoxyModelWithHolder<BriefWorkoutInfoModel.BriefWorkoutInfoHolder>() {
  override fun getDefaultLayout(): Int = R.layout.brief_workout_info

  @EpoxyAttribute lateinit var titleText: String
  @EpoxyAttribute lateinit var subtitleText: String

  class BriefWorkoutInfoHolder : ViewBindingHolder<InfoBinding>(InfoBinding::bind)

  override fun bind(holder: BriefWorkoutInfoHolder) {
      with(holder) {
          // The title view's visibility follows titleText and formats titleText into its
          // string; the subtitle view below follows subtitleText the same way.
          binding.titleText.apply {
              // A blank value (empty or only whitespace) yields GONE, so the row takes no space
              // instead of leaving an empty gap.
              visibility = when {
                  titleText.isNotBlank() -> View.VISIBLE
                  else -> View.GONE
              }
              // The formatted text is set even when the view is GONE, so making the view visible
              // again needs no extra step.
              text = rootView.context.getString(R.string.feature_personal_records_name_header, titleText)
          }
          binding.subtitleText.apply {
              visibility = when {
                  subtitleText.isNotBlank() -> View.VISIBLE
                  else -> View.GONE
              }
              // titleText and subtitleText are lateinit, so both must be assigned before bind runs
              // or reading them throws.
              text = rootView.context.getString(R.string.feature_personal_records_top_tab_title, subtitleText)
          }
      }
  }
}
