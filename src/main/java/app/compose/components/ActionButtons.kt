/*
 * Three composable buttons built the same way: a Row at least as tall as the ButtonSize's height,
 * tapped through clickable, centring one AppText label, and differing only in fill, clipping,
 * outline and text colour. In each one the background and click handling come before the caller's
 * modifier, so anything the caller passes is applied inside the coloured, tappable area, ahead of
 * the fixed inner padding.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import callbacks.ClickAction
import theme.AppTheme

object ActionButtons {

    @Composable
    fun PrimaryButton(
        modifier: Modifier = Modifier,
        text: String,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Integer.MAX_VALUE,
        size: ButtonSize = ButtonSize.Big,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // Clipping before the background rounds the fill and also keeps the click ripple inside
        // the 9dp corners.
        val baseModifier = Modifier
            .heightIn(min = size.buttonHeight.dp)
            .clip(RoundedCornerShape(9.dp))

        // Setting enabled to false drops the fill to 0.3 alpha and makes clickable ignore taps, so
        // one flag drives both look and behaviour. Because the caller's modifier comes after
        // clickable, padding passed in adds spacing inside the button rather than a margin outside
        // it.
        Row(
            modifier = baseModifier
                .background(AppTheme.colors.brand.primary.copy(alpha = if (enabled) 1f else 0.3f))
                .clickable(enabled = enabled, onClick = onClick)
                .then(modifier)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes its style from size.textStyle(), so the minimum height and the text
            // style both follow the same ButtonSize.
            AppText(
                text = text,
                color = AppTheme.colors.neutral.surface,
                textAlign = TextAlign.Center,
                overflow = overflow,
                maxLines = maxLines,
                style = size.textStyle()
            )
        }
    }

    @Composable
    fun TextButton(
        modifier: Modifier,
        text: String,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Integer.MAX_VALUE,
        size: ButtonSize = ButtonSize.Big,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // With no clip, the fill and ripple keep square corners, and with no horizontal padding
        // the label's width alone sets the button's width.
        val baseModifier = Modifier
            .heightIn(min = size.buttonHeight.dp)

        Row(
            modifier = baseModifier
                .background(AppTheme.colors.neutral.surface)
                .clickable(enabled = enabled, onClick = onClick)
                .then(modifier)
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = text,
                color = AppTheme.colors.brand.primary,
                overflow = TextOverflow.Clip,
                maxLines = Integer.MAX_VALUE,
                style = size.textStyle()
            )
        }
    }

    @Composable
    fun IconButton(
        modifier: Modifier,
        text: String,
        overflow: TextOverflow,
        maxLines: Int,
        size: ButtonSize,
        enabled: Boolean,
        onClick: ClickAction
    ) {
        // Always rendered in the big size, whatever size is passed.
        val buttonSize = ButtonSize.Big
        // Fill and border both sit ahead of clickable, so they cover the whole pressed area. The
        // same 9dp shape is used for the clip and the border, so their edges line up.
        val baseModifier = Modifier
            .heightIn(min = buttonSize.buttonHeight.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(AppTheme.colors.neutral.surface)
            .border(1.dp, AppTheme.colors.neutral.outline, RoundedCornerShape(9.dp))

        Row(
            modifier = baseModifier
                .clickable(enabled = enabled, onClick = onClick)
                .then(modifier)
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = text,
                color = AppTheme.colors.neutral.text,
                overflow = overflow,
                maxLines = maxLines,
                style = buttonSize.textStyle()
            )
        }
    }

}
