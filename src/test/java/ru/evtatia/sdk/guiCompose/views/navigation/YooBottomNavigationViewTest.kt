/*
 * Compose test that wires YooBottomNavigationView to a NavHost with two routes through one nav
 * controller. A tab tap is reported to the lambda, which records the item and navigates. The test
 * then expects the selected tab to follow the controller's new destination.
 */
package ru.evtatia.sdk.guiCompose.views.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.guiCompose.R

@RunWith(RobolectricTestRunner::class)
class YooBottomNavigationViewTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Each item's route matches a route declared in the NavHost below, so navigating to it
     * resolves.
     */
    private val items = listOf(
        BottomNavItem("servers", "Servers", R.drawable.ic_ok_m_vector),
        BottomNavItem("account", "Account", R.drawable.ic_close_m, hasBadge = true)
    )

    @Test
    fun tappedItemIsReportedAndSelectedAfterNavigation() {
        val taps = mutableListOf<BottomNavItem>()
        rule.setContent {
            val navController = rememberNavController()
            Column {
                // Starting at "servers" makes the first tab selected before any tap.
                NavHost(navController, startDestination = "servers") {
                    composable("servers") { Text("Servers screen") }
                    composable("account") { Text("Account screen") }
                }
                // The lambda both records the tapped item and navigates, so the selection checked
                // afterwards comes from the controller's new route.
                YooBottomNavigationView(navController, items) {
                    taps += it
                    navController.navigate(it.route)
                }
            }
        }
        // Tabs come back in the same order as items.
        val tabs = rule.onAllNodesWithTag("YooBottomNavigationView.item")
        tabs[0].assertIsSelected()

        tabs[1].performClick()

        // One tap gives exactly one report, carrying the second item.
        assertEquals(listOf(items[1]), taps)
        rule.onNodeWithText("Account screen").assertExists()
        tabs[1].assertIsSelected()
        tabs[0].assertIsNotSelected()
    }
}
