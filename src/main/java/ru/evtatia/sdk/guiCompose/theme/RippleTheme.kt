/*
 * Scopes a ripple colour and alpha over a piece of Compose UI, for both the older RippleTheme API
 * and the newer RippleConfiguration one. The suppressions cover the deprecated API that it still
 * uses.
 */
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR", "OVERRIDE_DEPRECATION")

package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ripple.RippleTheme as MaterialRippleTheme

/**
 * Kinds of ripple colour of [YooTheme].
 */
enum class RippleType {
    /** Ripples in the accent colour, [ThemeColors.tint]. */
    Colored
}

/**
 * Gives the ripples of [content] the theme's colour for [type], both those of `rememberRipple`
 * and those of the material components.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RippleTheme(type: RippleType, content: @Composable () -> Unit) {
    val color = when (type) {
        RippleType.Colored -> YooTheme.colors.theme.tint
    }
    // Both objects are rebuilt only when the tint changes, not on every recomposition.
    val theme = remember(color) { ColorRippleTheme(color) }
    val configuration = remember(color) { RippleConfiguration(color, RIPPLE_ALPHA) }
    // Providing both locals reaches ripples created through either API.
    CompositionLocalProvider(
        LocalRippleTheme provides theme,
        LocalRippleConfiguration provides configuration,
        content = content
    )
}

/**
 * Opacity applied to the colour in each state; pressed 0.24 draws the ripple at 24% of the tint.
 */
private val RIPPLE_ALPHA = RippleAlpha(
    draggedAlpha = 0.16f,
    focusedAlpha = 0.24f,
    hoveredAlpha = 0.08f,
    pressedAlpha = 0.24f
)

/**
 * Theme for the older API that returns the fixed colour and the shared alpha.
 */
private class ColorRippleTheme(private val color: Color) : MaterialRippleTheme {
    @Composable
    override fun defaultColor() = color

    @Composable
    override fun rippleAlpha() = RIPPLE_ALPHA
}
