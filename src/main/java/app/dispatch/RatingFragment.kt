package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import theme.AppTheme

/**
 * The rate-us sheet that home shows for a rate-us popup: a title over the rating control of the popup's layout
 * (RatingScreenContent); a picked rating goes to submit (feedback, the store's review or the thank-you dialog).
 */
class RatingFragment : BaseCustomRateUsDialog(0) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(24.dp)) {
                    Text(stringResource(R.string.subs_full_rate_device_title), style = AppTheme.typography.captionSmall)
                    RatingScreenContent(this@RatingFragment)()
                }
            }
        }
}
