/*
 * Shows the lesson congratulations layout in a bare activity that holds no state and runs no logic
 * beyond inflating it.
 */
package com.veltelio.uniwell.presentation.dev

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veltelio.uniwell.R

class StylesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_lesson_congrats)
    }
}
