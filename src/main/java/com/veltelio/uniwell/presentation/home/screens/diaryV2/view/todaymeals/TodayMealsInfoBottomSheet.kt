/*
 * Shows a bottom sheet with a drag handle, a fire emoji, a title and one button that closes the
 * sheet. onCreateView hosts the TodayMealsInfo composable in a ComposeView under AppTheme.
 * onViewCreated then limits the sheet's height and records a screen view. It uses the analytics
 * instance passed to the constructor if there is one, and otherwise the one held by the App
 * application object.
 */
package com.veltelio.uniwell.presentation.home.screens.diaryV2.view.todaymeals

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.App
import components.BottomActionContainer
import app.compose.components.ActionButtons.PrimaryButton
import fragments.ComposeBottomSheetFragment
import theme.AppTheme
import tracking.ScreenName
import app.ui2.setMaxHeightPercent

/**
 * The analytics service may be taken as a constructor argument; a fragment recreated by the
 * system's default no-argument instantiation uses the app's one.
 */
class TodayMealsInfoBottomSheet(
  private val analytics: Analytics? = null
): ComposeBottomSheetFragment() {

  @Composable
  fun TodayMealsInfo() {
    // Clipping comes before the background so the light fill takes the 12dp rounded top corners.
    Column(
      modifier = Modifier
        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .background(AppTheme.colors.neutral.light),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {

      // Ручка для перетаскивания шторки
      Spacer(
        modifier = Modifier
          .padding(
            top = 8.dp,
          )
          .height(4.dp)
          .width(48.dp)
          .background(AppTheme.colors.neutral.muted, RoundedCornerShape(9.dp))
      )

      // Together with the matching weight further down, this splits any height left in the Column
      // equally, so the emoji and title sit centered between the handle and the button.
      Spacer(modifier = Modifier.weight(1f))

      Image(
        painter = painterResource(id = com.veltelio.uniwell.theme.R.drawable.ic_emoji_fire),
        contentDescription = null
      )

      Spacer(modifier = Modifier.height(24.dp))

      Text(
        modifier = Modifier.padding(horizontal = 24.dp),
        text = stringResource(id = R.string.diary_info_header),
        color = AppTheme.colors.neutral.dark,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title,
      )

      Spacer(modifier = Modifier.weight(1f))

      BottomActionContainer(modifier = Modifier.fillMaxWidth()) {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.neutral.light)
            .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
          // The button only calls dismiss(); its label comes from diary_info_body.
          PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.diary_info_body),
            onClick = { dismiss() },
          )
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context = inflater.context
    val view = ComposeView(context)
    view.setContent {
      AppTheme {
        TodayMealsInfo()
      }
    }
    return view
  }

  /**
   * Runs after onCreateView has returned the ComposeView, when the fragment's dialog exists. It
   * sizes the sheet and then tracks TODAY_MEALS_INFO, so the event is recorded each time the view
   * is created, including after the fragment is recreated.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The cast requires the fragment's dialog to be a BottomSheetDialog. Any other type throws
    // ClassCastException here, and a null dialog also fails the cast.
    val dialog = dialog as BottomSheetDialog
    val activity = requireActivity()
    // The limit is passed as the fraction 0.95f rather than a pixel size, together with the
    // activity the helper is given.
    dialog.setMaxHeightPercent(activity = activity, heightPercent = 0.95f)

    (analytics ?: (requireActivity().application as App).analytics).track(ScreenName.TODAY_MEALS_INFO)
  }
}
