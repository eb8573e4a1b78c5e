package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of [YooTheme], grouped by what they paint.
 */
class YooColors {
    /** The accent colour and its shades. */
    val theme = ThemeColors()

    /** Colours of backgrounds, lines and states. */
    val background = BackgroundColors()

    /** Colours of text and icons. */
    val type = TypeColors()
}

/**
 * The accent colour of the theme and the surfaces that go with it.
 */
class ThemeColors {
    /** The accent colour: cursor, focused line, selected item, checked switch. */
    val tint = Color(0xFF7B2FF7)

    /** Background of bars, such as the bottom navigation. */
    val tintBg = Color(0xFFFFFFFF)

    /** The accent colour, faded for content that is not active. */
    val tintGhost = Color(0x807B2FF7)

    /** The accent colour, faded for tracks and fills. */
    val tintFade = Color(0x4D7B2FF7)

    /** Background of cards and alert dialogs. */
    val tintCard = Color(0xFFFFFFFF)

    /** Background of screens and popups. */
    val background = Color(0xFFF7F7F7)
}

/**
 * Colours of lines, alerts and bar icons.
 */
class BackgroundColors {
    /** Errors and destructive actions. */
    val alert = Color(0xFFE53935)

    /** Dividers and the unfocused line of a text field. */
    val divider = Color(0x1F000000)

    /** Icons of items of a bar that are not selected. */
    val iconBar = Color(0xFF9E9E9E)
}

/**
 * Colours of text.
 */
class TypeColors {
    /** Main text. */
    val primary = Color(0xFF1A1A1A)

    /** Secondary text. */
    val secondary = Color(0xFF6E6E6E)

    /** Placeholders and disabled text. */
    val ghost = Color(0xFFB0B0B0)

    /** Main text over the accent colour. */
    val inverse = Color(0xFFFFFFFF)

    /** Secondary text over the accent colour. */
    val secondaryInverse = Color(0xB3FFFFFF)
}
