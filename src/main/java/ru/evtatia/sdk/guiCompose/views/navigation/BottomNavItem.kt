package ru.evtatia.sdk.guiCompose.views.navigation

/**
 * An item of a [YooBottomNavigationView].
 *
 * @param route the NavController route of the destination; the item is selected while it is
 * the current one.
 * @param text the label, also the icon's content description.
 * @param imageId the drawable of the icon.
 * @param hasBadge true to show a badge dot on the icon.
 */
data class BottomNavItem(
    val route: String,
    val text: String,
    val imageId: Int,
    val hasBadge: Boolean = false
)
