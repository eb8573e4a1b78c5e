package ru.evtatia.sdk.guiCompose.theme

/**
 * The SDK's one palette. Every view of the package reads it directly, so no wrapping composable
 * is needed.
 */
object YooTheme {
    /** Colours of the theme, the backgrounds and the text. */
    val colors = YooColors()

    /** Spacings, radii and sizes. */
    val dimens = YooDimens()

    /** Text styles. */
    val typography = YooTypography()

    /** Shapes of surfaces. */
    val shapes = YooShapes()
}
