/*
 * Renders a modal alert dialog with an optional title, optional body text and up to two text
 * buttons, sized from the current screen width. The screen width picks the window width, then a
 * Dialog opens that the back action can close but a tap outside cannot. Inside, a column stacks
 * the title, the text and a right-aligned row of buttons. Each button runs its own callback and
 * then onDismissRequest, so the caller hides the dialog by dropping it from composition in that
 * one handler.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatAlertButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

/**
 * Lower bound, in dp, of the inclusive screen-width range that gets the fixed dialog width; the
 * annotation only silences an IDE inspection on this constant.
 */
@Suppress("SameParameterValue")
private const val W360 = 360
/**
 * Upper bound, in dp, of that same inclusive range.
 */
private const val W600 = 600

/**
 * Компонент диалога с возможностью указания [title],  [text] и двух вариантов действий:
 * [actionPositiveText]/[onPositiveClick] и [actionNegativeText]/[onNegativeClick]
 *
 * Если обязательной обработки события на [onPositiveClick] и/или [onNegativeClick] по умолчанию передается пустая лямбда
 * идентичная (), но попадающая под действие параметра [properties] для [Dialog].
 *
 * @param [modifier] [Modifier]
 * @param [title] суб заголовок (необязательно)
 * @param [text] суб текст (необязательно)
 * @param [actionPositiveText] положительный вариант действия (необязательно)
 * @param [actionNegativeText] неоходимость вывода отрицательного варианта действия (необязательно)
 * @param [isPositiveActionAlert] признак того, является ли положительное действие значимым,
 * например, для удаления данных - true, для подтверждения операции - false (необязательно, по умолчанию false)
 * @param [onPositiveClick] обработчик события на нажати кнопки в области [actionPositiveText]
 * @param [onNegativeClick] обработчик события на нажати кнопки в области [actionNegativeText]
 * @param [onDismissRequest] обработчик события запроса закрытия диалога по нажатию кнопки Назад или кнопки действия
 *
 */
@Composable
fun YmAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    actionPositiveText: String? = null,
    actionNegativeText: String? = null,
    isPositiveActionAlert: Boolean = false,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    // Reading the configuration through the composition local makes this composable recompose when
    // the configuration changes, for example on rotation, so the width is worked out again.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Both ends count as inside: 360 dp and 600 dp screens get the fixed width, while 359 dp or
    // 601 dp screens get the proportional one.
    val proportionW360W600Range = screenWidth in W360..W600
    // Example: a 400 dp screen uses the themed ymAlertDialogWidth, while an 800 dp screen gets
    // ymAlertDialogWidthProportion × 800 dp. Narrow screens below 360 dp also take the
    // proportional branch.
    val dialogWindowWidth = if (proportionW360W600Range)
        YooTheme.dimens.ymAlertDialogWidth
    else
        Dp(YooTheme.dimens.ymAlertDialogWidthProportion * screenWidth)

    // Turning off dismissOnClickOutside leaves the back action as the only system route to
    // onDismissRequest. The dialog stays shown until the caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false
        ),
    ) {
        // The caller's modifier comes first in the chain, ahead of the width, background and
        // padding. The background is drawn before the padding, so the padding falls inside the
        // rounded card.
        Column(
            modifier = modifier
                .width(width = dialogWindowWidth)
                .background(
                    color = YooTheme.colors.theme.tintCard,
                    shape = RoundedCornerShape(size = YooTheme.dimens.radiusDialog)
                )
                .padding(top = YooTheme.dimens.spaceL, bottom = YooTheme.dimens.spaceXS),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                if (!title.isNullOrEmpty()) {
                    // Shown only for a non-null, non-empty title; the isNullOrEmpty check also
                    // smart-casts title to String. The test tag lets UI tests find this element.
                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag("YmAlertDialog.title")
                            .padding(
                                start = YooTheme.dimens.spaceXL,
                                end = YooTheme.dimens.spaceXL,
                                bottom = YooTheme.dimens.spaceXS,
                            ),
                        style = YooTheme.typography.title3,
                    )
                }
                if (!text.isNullOrEmpty()) {
                    // Same null-or-empty rule as the title; the body text uses the secondary text
                    // color and sits below the title.
                    Text(
                        text = text,
                        modifier = Modifier
                            .testTag("YmAlertDialog.text")
                            .padding(
                                start = YooTheme.dimens.spaceXL,
                                end = YooTheme.dimens.spaceXL,
                                bottom = YooTheme.dimens.spaceXS,
                            ),
                        color = YooTheme.colors.type.secondary,
                        style = YooTheme.typography.body,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = YooTheme.dimens.spaceXS),
                    horizontalArrangement = Arrangement.spacedBy(
                        YooTheme.dimens.spaceXS,
                        Alignment.End
                    ),
                    verticalAlignment = Alignment.Top,
                    content = {
                        if (!actionNegativeText.isNullOrEmpty()) {
                            // Declared first, so with spacedBy and End alignment it sits to the
                            // left of the positive button and both are packed to the right edge.
                            // The click runs the handler before dismissal.
                            FlatButtonView(
                                text = actionNegativeText,
                                modifier = Modifier.testTag("YmAlertDialog.actionNegative"),
                                isSubButtonStyle = true,
                                onClick = { onNegativeClick.invoke(); onDismissRequest.invoke() }
                            )
                        }
                        if (!actionPositiveText.isNullOrEmpty() && !isPositiveActionAlert) {
                            // The conditions here and below differ only on isPositiveActionAlert,
                            // so at most one positive button appears. If both action texts are
                            // null or empty, the row stays empty but keeps its padding.
                            FlatButtonView(
                                text = actionPositiveText,
                                modifier = Modifier.testTag("YmAlertDialog.actionPositive"),
                                isSubButtonStyle = true,
                                onClick = { onPositiveClick.invoke(); onDismissRequest.invoke() }
                            )
                        }
                        if (!actionPositiveText.isNullOrEmpty() && isPositiveActionAlert) {
                            // Alert-styled variant for destructive actions, with its own test tag
                            // so tests can tell it apart from the plain positive button.
                            FlatAlertButtonView(
                                text = actionPositiveText,
                                modifier = Modifier.testTag("YmAlertDialog.actionPositiveAlert"),
                                isSubButtonStyle = true,
                                onClick = { onPositiveClick.invoke(); onDismissRequest.invoke() }
                            )
                        }
                    },
                )
            },
        )
    }
}
