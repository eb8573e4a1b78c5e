/*
 * Robolectric tests for ShoppingCardSmall and ShopCardContent, both reached through CardView
 * extensions that find the icon and image views inside the inflated layout. They check how title,
 * icon, icon type and image attributes are applied and that icon and image are never visible
 * together. They also check that the icon type picks the icon view's class and tint, and that the
 * small card measures as tall as it is wide.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

@RunWith(RobolectricTestRunner::class)
class ShoppingCardSmallTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.gui_Theme)

    /**
     * The icon view has no id here, so it is taken as the last child of the root ConstraintLayout;
     * adding a child after it in the layout would make this return the wrong view.
     */
    private val CardView.iconView: ImageView
        get() = findViewById<ConstraintLayout>(R.id.root)!!.let { it.getChildAt(it.childCount - 1) as ImageView }
    private val CardView.imageView: ImageView get() = findViewById<ImageView>(R.id.shopping_card_image)!!

    @Test
    fun `from XML the card shows its title and tinted icon and measures square`() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ym_shopping_card_title, "Gifts")
            .addAttribute(R.attr.ym_shopping_card_icon, "@drawable/abc_ic_clear_material")
            .addAttribute(R.attr.ym_shopping_card_icon_type, "primary")
            .build()

        val card = ShoppingCardSmall(context, attrs)

        assertEquals("Gifts", card.findViewById<TextView>(R.id.shopping_card_title)!!.text.toString())
        // The "primary" icon type makes the card create an IconVectorPrimaryView, which is tinted
        // with color_type_inverse.
        assertTrue(card.iconView is IconVectorPrimaryView)
        assertEquals(View.VISIBLE, card.iconView.visibility)
        assertNotNull(card.iconView.drawable)
        assertEquals(
            ContextCompat.getColor(context, R.color.color_type_inverse),
            card.iconView.imageTintList!!.defaultColor
        )
        // With no image attribute, the image view stays GONE.
        assertEquals(View.GONE, card.imageView.visibility)
        assertEquals(
            ContextCompat.getColor(context, R.color.gui_card_tint),
            card.cardBackgroundColor.defaultColor
        )

        // Width is fixed at 120 and height is left unspecified, so a measured height of 120 shows
        // that the card sets its height from its width.
        card.measure(
            View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertEquals(120, card.measuredHeight)
    }

    @Test
    fun `from code an image hides the icon and an icon hides the image`() {
        val card = ShoppingCardSmall(context)
        card.title = "Tea"
        card.icon = ColorDrawable(Color.RED)
        card.image = ColorDrawable(Color.BLUE)

        assertEquals("Tea", card.title.toString())
        // The image was set after the icon, so the image shows and the icon is hidden: the last
        // one set wins.
        assertEquals(View.GONE, card.iconView.visibility)
        assertEquals(View.VISIBLE, card.imageView.visibility)

        // Setting an icon again turns the visibility around, hiding the image.
        card.icon = ColorDrawable(Color.RED)
        assertEquals(View.VISIBLE, card.iconView.visibility)
        assertEquals(View.GONE, card.imageView.visibility)

        // A null icon hides the icon view instead of showing an empty one.
        card.icon = null
        assertEquals(View.GONE, card.iconView.visibility)
    }

    @Test
    fun `ShopCardContent takes a vector icon untinted, lets the image win and sets its background`() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ym_shopping_card_icon_type, "vector")
            .addAttribute(R.attr.ym_shopping_card_icon, "@drawable/abc_ic_clear_material")
            .addAttribute(R.attr.ym_shopping_card_image, "@drawable/gui_tag_button_background")
            .build()

        val card = ShopCardContent(context, attrs)

        // The "vector" type gives a plain IconVectorView with no tint, so imageTintList stays
        // null.
        assertTrue(card.iconView is IconVectorView)
        assertNull(card.iconView.imageTintList)
        // When the attributes give both an icon and an image, the image wins and the icon is GONE.
        assertEquals(View.GONE, card.iconView.visibility)
        assertEquals(View.VISIBLE, card.imageView.visibility)

        // backroundColor paints the inner root layout with a ColorDrawable, not the CardView's own
        // background.
        card.backroundColor = Color.YELLOW
        assertEquals(Color.YELLOW, (card.findViewById<View>(R.id.root)!!.background as ColorDrawable).color)
    }
}
