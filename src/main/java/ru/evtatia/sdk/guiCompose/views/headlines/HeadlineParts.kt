package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The row that every headline of the package draws: a line of at least [minHeight] with the
 * [text] first and the right element of [content] after it.
 *
 * The text takes [color], [style], [maxLines] and [textPadding], fills the width that the right
 * element leaves, and is clickable when [onLinkClick] is given. [rowEndPadding] pads the end of
 * the row after the right element. [onRightElementMaxWidth] receives the room left for the right
 * element, in dp: the row's width less the narrowest the padded text can get (its longest word).
 */
@Composable
internal fun HeadlineRow(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    color: Color,
    style: TextStyle,
    minHeight: Dp,
    textPadding: PaddingValues,
    rowEndPadding: Dp,
    onLinkClick: (() -> Unit)?,
    onRightElementMaxWidth: (Float) -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val density = LocalDensity.current
    // [row width, narrowest text width] in px, as last measured.
    val widths = remember { IntArray(2) }
    val report = {
        if (widths[0] > 0) {
            onRightElementMaxWidth(with(density) { (widths[0] - widths[1]).coerceAtLeast(0).toDp().value })
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = rowEndPadding)
                .onSizeChanged { widths[0] = it.width; report() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    // A right element given alignByBaseline (large headlines) sits on the first line.
                    .alignByBaseline()
                    .testTag("Headline.text")
                    .layout { measurable, constraints ->
                        val narrowest = measurable.minIntrinsicWidth(constraints.maxHeight)
                        if (narrowest != widths[1]) {
                            widths[1] = narrowest
                            report()
                        }
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    }
                    .then(if (onLinkClick != null) Modifier.clickable(onClick = onLinkClick) else Modifier)
                    .padding(textPadding),
                color = color,
                style = style,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
            content()
        }
    }
}

/**
 * A one-line clickable action text, padded, of at most [maxWidth] with [modifier] included, cut
 * with an ellipsis when longer.
 */
@Composable
internal fun HeadlineActionText(
    text: String,
    color: Color,
    maxWidth: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = Modifier
            .widthIn(max = maxWidth)
            .then(modifier)
            .testTag("Headline.action")
            .clickable(onClick = onClick)
            .padding(horizontal = YooTheme.dimens.spaceXS, vertical = YooTheme.dimens.space2XS),
        color = color,
        style = YooTheme.typography.bodyMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * A clickable icon of the medium icon size, tinted with [color], with a touch area padded by spaceXS.
 */
@Composable
internal fun HeadlineIconButton(
    painter: Painter,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .testTag("Headline.icon")
            .clickable(onClick = onClick)
            .padding(YooTheme.dimens.spaceXS)
            .size(YooTheme.dimens.spaceXL),
        tint = color,
    )
}

/**
 * A clickable tag: one line of [text] in the inverse colour on the theme tint, at most [maxWidth]
 * wide with [modifier] included.
 */
@Composable
internal fun HeadlineTagChip(
    text: String,
    maxWidth: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = Modifier
            .widthIn(max = maxWidth)
            .then(modifier)
            .testTag("Headline.tag")
            .clip(YooTheme.shapes.small)
            .background(YooTheme.colors.theme.tint)
            .clickable(onClick = onClick)
            .padding(horizontal = YooTheme.dimens.spaceXS, vertical = YooTheme.dimens.space2XS),
        color = YooTheme.colors.type.inverse,
        style = YooTheme.typography.caption1,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
