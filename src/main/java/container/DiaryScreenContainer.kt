package container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.UniwellThemeContainer

/**
 * The diary's frame, in the app's Compose theme (its components read the UM colour scheme): header and date
 * navigator on the header colour above the content, the snackbar host at the bottom, the content on the content
 * colour.
 */
@Composable
fun DiaryScreenContainer(
    modifier: Modifier?,
    header: @Composable () -> Unit,
    dateNavigator: @Composable () -> Unit,
    snackbarHost: @Composable () -> Unit,
    headerBackground: Color,
    contentBackground: Color,
    content: @Composable (PaddingValues) -> Unit,
) {
    UniwellThemeContainer {
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = {
                Column(Modifier.background(headerBackground)) {
                    header()
                    dateNavigator()
                }
            },
            snackbarHost = snackbarHost,
            containerColor = contentBackground,
            content = content,
        )
    }
}
