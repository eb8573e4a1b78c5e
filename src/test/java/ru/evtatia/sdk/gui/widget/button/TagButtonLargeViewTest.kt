/*
 * Robolectric tests for TagButtonLargeView, whose first child is a TextView button and whose
 * second is a ProgressBar. The tests build the view either from an attribute set or from code,
 * always under the SDK theme. They read the two children through the button and progress extension
 * properties and check text, icon, enabled state, tint, visibility, width and background. Tests
 * that tap or lay out the view first attach it to a Robolectric activity and idle the main looper,
 * so measuring and layout have run before anything is asserted.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.gui.gui.R

@RunWith(RobolectricTestRunner::class)
class TagButtonLargeViewTest {

    /**
     * Wrapping the application in gui_Theme lets the style-based colours asserted below resolve as
     * they do in the SDK; with the bare application context those theme lookups would not give
     * these values.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.gui_Theme)

    /**
     * Both properties rely on child order, with index 0 the TextView and index 1 the ProgressBar;
     * if the view reorders its children, these casts throw ClassCastException.
     */
    private val TagButtonLargeView.button get() = getChildAt(0) as TextView
    private val TagButtonLargeView.progress get() = getChildAt(1) as ProgressBar

    /** Taps the centre of the view, as a finger would; the view must be on screen. */
    private fun TagButtonLargeView.tap() {
        // The first idle runs pending layout so the touch lands on a measured view; the second
        // runs work posted during dispatch, since Android's View posts the click on ACTION_UP when
        // it can.
        shadowOf(Looper.getMainLooper()).idle()
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one down time and event time, so the pair is an instant press;
            // (150, 60) is the middle of the 300 by 120 size used in the click test.
            val event = MotionEvent.obtain(time, time, action, 150f, 60f, 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `from XML it shows text, icon and disabled state under the SDK theme`() {
        // Values are raw strings, as XML would give them, so the view itself must parse "false"
        // and the colour string "#FF0000".
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ym_text, "Gifts")
            .addAttribute(R.attr.ym_icon, "@drawable/abc_ic_clear_material")
            .addAttribute(R.attr.ym_enabled, "false")
            .addAttribute(R.attr.ym_progress_color, "#FF0000")
            .build()

        val view = TagButtonLargeView(context, attrs)

        assertEquals("Gifts", view.button.text.toString())
        // Index 0 of compoundDrawables is the left drawable, so the icon sits to the left of the
        // text.
        assertNotNull(view.button.compoundDrawables[0])
        assertFalse(view.isEnabled)
        // Disabling the outer view through the attribute also disables both children, as the next
        // line checks for the ProgressBar.
        assertFalse(view.button.isEnabled)
        assertFalse(view.progress.isEnabled)
        // The inner button's look comes from ym_TagButtonLarge_Style and follows its state.
        assertEquals(
            ContextCompat.getColor(context, R.color.gui_tag_button_text_disabled),
            view.button.currentTextColor
        )
        // The progress colour attribute becomes the ProgressBar's indeterminate tint, so "#FF0000"
        // reads back as Color.RED.
        assertEquals(Color.RED, view.progress.indeterminateTintList!!.defaultColor)
        assertEquals(View.VISIBLE, view.button.visibility)
        // INVISIBLE rather than GONE keeps the progress bar's space in layout while it is hidden.
        assertEquals(View.INVISIBLE, view.progress.visibility)
    }

    @Test
    fun `from code a tap reaches the listener until progress shows or the view is disabled`() {
        val view = TagButtonLargeView(context)
        // Fixed 300 by 120 layout params give the view the size that tap() aims at the middle of.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContentView(view, ViewGroup.LayoutParams(300, 120))
        view.setText(android.R.string.ok)
        // A ColorDrawable has no intrinsic size, so the 8 by 8 bounds give the icon a size of its
        // own.
        view.icon = ColorDrawable(Color.BLUE).apply { setBounds(0, 0, 8, 8) }
        var clicks = 0
        view.setOnClickListener { clicks++ }

        view.tap()
        assertEquals(1, clicks)
        assertEquals(context.getString(android.R.string.ok), view.text.toString())
        assertTrue(view.button.compoundDrawables[0] is ColorDrawable)
        // With no progress colour given, the tint falls back to color_type_inverse.
        assertEquals(
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_type_inverse)),
            view.progress.indeterminateTintList
        )

        // While progress shows, the button is invisible and the tap below does not reach the
        // listener, so clicks stays at 1.
        view.showProgress(true)
        assertEquals(View.INVISIBLE, view.button.visibility)
        assertEquals(View.VISIBLE, view.progress.visibility)
        view.tap()
        assertEquals(1, clicks)

        // Progress is hidden again first, so the last tap shows that disabling alone blocks the
        // click.
        view.showProgress(false)
        view.isEnabled = false
        assertFalse(view.button.isEnabled)
        assertFalse(view.progress.isEnabled)
        view.tap()
        assertEquals(1, clicks)
    }

    @Test
    fun `a wrap_content button laid out follows a new text's width both ways`() {
        val view = TagButtonLargeView(context)
        view.text = "Pay by card"
        val row = LinearLayout(context)
        // wrap_content inside a LinearLayout lets the view's width follow its measured content.
        row.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContentView(row)
        // Idling runs the layout pass; without it, width would still be 0.
        shadowOf(Looper.getMainLooper()).idle()
        val shortWidth = view.width

        view.text = "Pay by card or wallet"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.width > shortWidth)
        assertEquals(0, view.button.layout.getEllipsisCount(0))

        view.setText(android.R.string.ok)
        shadowOf(Looper.getMainLooper()).idle()
        // A text shorter than the first one gives a narrower view, so re-measuring works in both
        // directions.
        assertTrue(view.width < shortWidth)
    }

    @Test
    fun `a background from XML wins over the default one, which follows the enabled state`() {
        val plain = TagButtonLargeView(context)
        // Drawable.current returns the drawable picked for the present state, so a different
        // object after disabling shows that the default background switches with the enabled
        // state.
        val enabledState = plain.background.current
        plain.isEnabled = false
        assertTrue(plain.background.current !== enabledState)

        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "#00FF00")
            .build()
        // A colour string for android:background becomes a ColorDrawable that replaces the default
        // background.
        assertEquals(Color.GREEN, (TagButtonLargeView(context, attrs).background as ColorDrawable).color)
    }
}
