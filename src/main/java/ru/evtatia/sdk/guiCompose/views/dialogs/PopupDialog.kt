/*
 * Builds a modal popup dialog from a PopupContent value. The upper part scrolls and holds a
 * clickable title and an optional list of items. The lower part stays fixed and holds the primary
 * button, an optional secondary button and a cancel text link. PopupDialog sizes the dialog from
 * the screen's dp dimensions, passes the actions list to ListContent or TitleListContent by its
 * subtype, and connects each button to the matching caller callback. Text that is already an
 * AnnotatedString keeps its spans, any other value is turned into plain text, and text taps report
 * the tapped character offset to the content's own callbacks.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Lower bound, in dp, of the screen width range that gets the theme's fixed dialog width; any
 * screen at least this wide also gets the fixed height.
 */
private const val W360 = 360

/**
 * Upper bound, in dp and inclusive, of the fixed-width range.
 */
private const val W600 = 600

/**
 * The Dialog here only calls onDismissRequest, and with outside taps turned off that comes from
 * the back press. The three click callbacks close nothing themselves, so the caller hides the
 * dialog by no longer composing PopupDialog.
 */
@Composable
fun PopupDialog(
    content: PopupContent,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit = {},
    onHideClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {

    // Shared by the scroll modifier and the shadow check below, so the shadow follows the scroll
    // position.
    val scrollState = rememberScrollState()
    val screenWidthSize = LocalConfiguration.current.screenWidthDp
    val screenHeightSize = LocalConfiguration.current.screenHeightDp
    // Screens from 360 to 600 dp wide use the theme's fixed width. Narrower or wider ones scale
    // with the screen, for example 800 dp times ymAlertDialogWidthProportion.
    val dialogWidth = if (screenWidthSize in W360..W600) {
        YooTheme.dimens.ymAlertDialogWidth
    } else {
        (screenWidthSize * YooTheme.dimens.ymAlertDialogWidthProportion).dp
    }
    // The height choice also tests the width. Any screen at least 360 dp wide gets the fixed theme
    // height; only a narrower one, say 320 dp wide and 640 dp tall, gets 640 times
    // ymAlertDialogHeightProportion.
    val dialogHeight = if (screenWidthSize in W360..Int.MAX_VALUE) {
        YooTheme.dimens.ymAlertDialogHeight
    } else {
        (screenHeightSize * YooTheme.dimens.ymAlertDialogHeightProportion).dp
    }

    // Outside taps are turned off; under the default DialogProperties the back press still reaches
    // onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        RippleTheme(type = RippleType.Colored) {
            // The caller's modifier applies first. requiredWidth and requiredHeight then force the
            // computed size even beyond the dialog window's constraints. The spaceM padding falls
            // inside that box, so the drawn card is smaller by spaceM on each side.
            Surface(
                modifier = modifier
                    .requiredWidth(dialogWidth)
                    .requiredHeight(dialogHeight)
                    .padding(YooTheme.dimens.spaceM)
                    .fillMaxWidth(),
                shape = YooTheme.shapes.small,
                color = YooTheme.colors.theme.background
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = YooTheme.dimens.spaceXL)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Upper, scrollable part holding the title and the optional list.
                    Column(
                        modifier = Modifier
                            .shadow(
                                elevation = if (scrollState.canScrollBackward) {
                                    1.dp
                                } else {
                                    0.dp
                                }
                            )
                            // Takes the room that the button block leaves under it.
                            .weight(1f)
                            .verticalScroll(scrollState)

                    ) {
                        // An AnnotatedString is used as is, so its spans and annotations stay; any
                        // other value is flattened to plain text through toString.
                        val annotatedTitle = if (content.title is AnnotatedString) {
                            content.title
                        } else {
                            AnnotatedString(content.title.toString())
                        }
                        // A tap on the title passes the tapped character offset to onTitleClick;
                        // with no handler set, the tap does nothing.
                        ClickableText(
                            text = annotatedTitle,
                            modifier = Modifier
                                .testTag("PopupDialog.title")
                                .padding(horizontal = YooTheme.dimens.spaceXS)
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            style = YooTheme.typography.titleMedium,
                            onClick = {
                                content.onTitleClick?.invoke(it)
                            }
                        )

                        // A null actions value shows nothing below the title. Each list composable
                        // also shows nothing for a null or empty list.
                        when (val actions = content.actions) {
                            null -> {
                                // nothing
                            }

                            is PopupContent.ListContent -> {
                                ListContent(items = actions.list)
                            }

                            is PopupContent.TitleListContent -> {
                                TitleListContent(items = actions.list)
                            }
                        }

                    }
                    // Lower part, placed outside the scroll, so the buttons stay visible however
                    // long the content gets.
                    Column {
                        // The primary button is always shown; its state comes from
                        // content.actionButton and its tap goes to onActionClick.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = YooTheme.dimens.spaceM),
                            text = content.actionButton.text,
                            icon = content.actionButton.icon,
                            enabled = content.actionButton.isEnabled,
                            showProgress = content.actionButton.showProgress,
                            onClick = onActionClick
                        )
                        // The secondary button appears only when hideButton is set, and its tap
                        // goes to onHideClick.
                        if (content.hideButton != null) {
                            SecondaryButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = content.hideButton.text,
                                icon = content.hideButton.icon,
                                enabled = content.hideButton.isEnabled,
                                showProgress = content.hideButton.showProgress,
                                onClick = onHideClick
                            )
                        }
                        // The cancel button is clickable text, not a button. A tap calls
                        // onCancelClick and its onClick, which may be null.
                        val annotatedCancel = if (content.cancelButton.title is AnnotatedString) {
                            content.cancelButton.title
                        } else {
                            AnnotatedString(content.cancelButton.title.toString())
                        }

                        // The content's own onClick runs first, then onCancelClick.
                        ClickableText(
                            modifier = Modifier
                                .testTag("PopupDialog.cancelButton")
                                .padding(vertical = YooTheme.dimens.spaceS)
                                .align(Alignment.CenterHorizontally),
                            text = annotatedCancel,
                            style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                            onClick = { position ->
                                content.cancelButton.onClick?.invoke(position)
                                onCancelClick()
                            }
                        )
                        // Leaves spaceS below the cancel link at the bottom of the card.
                        Spacer(modifier = Modifier.height(YooTheme.dimens.spaceS))
                    }
                }
            }
        }
    }
}

/**
 * Draws one row per item, each with the same drawable from R and the item's clickable value. A
 * null or empty list returns before emitting anything, so the top spacer is skipped too.
 */
@Composable
private fun ListContent(items: List<PopupContent.ListItem>?) {
    if (items.isNullOrEmpty()) return

    // Separates the list from the title by spaceXL.
    Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXL))

    items.forEach { item ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceXL,
                    vertical = YooTheme.dimens.spaceXS
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ok_m_vector),
                contentDescription = null,
                tint = YooTheme.colors.type.primary,
            )
            val annotatedValue = if (item.value is AnnotatedString) {
                item.value
            } else {
                AnnotatedString(item.value.toString())
            }
            // A tap sends the tapped character offset to the item's onClick, if one is set.
            ClickableText(
                text = annotatedValue,
                modifier = Modifier
                    .testTag("PopupDialog.listItemValue")
                    .padding(start = YooTheme.dimens.spaceM),
                style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                onClick = { position ->
                    item.onClick?.invoke(position)
                }
            )
        }
    }
}

/**
 * Works like ListContent, but each row takes its icon from the item's painter and shows a title
 * with an optional subtitle under it.
 */
@Composable
private fun TitleListContent(items: List<PopupContent.TitleListItem>?) {
    if (items.isNullOrEmpty()) return

    Spacer(modifier = Modifier.height(YooTheme.dimens.spaceXL))

    items.forEach { listItem ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = YooTheme.dimens.spaceXL,
                    vertical = YooTheme.dimens.spaceXS
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The tint replaces the painter's own colours with the single theme tint colour.
            Icon(
                painter = listItem.image,
                contentDescription = null,
                tint = YooTheme.colors.theme.tint,
            )
            Column(
                modifier = Modifier
                    .padding(start = YooTheme.dimens.spaceM),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val annotatedTitle = if (listItem.title is AnnotatedString) {
                    listItem.title
                } else {
                    AnnotatedString(listItem.title.toString())
                }
                ClickableText(
                    text = annotatedTitle,
                    modifier = Modifier
                        .testTag("PopupDialog.titleListItemTitle"),
                    style = YooTheme.typography.bodyMedium,
                    onClick = { position ->
                        listItem.onTitleClick?.invoke(position)
                    }
                )
                // A null subtitle returns from the Column lambda only, so that row shows just its
                // title and forEach goes on to the next item.
                val subtitle = listItem.subtitle ?: return@Column
                val annotatedSubtitle = if (subtitle is AnnotatedString) {
                    subtitle
                } else {
                    AnnotatedString(subtitle.toString())
                }
                // Subtitle taps go to onSubtitleClick with the tapped offset, apart from the
                // title's own onTitleClick.
                ClickableText(
                    text = annotatedSubtitle,
                    modifier = Modifier
                        .testTag("PopupDialog.titleListItemSubtitle")
                        .padding(top = YooTheme.dimens.spaceXS),
                    style = YooTheme.typography.body.copy(color = YooTheme.colors.type.secondary),
                    onClick = { position ->
                        listItem.onSubtitleClick?.invoke(position)
                    }
                )
            }
        }
    }
}
