package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Shapes of [YooTheme].
 */
class YooShapes {
    /** Shape of popups and small surfaces. */
    val small: Shape = RoundedCornerShape(12.dp)
}
