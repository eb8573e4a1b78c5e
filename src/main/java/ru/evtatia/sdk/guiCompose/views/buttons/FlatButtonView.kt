package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Flat text button in the theme tint.
 *
 * @param [text] text of the button
 * @param [modifier] [Modifier]
 * @param [isSubButtonStyle] true for the smaller text of a secondary button, such as the actions of
 * a dialog; false for the title style (optional, false by default)
 * @param [onClick] handler of a click on the button
 */
@Composable
fun FlatButtonView(
    text: String,
    modifier: Modifier = Modifier,
    isSubButtonStyle: Boolean = false,
    onClick: () -> Unit,
) {
    FlatButton(text, modifier, isSubButtonStyle, YooTheme.colors.theme.tint, onClick)
}

/**
 * Flat text button in the theme's alert colour, for a significant action such as deleting data.
 * Otherwise like [FlatButtonView].
 */
@Composable
fun FlatAlertButtonView(
    text: String,
    modifier: Modifier = Modifier,
    isSubButtonStyle: Boolean = false,
    onClick: () -> Unit,
) {
    FlatButton(text, modifier, isSubButtonStyle, YooTheme.colors.background.alert, onClick)
}

@Composable
private fun FlatButton(
    text: String,
    modifier: Modifier,
    isSubButtonStyle: Boolean,
    color: Color,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = color),
    ) {
        Text(
            text = text,
            color = color,
            style = if (isSubButtonStyle) YooTheme.typography.bodyMedium else YooTheme.typography.title3,
        )
    }
}
