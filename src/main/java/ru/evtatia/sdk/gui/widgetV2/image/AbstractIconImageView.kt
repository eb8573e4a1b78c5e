package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Base of the icon views: an image view that shows one icon.
 */
abstract class AbstractIconImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Shows [drawable] as the icon
     */
    fun setImage(drawable: Drawable) {
        setImageDrawable(drawable)
    }
}
