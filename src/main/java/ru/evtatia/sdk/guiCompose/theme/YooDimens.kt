package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.unit.dp

/**
 * Spacings, radii and sizes of [YooTheme]. The `...Proportion` members are fractions of the
 * screen size.
 */
class YooDimens {
    /** 2 dp. */
    val space3XS = 2.dp

    /** 4 dp. */
    val space2XS = 4.dp

    /** 8 dp. */
    val spaceXS = 8.dp

    /** 12 dp. */
    val spaceS = 12.dp

    /** 16 dp. */
    val spaceM = 16.dp

    /** 20 dp. */
    val spaceL = 20.dp

    /** 24 dp, also the size of a medium icon. */
    val spaceXL = 24.dp

    /** 32 dp. */
    val space2XL = 32.dp

    /** Corner radius of a dialog. */
    val radiusDialog = 16.dp

    /** Height of a one-line list item. */
    val listItemDefaultSize = 56.dp

    /** Size of an icon of the bottom navigation bar. */
    val iconBottomBarSize = 24.dp

    /** Width of a dialog on screens from 360 to 600 dp wide. */
    val ymAlertDialogWidth = 312.dp

    /** Width of a dialog as a fraction of the screen width, on other screens. */
    val ymAlertDialogWidthProportion = 0.5f

    /** Height of a popup dialog on screens at least 360 dp wide. */
    val ymAlertDialogHeight = 480.dp

    /** Height of a popup dialog as a fraction of the screen height, on narrower screens. */
    val ymAlertDialogHeightProportion = 0.7f

    /** Minimal height of a default primary headline. */
    val headlinePrimaryDefaultMinHeight = 56.dp

    /** Minimal height of a large primary headline. */
    val headlinePrimaryLargeMinHeight = 72.dp

    /** Minimal height of a small primary headline. */
    val headlinePrimarySmallMinHeight = 44.dp

    /** Minimal height of a default secondary headline. */
    val headlineSecondaryDefaultMinHeight = 48.dp

    /** Minimal height of a large secondary headline. */
    val headlineSecondaryLargeMinHeight = 64.dp

    /** Top padding of a large secondary headline. */
    val headlineSecondaryLargePaddingTop = 24.dp
}
