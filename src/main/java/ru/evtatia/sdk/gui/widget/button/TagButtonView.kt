package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import ru.evtatia.sdk.gui.gui.R

/**
 * Button of a tag: text with an optional start icon, styled by the theme attribute
 * ym_TagButtonLarge_Style
 */
open class TagButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_TagButtonLarge_Style
) : AppCompatTextView(context, attrs, defStyleAttr)

/**
 * Default background of a tag button, passed through [transform]
 *
 * @param context context whose resources give the drawable.
 * @param transform change made to the drawable before it is returned.
 */
fun getTagButtonBackground(context: Context, transform: (Drawable) -> Drawable): Drawable =
    transform(AppCompatResources.getDrawable(context, R.drawable.gui_tag_button_background)!!)
