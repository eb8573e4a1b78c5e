/*
 * Compose tests for TextInputView, which is driven by the text state and writes edits back through
 * its onTextChange lambda. They check that typing reaches the state, that the clear action appears
 * only when the field is focused and holds text, that actionOptions replace that action, and that
 * the error text depends on the enabled flag.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextInputViewTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Backing the text with mutableStateOf makes each write from onTextChange recompose the field
     * with the new value, as hoisted state would.
     */
    private var text by mutableStateOf("")

    private fun field() = rule.onNodeWithTag("TextInputView.field")

    private fun action() = rule.onNodeWithTag("TextInputView.action")

    @Test
    fun typedTextReachesOnTextChange() {
        rule.setContent { TextInputView(text, { text = it }, label = "Name") }

        field().performTextInput("Anna")

        assertEquals("Anna", text)
        field().assertTextEquals("Anna")
    }

    @Test
    fun clearActionShowsOnlyFocusedWithTextAndClears() {
        // The text is set before setContent, so the first composition already holds "Anna".
        text = "Anna"
        rule.setContent { TextInputView(text, { text = it }) }
        // The field holds text but is not focused, so no clear action shows yet.
        action().assertDoesNotExist()

        // Clicking the field gives it focus, which makes the clear action appear.
        field().performClick()
        action().assertExists().performClick()

        assertEquals("", text)
        // Clearing empties the text, so the action disappears again.
        action().assertDoesNotExist()
    }

    @Test
    fun actionOptionsReplaceClearAction() {
        var taps = 0
        text = "Anna"
        rule.setContent {
            // A predicate that always returns true keeps the custom action shown, and a tap runs
            // its lambda instead of clearing the text.
            TextInputView(text, { text = it }, actionOptions = ActionOptions(predicate = { true }) { taps++ })
        }

        action().performClick()

        assertEquals(1, taps)
        assertEquals("Anna", text)
    }

    @Test
    fun errorShowsOnlyWhenEnabled() {
        var enabled by mutableStateOf(true)
        rule.setContent { TextInputView(text, { text = it }, error = "Required", enabled = enabled) }
        rule.onNodeWithTag("TextInputView.error").assertTextEquals("Required")

        enabled = false

        // When disabled, the error node still exists but its text is empty.
        rule.onNodeWithTag("TextInputView.error").assertTextEquals("")
    }
}
