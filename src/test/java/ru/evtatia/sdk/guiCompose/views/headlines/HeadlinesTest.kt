/*
 * Compose tests for headline composables in default, large and small sizes, each showing "Title"
 * with an optional right element tagged ACTION, ICON or TAG. checkRightElements shows one variant
 * after another in a single content slot by assigning the view state, taps the right element and
 * checks the shared click count. checkLinks then reuses that slot for the link variants, so it
 * must run after checkRightElements has called setContent. The last test checks that empty or null
 * inputs leave out the right element.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The three tags name the right-hand element in each headline variant, and the tests find that
 * element through them.
 */
private const val ACTION = "Headline.action"
private const val ICON = "Headline.icon"
private const val TAG = "Headline.tag"

@RunWith(RobolectricTestRunner::class)
class HeadlinesTest {
    @get:Rule
    val rule = createComposeRule()

    private val icon = ColorPainter(Color.Red)
    /**
     * The click count is shared by both helpers and is never reset between them, so checkLinks
     * compares it against a saved value.
     */
    private var clicks = 0
    /**
     * The compose rule takes setContent only once per test, so content is swapped by assigning
     * this state, which recomposes the slot.
     */
    private var view by mutableStateOf<@Composable () -> Unit>({})

    /**
     * v pairs a tag with a composable so each call can pass the view as a trailing lambda that
     * receives onClick.
     */
    private fun v(tag: String, show: @Composable (onClick: () -> Unit) -> Unit) = tag to show

    /** Shows each view in turn: "Title" and its tagged right element are shown, a tap on that reaches onClick. */
    private fun checkRightElements(vararg views: Pair<String, @Composable (() -> Unit) -> Unit>) {
        // The content only reads view, so each later assignment recomposes it without a second
        // setContent call.
        rule.setContent { view() }
        views.forEachIndexed { i, (tag, show) ->
            view = { show { clicks++ } }
            rule.onNodeWithText("Title").assertIsDisplayed()
            rule.onNodeWithTag(tag).assertIsDisplayed().performClick()
            // Icon elements have no text, so only action and tag elements are checked for "Go".
            if (tag != ICON) rule.onNodeWithTag(tag).assertTextEquals("Go")
            // The message names the index of the failing variant.
            assertEquals("view $i", i + 1, clicks)
        }
    }

    /** The link view reports a tap on its text; the link tag view reports text and tag taps apart. */
    private fun checkLinks(link: @Composable (() -> Unit) -> Unit, linkTag: @Composable (() -> Unit, () -> Unit) -> Unit) {
        var links = 0
        // No setContent happens here, so the slot created by checkRightElements must already be
        // composed.
        view = { link { links++ } }
        // The link variant reports a tap on the title text itself.
        rule.onNodeWithText("Title").performClick()
        assertEquals(1, links)
        // The count is saved so only the tag tap below is measured against it.
        val before = clicks
        view = { linkTag({ links++ }, { clicks++ }) }
        rule.onNodeWithTag(TAG).assertTextEquals("Go").performClick()
        rule.onNodeWithText("Title").performClick()
        assertEquals(2, links)
        // links at 2 and clicks up by exactly 1 show that the tag tap went to onTagClick and the
        // title tap to onLinkClick.
        assertEquals(before + 1, clicks)
    }

    @Test
    fun defaultHeadlinesShowAndReportTheirRightElement() {
        checkRightElements(
            v(ACTION) { HeadlinePrimaryActionView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlinePrimaryIconView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlinePrimaryActionInverseView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlinePrimaryIconInverseView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlineSecondaryActionView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlineSecondaryIconView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlineSecondaryActionInverseView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlineSecondaryIconInverseView("Title", painter = icon, onClick = it) },
        )
        checkLinks(
            { HeadlinePrimaryLinkView("Title", onClick = it) },
            { link, tag -> HeadlinePrimaryLinkTagView("Title", value = "Go", onLinkClick = link, onTagClick = tag) },
        )
    }

    @Test
    fun largeHeadlinesShowAndReportTheirRightElement() {
        checkRightElements(
            v(ACTION) { HeadlinePrimaryActionLargeView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlinePrimaryIconLargeView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlinePrimaryActionInverseLargeView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlinePrimaryIconInverseLargeView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlineSecondaryActionLargeView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlineSecondaryIconLargeView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlineSecondaryActionInverseLargeView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlineSecondaryIconInverseLargeView("Title", painter = icon, onClick = it) },
        )
        checkLinks(
            { HeadlinePrimaryLinkLargeView("Title", onClick = it) },
            { link, tag -> HeadlinePrimaryLinkTagLargeView("Title", value = "Go", onLinkClick = link, onTagClick = tag) },
        )
    }

    @Test
    fun smallHeadlinesShowAndReportTheirRightElement() {
        // The small set has only primary variants and no link variants, so checkLinks is not
        // called.
        checkRightElements(
            v(ACTION) { HeadlinePrimaryActionSmallView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlinePrimaryIconSmallView("Title", painter = icon, onClick = it) },
            v(ACTION) { HeadlinePrimaryActionInverseSmallView("Title", action = "Go", onClick = it) },
            v(ICON) { HeadlinePrimaryIconInverseSmallView("Title", painter = icon, onClick = it) },
        )
    }

    @Test
    fun emptyActionNullPainterAndEmptyValueShowNoRightElement() {
        rule.setContent {
            // All four headlines share one Column; each lacks its right element through an empty
            // action, a null action, a null painter or an empty value.
            Column {
                HeadlinePrimaryActionView("A", action = "")
                HeadlineSecondaryActionLargeView("B", action = null)
                HeadlinePrimaryIconSmallView("C", painter = null)
                HeadlinePrimaryLinkTagLargeView("D", value = "")
            }
        }
        listOf("A", "B", "C", "D").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        // No node carries any of the three tags, so none of the four rendered a right element.
        listOf(ACTION, ICON, TAG).forEach { rule.onAllNodesWithTag(it).assertCountEquals(0) }
    }
}
