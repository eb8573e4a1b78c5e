/*
 * Draws a single text input with an optional floating label, placeholder hint, trailing action
 * icon, underline and error line. The caller owns the text: edits and the default clear action go
 * out through onTextChange, and the field shows whatever text the caller passes back. The only
 * local state is hasFocus, set from the field's focus callbacks. It decides where the label sits,
 * whether the clear icon shows, and the underline's colour and thickness. Gaining focus also
 * scrolls the whole component into view through a BringIntoViewRequester attached to the root
 * Column.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
@Suppress("LongMethod", "ComplexMethod", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")
fun TextInputView(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    label: String? = null,
    error: String? = null,
    actionOptions: ActionOptions? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChange: (Boolean) -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // The requester is attached to the root Column rather than the field, so scrolling brings the
    // underline and error text into view as well as the input.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // This is local state that is never read from the caller, so it starts false on first
    // composition even if the field is later focused programmatically.
    var hasFocus by remember { mutableStateOf(false) }
    // These two flags never both hold, and with a null label both are false. Example: with label
    // "Name", empty text and no focus, the label is drawn as the placeholder; once focused or
    // typed into, it moves to the caption above.
    val labelOnTop = label != null && (hasFocus || text.isNotEmpty())
    val labelOnPlaceholder = label != null && !hasFocus && text.isEmpty()
    // Since && binds tighter than ||, this reads as (empty text and hint present) or
    // labelOnPlaceholder. With both a label and a hint on an empty field, the label shows while
    // unfocused and the hint shows while focused.
    val showPlaceholder = text.isEmpty() && hint != null || labelOnPlaceholder
    Column(
        modifier
            .testTag("TextInputView.root")
            .bringIntoViewRequester(bringIntoViewRequester)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Column(Modifier.weight(1f)) {
                // The caption Text stays composed at alpha 0 instead of being removed, so it keeps
                // its place in the layout and the field does not jump down when the label rises.
                val alpha by animateFloatAsState(if (labelOnTop) 1f else 0f)
                Text(
                    label ?: "",
                    modifier = Modifier.alpha(alpha),
                    color = if (enabled && !error.isNullOrEmpty()) YooTheme.colors.background.alert
                    else YooTheme.colors.type.ghost,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.caption1
                )
                // The placeholder is overlaid on the field from the top-left corner. Both use the
                // same vertical spaceXS padding, so the placeholder lines up with where typed text
                // appears.
                Box(contentAlignment = Alignment.TopStart) {
                    val style = YooTheme.typography.body.copy(
                        color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.ghost
                    )
                    val brush = SolidColor(YooTheme.colors.theme.tint)
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChange,
                        modifier = Modifier
                            .testTag("TextInputView.field")
                            .fillMaxWidth()
                            .onFocusChanged {
                                // Local state is updated before notifying the caller, so any
                                // recomposition the caller triggers already sees the new focus
                                // value.
                                hasFocus = it.hasFocus
                                onFocusChange(hasFocus)
                            }
                            .onFocusEvent {
                                // bringIntoView is a suspend call, so it runs in the remembered
                                // composition scope. It is only requested when focus is gained,
                                // not when it is lost.
                                if (it.hasFocus) {
                                    coroutineScope.launch {
                                        bringIntoViewRequester.bringIntoView()
                                    }
                                }
                            }
                            .padding(vertical = YooTheme.dimens.spaceXS),
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = style,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        visualTransformation = visualTransformation,
                        cursorBrush = brush
                    )
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showPlaceholder,
                        enter = fadeIn(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioNoBouncy,
                                stiffness = Spring.StiffnessMedium
                            ),
                            initialAlpha = 0f
                        ),
                        exit = fadeOut(
                            animationSpec = spring(
                                dampingRatio = Spring.DampingRatioNoBouncy,
                                stiffness = Spring.StiffnessMedium
                            ),
                            targetAlpha = 0f
                        )
                    ) {
                        // The label takes priority over the hint here; the fallback to an empty
                        // string only covers a hint that is null while the placeholder is visible.
                        Text(
                            text = (if (labelOnPlaceholder) label else hint) ?: "",
                            modifier = Modifier.padding(vertical = YooTheme.dimens.spaceXS),
                            color = YooTheme.colors.type.ghost,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = YooTheme.typography.body
                        )
                    }
                }
            }
            // The trailing slot is always laid out at spaceXL size, even when no icon is drawn, so
            // the text area's width stays the same as the icon appears and disappears.
            Box(
                Modifier
                    .padding(start = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceXS)
                    .size(YooTheme.dimens.spaceXL),
                contentAlignment = Alignment.TopStart
            ) {
                if (enabled) {
                    // A supplied predicate replaces the default rule completely. Without
                    // ActionOptions, the clear icon shows only when the text is non-empty, the
                    // field is focused and it is not read-only. For example, a focused field
                    // holding "abc" shows it, and the same field after losing focus hides it.
                    if (actionOptions?.predicate?.invoke() ?: (text.isNotEmpty() && hasFocus && !readOnly)) {
                        RippleTheme(RippleType.Colored) {
                            // When ActionOptions supplies no painter, the built-in close icon is
                            // used, whichever click handler applies.
                            val painter = actionOptions?.painter ?: painterResource(id = R.drawable.ic_close_m)
                            val source = remember { MutableInteractionSource() }
                            Icon(
                                painter,
                                null,
                                modifier = Modifier.testTag("TextInputView.action").clickable(
                                    interactionSource = source,
                                    indication = rememberRipple(bounded = false),
                                    enabled = enabled,
                                    onClick = {
                                        if (actionOptions != null) {
                                            actionOptions.onActionClick()
                                        } else {
                                            // Clearing only asks the caller for an empty string;
                                            // the field stays unchanged until the caller passes
                                            // the new text back.
                                            onTextChange.invoke("")
                                        }
                                    }
                                ),
                                YooTheme.colors.theme.tint
                            )
                        }
                    }
                }
            }
        }
        // The container is fixed at 2dp, so the underline growing from 1dp to 2dp on focus does
        // not push the error text down.
        Box(modifier = Modifier
            .height(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The order of checks sets priority: disabled beats error, and error beats focus. A
            // focused field with an error therefore gets the alert colour, while its thickness
            // still follows focus (2dp).
            val dividerColor = when {
                !enabled -> YooTheme.colors.background.divider
                !error.isNullOrEmpty() -> YooTheme.colors.background.alert
                hasFocus -> YooTheme.colors.theme.tint
                else -> YooTheme.colors.background.divider
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (hasFocus) 2.dp else 1.dp)
                    .background(dividerColor)
            )
        }
        // The error Text is always composed, even when empty, and its text is blanked when the
        // field is disabled, matching the caption and underline, which also ignore the error when
        // disabled.
        Text(
            text = if (enabled) error ?: "" else "",
            modifier = Modifier
                .testTag("TextInputView.error")
                .padding(top = YooTheme.dimens.spaceXS),
            color = YooTheme.colors.background.alert,
            style = YooTheme.typography.caption2
        )
    }
}
