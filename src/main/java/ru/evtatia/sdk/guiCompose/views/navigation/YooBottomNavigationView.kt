package ru.evtatia.sdk.guiCompose.views.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A BottomNavigationView that automatically highlights the current destination and enable navigation.
 *
 * @param navController The NavController used for navigation.
 * @param items The list of BottomNavItems to be displayed in the BottomNavigationView.
 * @param modifier The Modifier to be applied to the BottomNavigationView composable.
 * @param backgroundColor background color for bar. Default - YooTheme.colors.theme.tintBg.
 * @param alwaysShowLabel True - labels of bar items shows always, otherwise selected item only. Default true.
 * @param onItemClick The action to be performed on click event.
 *
 */
@Composable
fun YooBottomNavigationView(
    navController: NavController,
    items: List<BottomNavItem>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    alwaysShowLabel: Boolean = true,
    onItemClick: (BottomNavItem) -> Unit
) {
    // Reading this state recomposes the bar after each navigation, so the highlight follows the
    // current destination.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = YooTheme.colors.theme.tintGhost
    ) {
        items.forEach { item ->
            val selected = item.route == navBackStackEntry?.destination?.route
            // Keying on onItemClick and item keeps the same lambda across recompositions, so an
            // unchanged item is not handed a new onClick. A new callback or item makes a new
            // lambda.
            val itemClick = remember(onItemClick, item) { { onItemClick(item) } }

            BottomNavigationItem(
                selected = selected,
                onClick = itemClick,
                icon = { TabIcon(item) },
                selectedContentColor = YooTheme.colors.theme.tint,
                alwaysShowLabel = alwaysShowLabel,
                unselectedContentColor = YooTheme.colors.background.iconBar,
                label = { Text(text = item.text) },
                modifier = Modifier.testTag("YooBottomNavigationView.item")
            )
        }
    }
}

@Composable
internal fun TabIcon(item: BottomNavItem) {
    // The box matches the icon size so TopEnd lines up with the icon's corner.
    Box(modifier = Modifier.size(YooTheme.dimens.iconBottomBarSize)) {
        Icon(
            painter = painterResource(item.imageId),
            contentDescription = item.text,
            modifier = Modifier.size(YooTheme.dimens.iconBottomBarSize)
        )
        if (item.hasBadge) {
            Spacer(
                modifier = Modifier
                    .size(YooTheme.dimens.spaceXS)
                    .align(Alignment.TopEnd)
                    .offset(x = YooTheme.dimens.space2XS, y = -YooTheme.dimens.space2XS)
                    .background(YooTheme.colors.background.alert, CircleShape)
            )
        }
    }
}
