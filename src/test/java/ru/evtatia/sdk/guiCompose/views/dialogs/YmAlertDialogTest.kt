/*
 * Compose tests for YmAlertDialog that record every callback into the shared calls list and check
 * its exact contents. One test shows that each of the two buttons runs its own handler and then
 * onDismissRequest. The other shows that the alert flag moves the positive text to a differently
 * tagged button, and that empty or missing texts leave their nodes out.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YmAlertDialogTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * JUnit creates a new test-class instance for each test, so this list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun negativeAndPositiveActionsRunTheirHandlerThenDismiss() {
        rule.setContent {
            YmAlertDialog(
                title = "Disconnect?",
                text = "The VPN stops.",
                actionPositiveText = "Yes",
                actionNegativeText = "No",
                onPositiveClick = { calls += "positive" },
                onNegativeClick = { calls += "negative" },
                onDismissRequest = { calls += "dismiss" },
            )
        }
        rule.onNodeWithTag("YmAlertDialog.title").assertTextEquals("Disconnect?")
        rule.onNodeWithTag("YmAlertDialog.text").assertTextEquals("The VPN stops.")
        // Without isPositiveActionAlert, only the plain positive button exists and the
        // alert-tagged one does not.
        rule.onNodeWithTag("YmAlertDialog.actionPositiveAlert").assertDoesNotExist()
        rule.onNodeWithTag("YmAlertDialog.actionNegative").assertTextEquals("No").performClick()
        rule.onNodeWithTag("YmAlertDialog.actionPositive").assertTextEquals("Yes").performClick()
        // Each tap yields its handler's label followed by "dismiss", so the buttons call their
        // handler before onDismissRequest.
        assertEquals(listOf("negative", "dismiss", "positive", "dismiss"), calls)
    }

    @Test
    fun alertActionReplacesPositiveAndEmptyTextsAreLeftOut() {
        rule.setContent {
            YmAlertDialog(
                modifier = Modifier.testTag("app.dialog"),
                title = "",
                actionPositiveText = "Delete",
                isPositiveActionAlert = true,
                onPositiveClick = { calls += "positive" },
                onDismissRequest = { calls += "dismiss" },
            )
        }
        // The caller's modifier is the dialog's alone, not its buttons' too.
        rule.onAllNodesWithTag("app.dialog").assertCountEquals(1)
        // An empty title removes the title node, and omitted text and negative text remove theirs.
        rule.onNodeWithTag("YmAlertDialog.title").assertDoesNotExist()
        rule.onNodeWithTag("YmAlertDialog.text").assertDoesNotExist()
        rule.onNodeWithTag("YmAlertDialog.actionNegative").assertDoesNotExist()
        rule.onNodeWithTag("YmAlertDialog.actionPositive").assertDoesNotExist()
        // With the alert flag set, the positive text appears under actionPositiveAlert instead of
        // actionPositive.
        rule.onNodeWithTag("YmAlertDialog.actionPositiveAlert").assertTextEquals("Delete").performClick()
        assertEquals(listOf("positive", "dismiss"), calls)
    }
}
