/*
 * Compose tests for PopupDialog under Robolectric. Each test builds a PopupContent with a title, a
 * list of actions and action, hide and cancel buttons, then checks which nodes show and which
 * callbacks fire. Nodes are found by "PopupDialog." test tags or by their text. Every callback
 * appends a label to a list, so the final list checks both which handlers ran and in what order.
 * The fixed screen size makes the displayed and not-displayed assertions depend on the dialog's
 * layout at that size.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A phone screen in the range that gets the dialog's fixed theme size.
@Config(qualifiers = "w400dp-h800dp")
class PopupDialogTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun listContentShowsTitleAndItemsAndReportsEachClick() {
        val clicks = mutableListOf<String>()
        rule.setContent {
            PopupDialog(
                content = PopupContent(
                    title = "Choose a plan",
                    onTitleClick = { clicks += "title" },
                    actions = PopupContent.ListContent(
                        listOf(PopupContent.ListItem("No ads"), PopupContent.ListItem("All servers") { clicks += "item" })
                    ),
                    actionButton = PopupContent.ActionButton("Buy"),
                    hideButton = PopupContent.ActionButton("Later"),
                    cancelButton = PopupContent.CancelButton("Cancel") { clicks += "cancel" },
                ),
                onDismissRequest = { clicks += "dismiss" },
                onActionClick = { clicks += "action" },
                onHideClick = { clicks += "hide" },
                onCancelClick = { clicks += "onCancelClick" },
            )
        }
        // isDialog() matches the dialog window's root, so this checks that the popup really opens
        // as a dialog.
        rule.onNode(isDialog()).assertExists()
        rule.onNodeWithTag("PopupDialog.title").assertTextEquals("Choose a plan").performClick()
        val items = rule.onAllNodesWithTag("PopupDialog.listItemValue").assertCountEquals(2)
        // Everything shows without scrolling.
        items[0].assertTextEquals("No ads").assertIsDisplayed().performClick()
        items[1].assertTextEquals("All servers").assertIsDisplayed().performClick()
        rule.onNodeWithText("Buy").assertIsDisplayed().performClick()
        rule.onNodeWithText("Later").assertIsDisplayed().performClick()
        rule.onNodeWithTag("PopupDialog.cancelButton").assertTextEquals("Cancel").assertIsDisplayed().performClick()
        // The cancel button's own lambda runs before the dialog-level onCancelClick, and "dismiss"
        // is missing, so none of these taps called onDismissRequest.
        assertEquals(listOf("title", "item", "action", "hide", "cancel", "onCancelClick"), clicks)
    }

    @Test
    fun titleListContentShowsSubtitleOnlyWhereGivenAndButtonStatesHold() {
        val clicks = mutableListOf<String>()
        // One ColorPainter serves as the image of both items.
        val image = ColorPainter(Color.Red)
        rule.setContent {
            PopupDialog(
                content = PopupContent(
                    title = "Plans",
                    actions = PopupContent.TitleListContent(
                        listOf(
                            PopupContent.TitleListItem(
                                image, "Month", onTitleClick = { clicks += "month" },
                                subtitle = "Renews monthly", onSubtitleClick = { clicks += "subtitle" }
                            ),
                            PopupContent.TitleListItem(image, "Year"),
                        )
                    ),
                    actionButton = PopupContent.ActionButton("Buy", showProgress = true),
                    hideButton = PopupContent.ActionButton("Later", isEnabled = false),
                    cancelButton = PopupContent.CancelButton("Cancel"),
                ),
                onDismissRequest = {},
                onActionClick = { clicks += "action" },
                onHideClick = { clicks += "hide" },
            )
        }
        val titles = rule.onAllNodesWithTag("PopupDialog.titleListItemTitle").assertCountEquals(2)
        titles[0].assertTextEquals("Month").assertIsDisplayed().performClick()
        titles[1].assertTextEquals("Year")
        // Only "Month" was given a subtitle, so exactly one subtitle node exists; its tap reaches
        // onSubtitleClick apart from the title's handler.
        rule.onAllNodesWithTag("PopupDialog.titleListItemSubtitle").assertCountEquals(1)[0]
            .assertTextEquals("Renews monthly").assertIsDisplayed().performClick()
        // The action button shows its progress instead of its text; the disabled one takes no click.
        rule.onNodeWithText("Buy").assertDoesNotExist()
        // The progress tag sits inside the button, whose merged semantics hide child nodes from
        // the default tree, so the search uses the unmerged tree.
        rule.onNodeWithTag("PopupButton.progress", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Later").performClick()
        // "hide" is missing, so the tap on the disabled "Later" button was ignored.
        assertEquals(listOf("month", "subtitle"), clicks)
    }

    @Test
    fun aLongListScrollsWhileTheButtonsStayOnScreen() {
        rule.setContent {
            PopupDialog(
                content = PopupContent(
                    title = "Servers",
                    actions = PopupContent.ListContent(List(20) { PopupContent.ListItem("Server ${it + 1}") }),
                    actionButton = PopupContent.ActionButton("Buy"),
                    hideButton = PopupContent.ActionButton("Later"),
                    cancelButton = PopupContent.CancelButton("Cancel"),
                ),
                onDismissRequest = {},
            )
        }
        // The last item starts out of view and performScrollTo brings it in, so the list scrolls.
        rule.onNodeWithText("Server 20").assertIsNotDisplayed().performScrollTo().assertIsDisplayed()
        // The buttons are still displayed after scrolling, so they sit outside the scrolled list.
        rule.onNodeWithText("Buy").assertIsDisplayed()
        rule.onNodeWithText("Later").assertIsDisplayed()
        rule.onNodeWithTag("PopupDialog.cancelButton").assertIsDisplayed()
    }
}
