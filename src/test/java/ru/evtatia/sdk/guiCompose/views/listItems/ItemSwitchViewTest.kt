/*
 * One Compose test checking that a tap on the root of ItemSwitchView reaches its lambda while the
 * view is enabled and not after enabled turns false.
 */
package ru.evtatia.sdk.guiCompose.views.listItems

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchView

@RunWith(RobolectricTestRunner::class)
class ItemSwitchViewTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun reportsTapsOnlyWhileEnabled() {
        // enabled is state, so changing it recomposes the item; checked is a plain variable that
        // only the assertions read, and the composable keeps its initial false.
        var enabled by mutableStateOf(true)
        var checked = false
        rule.setContent {
            ItemSwitchView("Notifications", checked = checked, enabled = enabled, hasDivider = true) {
                checked = !checked
            }
        }

        rule.onNodeWithTag("ItemSwitch.root").performClick()
        assertEquals(true, checked)

        enabled = false
        rule.onNodeWithTag("ItemSwitch.root").performClick()
        // checked stays true, so the tap on the disabled item did not call the lambda.
        assertEquals(true, checked)
    }
}
