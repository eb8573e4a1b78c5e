package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Drawable of the attribute at [index], or null when the attribute is not set.
 * A drawable resource goes through AppCompat, so vector drawables load on every platform.
 */
fun TypedArray.getStyleableDrawable(context: Context, @StyleableRes index: Int): Drawable? {
    val resId = getResourceId(index, 0)
    return if (resId != 0) AppCompatResources.getDrawable(context, resId) else getDrawable(index)
}

/**
 * Whether the platform is Lollipop or newer.
 */
fun supportLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

/**
 * Tints the drawable with [color].
 */
fun Drawable.tint(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}

/**
 * Colour that the theme sets for the attribute [attrRes].
 *
 * @throws IllegalArgumentException when the theme does not set it.
 */
@ColorInt
fun Context.getThemedColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    require(theme.resolveAttribute(attrRes, value, true)) {
        "The theme sets no ${resources.getResourceName(attrRes)}"
    }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
