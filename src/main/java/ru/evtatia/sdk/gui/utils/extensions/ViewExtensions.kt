package ru.evtatia.sdk.gui.utils.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

/**
 * Draws a ripple of [color] over the view when it is pressed, bounded by the view.
 */
fun View.applyAppCompatRippleEffect(@ColorInt color: Int) {
    foreground = RippleDrawable(ColorStateList.valueOf(color), null, ColorDrawable(Color.WHITE))
}

/**
 * Size of the dimension [dimenRes] in whole pixels, as an offset.
 */
fun View.getDimensionPixelOffset(@DimenRes dimenRes: Int): Int =
    resources.getDimensionPixelOffset(dimenRes)

/**
 * Hides the view, so that it takes no space in the layout.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Shows the view.
 */
fun View.show() {
    visibility = View.VISIBLE
}
