package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.graphics.painter.Painter

/**
 * The action icon of a [TextInputView], in place of the default clear action.
 *
 * @param predicate decides alone whether the icon shows; without it the icon shows while the
 * field is focused, non-empty and editable.
 * @param painter the icon; without it the clear icon.
 * @param onActionClick called on a tap of the icon.
 */
class ActionOptions(
    val predicate: (() -> Boolean)? = null,
    val painter: Painter? = null,
    val onActionClick: () -> Unit
)
