package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.widget.ImageViewCompat

/**
 * Icon view that shows a vector icon tinted in one colour
 */
class IconVectorPrimaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr) {

    /**
     * Tints the icon, the one shown now and any set later, with [color]
     */
    fun setImageTintColor(color: ColorStateList) {
        ImageViewCompat.setImageTintList(this, color)
    }
}
