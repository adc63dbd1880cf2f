/*
 * Shows a full-screen dialog that plays a Lottie animation with a headline and a subtitle under
 * it, then closes itself once the animation ends. onCreateView hosts the composable in a
 * ComposeView under AppTheme. A single animation state drives both the drawn frame and a coroutine
 * that calls dismiss() when progress reaches 1f.
 */
package com.veltelio.uniwell.presentation.home.screens.diaryV2.view.todaymeals

import android.os.Bundle
import com.veltelio.uniwell.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import fragments.ComposeDialogFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.AppTheme

/**
 * Диалог с анимацией, после того как пользователь заполнит все приемы пищи
 * 1. Проигрывается анимация
 * 2. Автоматически закрываем диалог
 */
class AllMealAreLoggedAnimationDialog : ComposeDialogFragment() {

  override fun getTheme(): Int {
    return R.style.FullScreenDialog
  }

  @Composable
  fun AllMealsAreLogged() {
    // The composition loads asynchronously from the raw resource and is null until it is parsed;
    // while it is null, nothing is drawn and progress stays at 0.
    val composition by rememberLottieComposition(
      spec = LottieCompositionSpec.RawRes(resId = R.raw.log_all_meals_animation)
    )
    // With the library's default single iteration, progress runs from 0 to 1 once and then stays
    // at 1f.
    val animatableState = animateLottieCompositionAsState(composition = composition)

    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.neutral.dark),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Center
    ) {

      // Progress is passed as a lambda so the frame value is read at draw time; ContentScale.None
      // draws the animation at its own size inside the 195dp box.
      LottieAnimation(
        composition = composition,
        progress = { animatableState.progress },
        modifier = Modifier.size(195.dp),
        contentScale = ContentScale.None
      )

      // Keyed on Unit, the effect starts once when it enters composition, and its flow is
      // cancelled along with the effect's scope. snapshotFlow emits only when the value changes,
      // so 1f arrives once and dismiss() runs once.
      LaunchedEffect(key1 = Unit) {
        // Ожидаем завершения анимации и закрываем диалог
        snapshotFlow { animatableState.progress }
          .filter { it == 1f }
          .onEach { dismiss() }
          .launchIn(this)
      }

      Spacer(modifier = Modifier.height(24.dp))

      Text(
        text = stringResource(R.string.all_meals_logged_title),
        color = AppTheme.colors.neutral.light,
        modifier = Modifier.padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline,
      )

      Text(
        text = stringResource(R.string.all_meals_logged_challenge),
        color = AppTheme.colors.neutral.subdued,
        modifier = Modifier.padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
      )
    }
  }

  /**
   * The ComposeView is built from the inflater's context; container is not used.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context = inflater.context
    val view = ComposeView(context)
    view.setContent {
      AppTheme {
        AllMealsAreLogged()
      }
    }
    return view
  }
}
