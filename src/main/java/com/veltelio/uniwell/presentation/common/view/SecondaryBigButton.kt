/*
 * Button view that inflates a secondary button layout and configures it from SecondaryBigButton
 * XML attributes: text, hint color, background, icon, icon side and icon tint. The constructor
 * reads these attributes, applies the text and hint color, places the icon through updateIcon, and
 * sets the background last. The buttonText and buttonUi setters push later changes to the text
 * view, and setState enables or disables the root and the text view together.
 */
package com.veltelio.uniwell.presentation.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.unimeal.android.R
import databinding.VButtonSecondaryBinding
import app.ui2.setCompoundDrawables
import extensions.setTextResource
import app.ui2.inflateView
import ui.TextResource

class SecondaryBigButton : FrameLayout {
    val binding: VButtonSecondaryBinding
    var buttonText: String = ""
        set(value) {
            field = value
            binding.textView.text = value
        }
    /**
     * The initializer does not run the setter, so this default never reaches the text view until a
     * value is assigned.
     */
    var buttonUi: TextResource = TextResource.Default(0)
        set(value) {
            field = value
            binding.textView.setTextResource(value)
        }
    private var icon: Drawable? = null
    private var iconPosition: SecondaryButton.IconPosition? = null
    private var tintColor: Int = Color.WHITE

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        // Inflation must come before bind, because binding looks up the inflated children; the
        // buttonText setter at 148 also needs binding to be set.
        inflateView(R.layout.v_button_secondary, true)
        binding = VButtonSecondaryBinding.bind(this)

        context.obtainStyledAttributes(attrs, R.styleable.SecondaryBigButton, 0, 0).apply {
            // Attributes are read by their index in the styleable array
            buttonText = getString(1) ?: ""
            icon = getDrawable(4)
            // With a default of -1, the check at 170 sets a background only when the attribute is
            // present.
            val backgroundResId = getResourceId(0, -1)
            val placeholderColor = getColor(2, Color.WHITE)
            tintColor = getColor(5, Color.WHITE)
            // Values that match no side map to Unknown, which updateIcon ignores.
            val iconPositionId = getInt(3, SecondaryButton.IconPosition.Right.value)
            iconPosition = when (iconPositionId) {
                SecondaryButton.IconPosition.Top.value -> SecondaryButton.IconPosition.Top
                SecondaryButton.IconPosition.Right.value -> SecondaryButton.IconPosition.Right
                SecondaryButton.IconPosition.Bottom.value -> SecondaryButton.IconPosition.Bottom
                SecondaryButton.IconPosition.Left.value -> SecondaryButton.IconPosition.Left
                else -> SecondaryButton.IconPosition.Unknown
            }
            recycle()

            binding.textView.apply {
                text = buttonText
                setHintTextColor(placeholderColor)
            }

            updateIcon()

            if (backgroundResId > 0) {
                setBackgroundResource(backgroundResId)
            }
        }

    }

    /**
     * Icon and side are set only in the constructor, so calling this again reapplies the same
     * state. A null icon clears all four compound drawables, while an Unknown side leaves the
     * existing drawables unchanged.
     */
    fun updateIcon() {
        icon?.let { drawable ->
            binding.textView.apply {
                when (iconPosition) {
                    SecondaryButton.IconPosition.Top -> {
                        drawable.setTint(tintColor)
                        setCompoundDrawables(top = drawable)
                    }

                    SecondaryButton.IconPosition.Right -> {
                        drawable.setTint(tintColor)
                        setCompoundDrawables(right = drawable)
                    }

                    SecondaryButton.IconPosition.Bottom -> {
                        drawable.setTint(tintColor)
                        setCompoundDrawables(bottom = drawable)
                    }

                    SecondaryButton.IconPosition.Left -> {
                        drawable.setTint(tintColor)
                        setCompoundDrawables(left = drawable)
                    }

                    else -> {}
                }
            }
        } ?: run {
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun setState(enabled: Boolean) {
        binding.root.isEnabled = enabled
        binding.textView.isEnabled = enabled
    }
}
