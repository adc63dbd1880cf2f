/*
 * Directions from the slide footnotes dialog: toWeb carries a URL to the to_web action.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class SlideFootnotesDialogDirections private constructor() {

    private data class ToWeb(val url: String) : NavDirections {
        override val actionId: Int = R.id.to_web

        /**
         * Built anew on each read, with the URL under the key "url".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("url", url) }
    }

    companion object {
        fun toWeb(url: String): NavDirections = ToWeb(url)
    }
}
