/*
 * Provides the public headline composables: primary, secondary and link headlines, in plain,
 * inverse, action, icon and tag forms. Every public function calls the private Headline with fixed
 * theme colors, typography, minimum height and paddings. Headline builds a PaddingValues for the
 * text and passes the row, with an optional right element, to HeadlineRow. The action and tag
 * forms keep the right element's width cap in remembered state. That cap starts unbounded at
 * Float.MAX_VALUE, HeadlineRow reports the room left through a callback, and writing the state
 * recomposes the element with that cap. Primary forms use title3 with spaceM start padding, and
 * secondary forms use headline1 with spaceXS.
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

/**
 * Example of form:
 *   [Primary]
 */
@Composable
public fun HeadlinePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Plain primary headline: secondary text color, title3, the primary minimum height and spaceM
    // start padding. It has no right element, so Headline's empty content and no-op width callback
    // apply.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    )
}

/**
 * Example of form:
 *   [Primary]                    [Action]
 */
@Composable
public fun HeadlinePrimaryActionView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Width cap for the action in dp, remembered so that the value reported by the row survives
    // recomposition. Float.MAX_VALUE leaves the action uncapped on the first composition, before
    // any width has been reported. Each later report replaces the value and recomposes the action
    // with the new cap.
    var actionWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Text styling matches HeadlinePrimaryView; the only addition is the callback that feeds
    // actionWidth.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
        onRightElementWidthMeasured = { actionWidth = it }
    ) {
        // Only a non-empty action is drawn. When action is null or empty, the row's content is
        // empty and onClick is not attached to anything.
        when {
            !action.isNullOrEmpty() -> {
                // Dp(actionWidth) reads the remembered float as dp, the unit the Headline doc
                // gives for the reported width. The action uses the theme tint, while the text
                // uses the secondary type color.
                HeadlineAction(
                    text = action,
                    color = YooTheme.colors.theme.tint,
                    actionWidth = Dp(actionWidth),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Example of form:
 *   [Primary]                           [icon]
 */
@Composable
public fun HeadlinePrimaryIconView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // The icon form passes no width callback, so the icon gets no cap from the row, unlike the
    // action form.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    ) {
        // A null painter draws no icon, and onClick then goes unused.
        when {
            painter != null -> {
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.tint,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Example of form (inverse colors):
 *   [Primary]
 */
@Composable
public fun HeadlinePrimaryInverseView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Inverse primary headline: only the text color changes, to type.inverse. Sizes and paddings
    // match HeadlinePrimaryView.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    )
}

/**
 * Example of form (inverse colors):
 *   [Primary]                    [Action]
 */
@Composable
public fun HeadlinePrimaryActionInverseView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Same uncapped-then-measured width state as HeadlinePrimaryActionView.
    var actionWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.inverse,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
        onRightElementWidthMeasured = { actionWidth = it }
    ) {
        when {
            !action.isNullOrEmpty() -> {
                // In the inverse form the action takes type.inverse, the same color as the text,
                // instead of the theme tint.
                HeadlineAction(
                    text = action,
                    color = YooTheme.colors.type.inverse,
                    actionWidth = Dp(actionWidth),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Example of form (inverse colors):
 *   [Primary]                           [icon]
 */
@Composable
public fun HeadlinePrimaryIconInverseView(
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
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    ) {
        when {
            painter != null -> {
                // The icon is colored type.inverse to match the text, rather than the theme tint
                // used by the non-inverse icon forms.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.type.inverse,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Example of form:
 *   [Second]
 */
@Composable
public fun HeadlineSecondaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Secondary headline: headline1 style, the secondary minimum height and spaceXS start padding,
    // so its text sits nearer the start than in the primary forms.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceXS,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    )
}


/**
 * Example of form:
 *   [Second]                   [Action]
 */
@Composable
public fun HeadlineSecondaryActionView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Width cap for HeadlineSecondaryAction. It starts at Float.MAX_VALUE and is replaced once the
    // row reports the space left.
    var actionWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondary,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceXS,
        verticalTextPadding = YooTheme.dimens.spaceXS,
        onRightElementWidthMeasured = { actionWidth = it }
    ) {
        when {
            !action.isNullOrEmpty() -> {
                // Uses HeadlineSecondaryAction, which passes no end padding modifier, unlike the
                // primary HeadlineAction with its spaceXS.
                HeadlineSecondaryAction(
                    text = action,
                    color = YooTheme.colors.theme.tint,
                    actionWidth = Dp(actionWidth),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Example of form:
 *   [Second]                           [icon]
 */
@Composable
public fun HeadlineSecondaryIconView(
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
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceXS,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    ) {
        when {
            painter != null -> {
                // The secondary icon reuses HeadlineIcon from the primary forms, so it keeps the
                // spaceXS end padding and the theme tint.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.tint,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Example of form (inverse colors):
 *   [Second]
 */
@Composable
public fun HeadlineSecondaryInverseView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Inverse secondary text uses secondaryInverse, not the type.inverse color of the primary
    // inverse headlines.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondaryInverse,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceXS,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    )
}

/**
 * Example of form (inverse colors):
 *   [Second]                   [Action]
 */
@Composable
public fun HeadlineSecondaryActionInverseView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    var actionWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.type.secondaryInverse,
        style = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceXS,
        verticalTextPadding = YooTheme.dimens.spaceXS,
        onRightElementWidthMeasured = { actionWidth = it }
    ) {
        when {
            !action.isNullOrEmpty() -> {
                // Here the action takes type.inverse while the text takes secondaryInverse, so the
                // two colors differ in this form.
                HeadlineSecondaryAction(
                    text = action,
                    color = YooTheme.colors.type.inverse,
                    actionWidth = Dp(actionWidth),
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Example of form (inverse colors):
 *   [Second]                           [icon]
 */
@Composable
public fun HeadlineSecondaryIconInverseView(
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
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceXS,
        verticalTextPadding = YooTheme.dimens.spaceXS,
    ) {
        when {
            painter != null -> {
                // The icon is colored type.inverse, which again differs from the secondaryInverse
                // text.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.type.inverse,
                    onClick = onClick
                )
            }
        }
    }
}


/**
 * Example of form:
 *   [Link]
 */
@Composable
public fun HeadlinePrimaryLinkView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Link headline: the text takes the theme tint, and onClick is passed as onLinkClick. onClick
    // is never null here, so Headline always receives an onLinkClick, even when it is only the
    // default empty lambda.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.theme.tint,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
        onLinkClick = onClick,
    )
}

/**
 * Example of form:
 *   [Link]                             [Tag]
 */
@Composable
public fun HeadlinePrimaryLinkTagView(
    text: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: () -> Unit = {},
    onTagClick: () -> Unit = {},
) {
    // Maximum width for the tag. It starts unbounded at Float.MAX_VALUE and is replaced by the
    // space the row reports after measuring.
    var tagMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Text and tag have separate handlers: onLinkClick goes to the text through Headline, and
    // onTagClick goes only to the tag.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        color = YooTheme.colors.theme.tint,
        style = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        startPadding = YooTheme.dimens.spaceM,
        verticalTextPadding = YooTheme.dimens.spaceXS,
        onLinkClick = onLinkClick,
        onRightElementWidthMeasured = { tagMaxWidth = it }
    ) {
        when {
            // A null or empty value draws no tag, so onTagClick is not attached. The text stays
            // clickable through onLinkClick either way.
            !value.isNullOrEmpty() -> {
                HeadlineTag(
                    text = value,
                    tagMaxWidth = Dp(tagMaxWidth),
                    onClick = onTagClick,
                )
            }
        }
    }
}

/**
 * The row of a default headline: the text padded by [startPadding] at the start, spaceXS at the
 * end and [verticalTextPadding] above and below, clickable when [onLinkClick] is given, then
 * [content]. [onRightElementWidthMeasured] receives the room left for the right element, in dp.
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
    onLinkClick: (() -> Unit)? = null,
    onRightElementWidthMeasured: (Float) -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
) {
    // rowEndPadding is zero, so the gap at the end comes only from each right element's own
    // padding modifier: spaceXS for HeadlineAction and HeadlineIcon, spaceM for HeadlineTag, and
    // none for HeadlineSecondaryAction. The text keeps its spaceXS end padding whatever the right
    // element. onRightElementWidthMeasured is passed on under HeadlineRow's name
    // onRightElementMaxWidth, and the action and tag forms store its value as their width cap.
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
        onLinkClick = onLinkClick,
        onRightElementMaxWidth = onRightElementWidthMeasured,
        content = content,
    )
}

/** The action of a primary headline, kept within [actionWidth], spaceXS from the end. */
@Composable
private fun HeadlineAction(text: String, color: Color, actionWidth: Dp, onClick: () -> Unit) {
    // The end padding is passed as the modifier argument; this is the only difference from
    // HeadlineSecondaryAction's call.
    HeadlineActionText(text, color, actionWidth, onClick, Modifier.padding(end = YooTheme.dimens.spaceXS))
}

/** The action of a secondary headline, kept within [actionWidth], as near the end as its text is to the start. */
@Composable
private fun HeadlineSecondaryAction(text: String, color: Color, actionWidth: Dp, onClick: () -> Unit) {
    // Called with four arguments, so HeadlineActionText's modifier parameter keeps its default and
    // no end padding is added here.
    HeadlineActionText(text, color, actionWidth, onClick)
}

/** The icon on the right of a headline, spaceXS from the end. */
@Composable
private fun HeadlineIcon(painter: Painter, color: Color, onClick: () -> Unit) {
    // Every icon form, primary or secondary, plain or inverse, gets this same spaceXS end padding.
    HeadlineIconButton(painter, color, onClick, Modifier.padding(end = YooTheme.dimens.spaceXS))
}

/** The tag on the right of a link headline, kept within [tagMaxWidth], spaceM from the end. */
@Composable
private fun HeadlineTag(text: String, tagMaxWidth: Dp, onClick: () -> Unit) {
    // spaceM matches the start padding the link headline gives its text, so both outer gaps of the
    // row are spaceM.
    HeadlineTagChip(text, tagMaxWidth, onClick, Modifier.padding(end = YooTheme.dimens.spaceM))
}
