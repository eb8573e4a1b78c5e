/*
 * Renders a full-width list row with a title on the left, a switch on the right and an optional
 * divider. ItemSwitchView supplies the theme's primary text colour and body style, then hands
 * everything to ItemSwitch, which builds the layout. The whole row handles taps, and it runs the
 * callback only while enabled. The switch shows only the checked value the caller passes in, so
 * the caller must change that value in onClick for the switch to move.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/**
 * Thin wrapper that sets enabledColor to the primary type colour and textStyle to bodyMedium;
 * every other argument passes through unchanged.
 */
@Composable
fun ItemSwitchView(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    onClick: () -> Unit
) {
    ItemSwitch(
        title = title,
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        enabledColor = YooTheme.colors.type.primary,
        textStyle = YooTheme.typography.bodyMedium,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

@Composable
fun ItemSwitch(
    title: String,
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    enabledColor: Color,
    textStyle: TextStyle,
    hasDivider: Boolean,
    onClick: () -> Unit
) {
    // The click lambda is remembered under the keys enabled and onClick, so it is rebuilt only
    // when one of them changes. When enabled is false a tap is consumed and does nothing, and
    // indication = null means no ripple is drawn.
    Box(
        modifier = modifier
            .testTag("ItemSwitch.root")
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(enabled, onClick) {
                    { if (enabled) onClick() }
                }
            )
            .padding(start = YooTheme.dimens.spaceM)
            .height(YooTheme.dimens.listItemDefaultSize)
    ) {
        // Together with the Box's start padding, the end padding here leaves spaceM on both sides,
        // and the content is centred inside the fixed-height row.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(end = YooTheme.dimens.spaceM)
                .fillMaxWidth()
                .align(Alignment.Center),
        ) {
            // With weight(1f) the title takes whatever width the switch leaves, wraps to at most
            // two lines and then ellipsizes; disabled rows use the ghost colour.
            Text(
                text = title,
                modifier = Modifier
                    .testTag("ItemSwitch.title")
                    .weight(1f),
                color = if (enabled) enabledColor else YooTheme.colors.type.ghost,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle,
            )
            // Because onCheckedChange is null, the switch does no toggling of its own and only
            // reflects checked.
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier
                    .testTag("ItemSwitch.switch")
                    .padding(start = YooTheme.dimens.spaceM),
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = YooTheme.colors.theme.tint,
                    checkedTrackColor = YooTheme.colors.theme.tintFade
                )
            )

        }
        // The divider is a second child of the fixed-height Box, so it shares the row's height
        // rather than adding to it.
        if (hasDivider) {
            ListItemDivider()
        }
    }
}
