package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of [YooTheme], from the largest to the smallest.
 */
class YooTypography {
    /** Large headlines. */
    val headline1 = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)

    /** Headlines and dialog titles. */
    val title3 = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Medium)

    /** Titles of popups. */
    val titleMedium = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)

    /** Main text. */
    val body = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)

    /** Main text, medium weight. */
    val bodyMedium = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)

    /** Labels. */
    val caption1 = TextStyle(fontSize = 13.sp, lineHeight = 18.sp)

    /** Error and help lines. */
    val caption2 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
}
