package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * Base of the small shopping cards: a card whose background colour is set with
 * [setCardBackgroundColor]
 */
open class ShoppingCardBaseSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
