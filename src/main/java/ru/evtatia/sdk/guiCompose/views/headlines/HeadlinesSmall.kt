/*
 * Six public small headline views differ only in text colour and an optional right element, and
 * each passes its settings to the private Headline, which builds the padding and hands everything
 * to HeadlineRow. The plain, action and icon variants each come in a secondary-colour form and an
 * inverse-colour form. All six use bodyMedium, the small minimum height, spaceM start padding and
 * space3XS vertical padding. The action variants keep a remembered width that comes back through
 * onRightElementMax and is fed back as the action's maxWidth. A right element is emitted only when
 * there is an action text or a painter.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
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

@Composable
fun HeadlinePrimarySmallView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // style, minHeight, startPadding and verticalTextPadding are passed by position after named
    // arguments, so they must stay in Headline's parameter order; the three Dp values would swap
    // without any type error if that order changed.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        YooTheme.typography.bodyMedium,
        YooTheme.dimens.headlinePrimarySmallMinHeight,
        YooTheme.dimens.spaceM,
        YooTheme.dimens.space3XS,
    )
}

@Composable
fun HeadlinePrimaryActionSmallView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    // Starts at Float.MAX_VALUE, so maxWidth is as large as a Dp can be until a value arrives
    // through onRightElementMax. Writing the state then recomposes this view with the new limit,
    // and remember keeps the value across recompositions.
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        YooTheme.typography.bodyMedium,
        YooTheme.dimens.headlinePrimarySmallMinHeight,
        YooTheme.dimens.spaceM,
        YooTheme.dimens.space3XS,
        onRightElementMax = { rightElementMaxWidth = it }
    ) {
        // A null or empty action emits no right element and leaves onClick unused, though the
        // width callback still updates the state.
        if (!action.isNullOrEmpty()) {
            HeadlineAction(
                text = action,
                color = YooTheme.colors.theme.tint,
                maxWidth = Dp(rightElementMaxWidth),
                onClick = onClick
            )
        }
    }
}

@Composable
fun HeadlinePrimaryIconSmallView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        YooTheme.typography.bodyMedium,
        YooTheme.dimens.headlinePrimarySmallMinHeight,
        YooTheme.dimens.spaceM,
        YooTheme.dimens.space3XS,
    ) {
        // With no painter the row shows text only, and onClick is never attached.
        if (painter != null) {
            HeadlineIcon(
                painter = painter,
                color = YooTheme.colors.theme.tint,
                onClick = onClick
            )
        }
    }
}

@Composable
fun HeadlinePrimaryInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // Identical to HeadlinePrimarySmallView except for the inverse text colour.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        YooTheme.typography.bodyMedium,
        YooTheme.dimens.headlinePrimarySmallMinHeight,
        YooTheme.dimens.spaceM,
        YooTheme.dimens.space3XS,
    )
}

@Composable
fun HeadlinePrimaryActionInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    // Same width feedback as the secondary action variant.
    var rightElementMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        YooTheme.typography.bodyMedium,
        YooTheme.dimens.headlinePrimarySmallMinHeight,
        YooTheme.dimens.spaceM,
        YooTheme.dimens.space3XS,
        onRightElementMax = { rightElementMaxWidth = it }
    ) {
        if (!action.isNullOrEmpty()) {
            // Unlike the secondary variant, the action takes the inverse text colour rather than
            // the theme tint, so it matches the headline text.
            HeadlineAction(
                text = action,
                color = YooTheme.colors.type.inverse,
                maxWidth = Dp(rightElementMaxWidth),
                onClick = onClick
            )
        }
    }
}

@Composable
fun HeadlinePrimaryIconInverseSmallView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        YooTheme.typography.bodyMedium,
        YooTheme.dimens.headlinePrimarySmallMinHeight,
        YooTheme.dimens.spaceM,
        YooTheme.dimens.space3XS,
    ) {
        if (painter != null) {
            // The icon likewise takes the inverse text colour rather than the tint.
            HeadlineIcon(
                painter = painter,
                color = YooTheme.colors.type.inverse,
                onClick = onClick
            )
        }
    }
}

/**
 * The row of a small headline: the text in [style], padded by [startPadding] at the start, spaceXS
 * at the end and [verticalTextPadding] above and below, then [content]. [onRightElementMax]
 * receives the room left for the right element, in dp.
 */
@Composable
private fun Headline(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    color: Color,
    style: TextStyle,
    minHeight: Dp,
    startPadding: Dp,
    verticalTextPadding: Dp,
    onRightElementMax: (Float) -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
) {
    // The row itself gets no end padding, so each right element adds its own spaceXS end padding
    // through its modifier.
    HeadlineRow(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = color,
        style = style,
        minHeight = minHeight,
        textPadding = PaddingValues(
            start = startPadding,
            top = verticalTextPadding,
            end = YooTheme.dimens.spaceXS,
            bottom = verticalTextPadding,
        ),
        rowEndPadding = Dp(0f),
        onLinkClick = null,
        onRightElementMaxWidth = onRightElementMax,
        content = content,
    )
}

/** The action on the right of a small headline, kept within [maxWidth], spaceXS from the end. */
@Composable
private fun HeadlineAction(text: String, color: Color, maxWidth: Dp, onClick: () -> Unit) {
    // The arguments are positional, so this relies on HeadlineActionText taking text, colour,
    // width, click handler and modifier in that order.
    HeadlineActionText(text, color, maxWidth, onClick, Modifier.padding(end = YooTheme.dimens.spaceXS))
}

/** The icon on the right of a small headline, spaceXS from the end. */
@Composable
private fun HeadlineIcon(painter: Painter, color: Color, onClick: () -> Unit) {
    // The arguments are positional, so this relies on HeadlineIconButton taking painter, colour,
    // click handler and modifier in that order.
    HeadlineIconButton(painter, color, onClick, Modifier.padding(end = YooTheme.dimens.spaceXS))
}
