/*
 * Wraps an inflated label in a FrameLayout and configures it from styled attributes: text, text
 * colour, an optional tinted icon on one side, and a background resource. The init block binds the
 * inflated layout before anything else, because the buttonText setter writes through the binding.
 * The attributes are then read, recycled and applied, with updateIcon placing the icon. After
 * construction only buttonText can be changed, since the icon, its tint and its side are private
 * and set only in init.
 */
package com.veltelio.uniwell.presentation.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.veltelio.uniwell.R
import app.ui.binding.SecondaryButtonBinding
import app.ui2.inflateView
import app.ui2.setCompoundDrawables

class SecondaryButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: SecondaryButtonBinding

    @ColorInt
    private var tintColor: Int = Color.WHITE

    private var iconPosition: Side? = null
    var buttonText: String = ""
        set(value) {
            field = value
            binding.labelText.text = value
        }

    private var icon: Drawable? = null

    /**
     * Each side carries the integer used by the iconPosition attribute, with Unknown for values
     * that no side matches.
     */
    enum class Side(val value: Int) {
        Unknown(-1),
        Top(0),
        Right(1),
        Bottom(2),
        Left(3)
    }

    init {
        inflateView(R.layout.secondary_button, true)
        binding = SecondaryButtonBinding.bind(this)
        val btn: TextView = binding.labelText
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SecondaryButton, 0, 0)

        // Assigning through the setter already puts the text on the label; a missing attribute
        // gives an empty label.
        buttonText = attributes.getString(R.styleable.SecondaryButton_labelText) ?: ""
        icon = attributes.getDrawable(R.styleable.SecondaryButton_iconDrawable)
        val textColor = attributes.getColor(R.styleable.SecondaryButton_labelTextColor, Color.WHITE)
        // White is the default for both the text colour and the icon tint.
        this.tintColor = attributes.getColor(R.styleable.SecondaryButton_iconTintColor, Color.WHITE)
        val position = attributes.getInt(
            R.styleable.SecondaryButton_iconPosition,
            Side.Right.value
        )
        // Integers that match no side fall back to Unknown, which updateIcon treats as leaving the
        // drawables unchanged. Without the attribute, the icon goes on the right.
        iconPosition = Side.entries.find { it.value == position } ?: Side.Unknown
        val background =
            attributes.getResourceId(R.styleable.SecondaryButton_android_background, -1)
        attributes.recycle()
        btn.text = buttonText
        btn.setTextColor(textColor)
        updateIcon()

        if (background > 0) {
            this.setBackgroundResource(background)
        }
    }

    /**
     * Called only from init. The local copy lets the nullable property be smart-cast. Each known
     * side tints the icon before passing it to setCompoundDrawables for that side, while a missing
     * icon clears all four compound drawables.
     */
    private fun updateIcon() {
        val icon = icon
        if (icon != null) {
            val btn = binding.labelText
            when (iconPosition) {
                Side.Top -> {
                    icon.setTint(tintColor)
                    btn.setCompoundDrawables(top = icon)
                }
                Side.Right -> {
                    icon.setTint(tintColor)
                    btn.setCompoundDrawables(right = icon)
                }
                Side.Bottom -> {
                    icon.setTint(tintColor)
                    btn.setCompoundDrawables(bottom = icon)
                }
                Side.Left -> {
                    icon.setTint(tintColor)
                    btn.setCompoundDrawables(left = icon)
                }
                // An unknown position leaves the current drawables as they are.
                Side.Unknown, null -> {}
            }
        } else {
            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
