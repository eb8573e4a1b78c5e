/*
 * Renders large headline rows in a primary size and a secondary size, with plain, action, icon,
 * inverse and link variants. Each public view passes theme colours, typography, a minimum height
 * and two paddings to the private Headline, which hands them on to HeadlineRow. Any right-hand
 * element is passed as a RowScope content lambda, so it sits in the same row as the text. Views
 * with an action or a tag keep the element's width limit in remembered state. The row reports the
 * room left through onRightElementMaxWidth, the state changes, and the next composition passes
 * that number, wrapped in Dp, to the element.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Primary large headline with text only, in the secondary type colour and title3; the default
 * maxLines of Int.MAX_VALUE sets no practical cap on the number of lines.
 */
@Composable
public fun HeadlinePrimaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The primary size pairs headlinePrimaryLargeMinHeight with space2XL at the start and spaceXS
    // at the end, and every primary view below repeats these three values, so a change must be
    // made in each.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
    )
}

/**
 * Primary headline with a text action on the right; onClick goes to the action, not to the
 * headline text.
 */
@Composable
public fun HeadlinePrimaryActionLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Starts at Float.MAX_VALUE, so the action has no effective width cap until the row reports
    // its room. It is remembered so the reported value survives recomposition, and writing it
    // triggers the recomposition that passes the new limit down.
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
        onRightElementMaxWidth = { rightElementMaxWidth = it },
    ) {
        // A null or empty action adds nothing to the row, so the view then looks like
        // HeadlinePrimaryLargeView and onClick cannot be reached.
        if (!action.isNullOrEmpty()) {
            // The value received from the callback is read as dp, so a report of 120f becomes
            // Dp(120f), a 120 dp cap. this is the content lambda's RowScope, which HeadlineAction
            // needs to build its baseline modifier.
            HeadlineAction(
                onRow = this,
                action = action,
                color = YooTheme.colors.theme.tint,
                rightElementMaxWidth = Dp(rightElementMaxWidth),
                onClick = onClick,
            )
        }
    }
}

/**
 * Primary headline with an icon button in the theme tint on the right. A null painter draws no
 * icon, leaving onClick unattached, and no width state is kept because the icon takes no width
 * limit.
 */
@Composable
public fun HeadlinePrimaryIconLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
    ) {
        if (painter != null) {
            HeadlineIcon(
                painter = painter,
                color = YooTheme.colors.theme.tint,
                onClick = onClick,
            )
        }
    }
}

/**
 * Same layout as HeadlinePrimaryLargeView, but the text uses the inverse type colour.
 */
@Composable
public fun HeadlinePrimaryInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
    )
}

/**
 * Inverse primary headline with an action; unlike the non-inverse view, the action uses the
 * inverse type colour rather than the theme tint. The width state works as in
 * HeadlinePrimaryActionLargeView.
 */
@Composable
public fun HeadlinePrimaryActionInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
        onRightElementMaxWidth = { rightElementMaxWidth = it },
    ) {
        if (!action.isNullOrEmpty()) {
            HeadlineAction(
                onRow = this,
                action = action,
                color = YooTheme.colors.type.inverse,
                rightElementMaxWidth = Dp(rightElementMaxWidth),
                onClick = onClick,
            )
        }
    }
}

/**
 * Inverse primary headline whose icon is drawn in the inverse type colour instead of the theme
 * tint.
 */
@Composable
public fun HeadlinePrimaryIconInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
    ) {
        if (painter != null) {
            HeadlineIcon(
                painter = painter,
                color = YooTheme.colors.type.inverse,
                onClick = onClick,
            )
        }
    }
}

/**
 * Secondary large headline in headline1 with headlineSecondaryLargeMinHeight. Its start padding is
 * taken from headlineSecondaryLargePaddingTop, and its end padding stays spaceXS as in the primary
 * size.
 */
@Composable
public fun HeadlineSecondaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingStart = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingEnd = YooTheme.dimens.spaceXS,
    )
}

/**
 * Secondary headline with an action. HeadlineSecondaryAction takes no RowScope, so unlike the
 * primary action it gets no baseline alignment.
 */
@Composable
public fun HeadlineSecondaryActionLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Same width-cap state as the primary action view, unbounded until the row reports a value.
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingStart = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingEnd = YooTheme.dimens.spaceXS,
        onRightElementMaxWidth = { rightElementMaxWidth = it },
    ) {
        if (!action.isNullOrEmpty()) {
            HeadlineSecondaryAction(
                action = action,
                color = YooTheme.colors.theme.tint,
                rightElementMaxWidth = Dp(rightElementMaxWidth),
                onClick = onClick,
            )
        }
    }
}

/**
 * Secondary headline with an icon button in the theme tint, drawn only when painter is not null.
 */
@Composable
public fun HeadlineSecondaryIconLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingStart = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingEnd = YooTheme.dimens.spaceXS,
    ) {
        if (painter != null) {
            HeadlineIcon(
                painter = painter,
                color = YooTheme.colors.theme.tint,
                onClick = onClick,
            )
        }
    }
}

/**
 * Inverse secondary headline; the text uses secondaryInverse, not the plain inverse colour of the
 * inverse primary views.
 */
@Composable
public fun HeadlineSecondaryInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondaryInverse,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingStart = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingEnd = YooTheme.dimens.spaceXS,
    )
}

/**
 * Inverse secondary headline with an action; the text is in secondaryInverse while the action uses
 * inverse, so the two differ in colour.
 */
@Composable
public fun HeadlineSecondaryActionInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondaryInverse,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingStart = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingEnd = YooTheme.dimens.spaceXS,
        onRightElementMaxWidth = { rightElementMaxWidth = it },
    ) {
        if (!action.isNullOrEmpty()) {
            HeadlineSecondaryAction(
                action = action,
                color = YooTheme.colors.type.inverse,
                rightElementMaxWidth = Dp(rightElementMaxWidth),
                onClick = onClick,
            )
        }
    }
}

/**
 * Inverse secondary headline whose icon uses the inverse colour while the text uses
 * secondaryInverse.
 */
@Composable
public fun HeadlineSecondaryIconInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondaryInverse,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        paddingStart = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        paddingEnd = YooTheme.dimens.spaceXS,
    ) {
        if (painter != null) {
            HeadlineIcon(
                painter = painter,
                color = YooTheme.colors.type.inverse,
                onClick = onClick,
            )
        }
    }
}

/**
 * Primary headline whose text is itself the link: it is drawn in the theme tint and onClick is
 * passed as onLinkClick. Because onClick defaults to an empty lambda rather than null, Headline
 * always receives a non-null onLinkClick from this view, even when the caller gives no handler.
 */
@Composable
public fun HeadlinePrimaryLinkLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.theme.tint,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
        onLinkClick = onClick,
    )
}

/**
 * Link headline with a tag on the right. onLinkClick belongs to the text and onTagClick to the
 * tag, and the tag appears only when value is neither null nor empty.
 */
@Composable
public fun HeadlinePrimaryLinkTagLargeView(
    text: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: () -> Unit = {},
    onTagClick: () -> Unit = {},
) {
    // Width cap for the tag, kept and updated the same way as for the action views.
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.theme.tint,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        paddingStart = YooTheme.dimens.space2XL,
        paddingEnd = YooTheme.dimens.spaceXS,
        onLinkClick = onLinkClick,
        onRightElementMaxWidth = { rightElementMaxWidth = it },
    ) {
        if (!value.isNullOrEmpty()) {
            // Passes the row scope so the tag can be aligned by baseline, as HeadlineAction does.
            HeadlineTag(
                onRow = this,
                value = value,
                rightElementMaxWidth = Dp(rightElementMaxWidth),
                onClick = onTagClick,
            )
        }
    }
}

/**
 * The row of a large headline: the text padded by [paddingStart] and [paddingEnd], aligned on
 * its first baseline and clickable when [onLinkClick] is given, then [content], with [paddingEnd]
 * at the end of the row. [onRightElementMaxWidth] receives the room left for the right element,
 * in dp.
 */
@Composable
private fun Headline(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    color: Color,
    style: TextStyle,
    minHeight: Dp,
    paddingStart: Dp,
    paddingEnd: Dp,
    onLinkClick: (() -> Unit)? = null,
    onRightElementMaxWidth: (Float) -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
) {
    // paddingStart and paddingEnd become the text's PaddingValues, and paddingEnd is passed again
    // as rowEndPadding. Changing paddingEnd therefore moves both the gap after the text and the
    // space at the end of the row.
    HeadlineRow(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = color,
        style = style,
        minHeight = minHeight,
        textPadding = PaddingValues(start = paddingStart, end = paddingEnd),
        rowEndPadding = paddingEnd,
        onLinkClick = onLinkClick,
        onRightElementMaxWidth = onRightElementMaxWidth,
        content = content,
    )
}

/** The action of a primary headline on the text's baseline in [onRow], within [rightElementMaxWidth]. */
@Composable
private fun HeadlineAction(
    onRow: RowScope,
    action: String,
    color: Color,
    rightElementMaxWidth: Dp,
    onClick: () -> Unit,
) {
    // alignByBaseline is an extension on RowScope, so with(onRow) is needed to call it outside the
    // row lambda; the resulting modifier is the fifth argument to HeadlineActionText.
    HeadlineActionText(action, color, rightElementMaxWidth, onClick, with(onRow) { Modifier.alignByBaseline() })
}

/** The action of a secondary headline, centred in the row, within [rightElementMaxWidth]. */
@Composable
private fun HeadlineSecondaryAction(
    action: String,
    color: Color,
    rightElementMaxWidth: Dp,
    onClick: () -> Unit,
) {
    // No baseline modifier is passed here, which is the only difference from HeadlineAction.
    HeadlineActionText(action, color, rightElementMaxWidth, onClick)
}

/** The icon on the right of a headline. */
@Composable
private fun HeadlineIcon(painter: Painter, color: Color, onClick: () -> Unit) {
    // Icon views keep no width state and pass no modifier, so the icon button gets no width limit
    // from the row.
    HeadlineIconButton(painter, color, onClick)
}

/** The tag of a link headline on the text's baseline in [onRow], within [rightElementMaxWidth]. */
@Composable
private fun HeadlineTag(
    onRow: RowScope,
    value: String,
    rightElementMaxWidth: Dp,
    onClick: () -> Unit,
) {
    // Same baseline pattern as HeadlineAction, with the tag chip taking the value, the width cap
    // and onClick.
    HeadlineTagChip(value, rightElementMaxWidth, onClick, with(onRow) { Modifier.alignByBaseline() })
}
