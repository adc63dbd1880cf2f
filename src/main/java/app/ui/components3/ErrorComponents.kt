/*
 * Renders centred error panels for a screen whose load failed. ErrorContent picks one of three
 * bodies from the LoadResult it is given and puts a refresh button under it, passing the click
 * straight back to the caller. Each body stacks an image, a headline in h3 and a description in
 * body1Text, spaced 24 dp then 8 dp, all in the theme's black. Nothing is remembered between
 * compositions, so what appears depends only on the arguments and the string resources.
 */
package app.ui.components3

import com.veltelio.uniwell.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.components.ActionButtons
import app.ui2.LoadResult
import theme.umColorScheme
import theme.umTypography
import androidx.compose.material3.Text

object ErrorComponents {

    @Composable
    fun ErrorMessageContent(message: String) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it and only the two texts are announced.
            Image(
                painter = painterResource(id = R.drawable.mylos_error2x),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = message,
                color = MaterialTheme.umColorScheme.black,
                style = MaterialTheme.umTypography.h3
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The description comes from the same resource that NetworkErrorContent uses, so these
            // two panels differ only in their headline.
            Text(
                text = stringResource(id = R.string.no_internet_description),
                color = MaterialTheme.umColorScheme.black,
                style = MaterialTheme.umTypography.body1Text
            )
        }
    }

    @Composable
    fun ErrorContent(
        modifier: Modifier = Modifier,
        errorType: LoadResult,
        onRefreshClick: () -> Unit
    ) {
        // The caller's modifier comes first and fillMaxWidth is appended to it, so a caller can
        // add height or padding. Arrangement.Center only moves the content when that modifier
        // gives the column more height than the content needs.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Error case carries its own message text, while NoInternet and Unknown are
            // matched as single objects and show fixed resource text.
            when (errorType) {
                is LoadResult.Error -> ErrorMessageContent(errorType.message)
                LoadResult.NoInternet -> NetworkErrorContent()
                LoadResult.Unknown -> GenericErrorContent()
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The button is shown after every branch, and onRefreshClick is passed through
            // unchanged, so all retry logic lives with the caller.
            ActionButtons.PrimaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.refresh),
                onClick = onRefreshClick
            )
        }
    }

    @Composable
    fun NetworkErrorContent() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.mylos_error2x),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.no_internet_connection),
                color = MaterialTheme.umColorScheme.black,
                style = MaterialTheme.umTypography.h3
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.no_internet_description),
                color = MaterialTheme.umColorScheme.black,
                style = MaterialTheme.umTypography.body1Text
            )
        }
    }

    @Composable
    fun GenericErrorContent() {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This panel uses a different drawable from the other two, and both of its texts come
            // from resources, so it needs no arguments.
            Image(
                painter = painterResource(id = R.drawable.plan_error_icon2x),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.something_went_wrong),
                color = MaterialTheme.umColorScheme.black,
                style = MaterialTheme.umTypography.h3
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.generic_error_description),
                color = MaterialTheme.umColorScheme.black,
                style = MaterialTheme.umTypography.body1Text
            )
        }
    }
}
