/*
 * One no-argument function whose behaviour depends on index: it runs a RefreshAction, builds a
 * ProductAccessDaoImpl, gathers a holder's image views, or, for any other index, calls
 * SurveyTopBarComponentKt.b on a float State. A receiver of the wrong type for its index throws
 * ClassCastException.
 */
package app.diary

import android.widget.ImageView
import androidx.compose.runtime.State
import app.dao.ProductAccessDaoImpl
import app.epoxy.model.RateDishModel.RateDishHolder
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.RefreshAction
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt

internal class Function0Adapter(private val `receiver`: Any, private val index: Int) :
    () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> {
      (receiver as RefreshAction).invoke()
      // Returns Unit explicitly so this branch still yields a value for the Any? result.
      Unit
    }
    1 -> ProductAccessDaoImpl(receiver as AppDatabase_Impl)
    2 -> {
      // The five image views of the holder's binding, in display order
      val holder = receiver as RateDishHolder
      arrayOf<ImageView>(
        holder.binding.image1,
        holder.binding.image2,
        holder.binding.image3,
        holder.binding.image4,
        holder.binding.image5,
      )
    }
    else -> SurveyTopBarComponentKt.b(receiver as State<Float>)
  }
}
