/*
 * Shows model through Coil's AsyncImage, sized to the theme's iconSize and scaled with
 * ContentScale.FillWidth; a null model results in no image at all. Since model is Any?, the caller
 * chooses what kind of data Coil is asked to load.
 */
package quiz.choice

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import theme.UniwellTheme
import androidx.compose.ui.layout.ContentScale

class RemoteImageContent(private val model: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.G()
        } else if(model != null) {
            val modifier = size(Modifier, UniwellTheme.currentTheme(composer).iconSize)
            // Builds an image request for the model using the current context.
            val requestBuilder = coil.request.ImageRequest.Builder(composer.t(LocalContext) as Context)
            requestBuilder.data(model)
            requestBuilder.b()
            // The null content description leaves this image undescribed for accessibility
            // services.
            coil.compose.AsyncImage(requestBuilder.build(), null, modifier, ContentScale.FillWidth, composer, 1572920, 4024)
        }
    }
}
