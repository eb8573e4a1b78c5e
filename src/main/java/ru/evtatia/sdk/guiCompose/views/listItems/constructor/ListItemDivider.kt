/*
 * Draws a 1 dp line in the theme divider colour, the full width of the enclosing Box and pinned to
 * its bottom start.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A 1 dp divider along the bottom of a list item.
 */
@Composable
fun BoxScope.ListItemDivider() {
    // As a BoxScope extension it overlays the item's content instead of adding height, so it is
    // called inside the item's Box.
    Spacer(
        Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .height(1.dp)
            .background(YooTheme.colors.background.divider)
    )
}
