/*
 * Two public buttons share one private PopupButton that lays out their content; each public
 * function only picks a ButtonColors set from YooTheme and passes every other argument through
 * unchanged. PopupButton gives enabled and colors to the Material Button, which chooses the
 * enabled or disabled colours and publishes the chosen content colour through LocalContentColor.
 * The content then draws either a progress indicator, or an optional icon and the text, and both
 * read that content colour, so a disabled or flat button tints them without extra parameters.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Filled button in the theme tint: an optional [icon] and the [text], or a progress indicator
 * instead of them while [showProgress]. A disabled button takes no clicks.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    showProgress: Boolean = false,
) {
    // Disabled keeps the inverse content colour; only the background fades from tint to tintGhost.
    PopupButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        showProgress = showProgress,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = YooTheme.colors.theme.tint,
            contentColor = YooTheme.colors.type.inverse,
            disabledBackgroundColor = YooTheme.colors.theme.tintGhost,
            disabledContentColor = YooTheme.colors.type.inverse,
        ),
    )
}

/**
 * Flat button with the text in the theme tint, otherwise like [PrimaryButton].
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    showProgress: Boolean = false,
) {
    // The background is transparent in both states, so enabled and disabled differ only by content
    // colour: tint versus ghost.
    PopupButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        showProgress = showProgress,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = YooTheme.colors.theme.tint,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = YooTheme.colors.type.ghost,
        ),
    )
}

@Composable
private fun PopupButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: Painter?,
    enabled: Boolean,
    showProgress: Boolean,
    colors: ButtonColors,
) {
    // elevation = null draws the button without a shadow, and the small rounded shape is the one
    // used for popups.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = YooTheme.shapes.small,
        colors = colors,
    ) {
        // Progress replaces the icon and text, but enabled is left as given, so the button still
        // takes clicks while it shows progress unless the caller also disables it.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .testTag("PopupButton.progress")
                    .size(20.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            // The icon has no content description and gets spaceXS of end padding before the text.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = YooTheme.dimens.spaceXS),
                )
            }
            // The content colour wins over a colour that the theme style may carry.
            Text(text = text, color = LocalContentColor.current, style = YooTheme.typography.bodyMedium)
        }
    }
}
