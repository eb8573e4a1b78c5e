/*
 * Builds a square shopping card with a title, an optional image and an icon view pinned to its
 * bottom-end corner. Init inflates the layout and applies the card tint and ripple. It then reads
 * the styled attributes: the icon type creates and attaches the icon view first, and then title,
 * icon and image are assigned in that order. The icon and image setters keep the two views from
 * showing together.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyAppCompatRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getDimensionPixelOffset
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.utils.properties.TextValueProperty
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

/**
 * Card with [title], [icon] and the bottom part
 */
class ShoppingCardSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    /**
     * Found by id on every access; valid only once init has inflated the layout.
     */
    private val root: ConstraintLayout get() = findViewById(R.id.root)

    /**
     * Title of the card
     */
    var title: CharSequence? by TextValueProperty<ShoppingCardSmall> { titleTextView }

    /**
     * Icon on the card.
     * Can be represented by vector or by special icon that has large size
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            // Non-null hides the image view and shows the icon view; null hides the icon view
            // alone, leaving the image view as it was.
            with(iconImageView) {
                value?.let {
                    setImage(it)
                    imageImageView.hide()
                    show()
                } ?: hide()
            }
        }

    /**
     * Image on card
     */
    var image: Drawable? = null
        set(value) {
            field = value
            // Non-null also hides iconImageView, so this setter depends on the icon view having
            // been created.
            with(imageImageView) {
                value?.let {
                    setImageDrawable(it)
                    iconImageView.hide()
                    show()
                } ?: hide()
            }
        }

    /**
     * Title text view on the card
     */
    private val titleTextView: TextView get() = findViewById(R.id.shopping_card_title)

    /**
     * Image on card view
     */
    private val imageImageView: ImageView get() = findViewById(R.id.shopping_card_image)

    /**
     * Image view inflated by type
     * It can be [IconVectorPrimaryView] or [IconVectorView]
     */
    private lateinit var iconImageView: AbstractIconImageView

    init {
        // Comes first because root, the title and the image view are all looked up in this layout.
        View.inflate(context, R.layout.view_shopping_card_small, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardTint))
        applyAppCompatRippleEffect(ContextCompat.getColor(context, R.color.color_ripple))
        val a: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ym_ShoppingCard, defStyleAttr, 0)
        obtainAttrs(a)
        // Recycling ends access to the array, so obtainAttrs must finish all reads beforehand.
        a.recycle()
    }

    /**
     * Get attributes from [a]
     */
    private fun obtainAttrs(a: TypedArray) {
        inflateIconImageView(a.getInt(R.styleable.ym_ShoppingCard_ym_shopping_card_icon_type, 0))
        // getString yields null when the attribute is absent.
        title = a.getString(R.styleable.ym_ShoppingCard_ym_shopping_card_title)
        icon = a.getStyleableDrawable(context, R.styleable.ym_ShoppingCard_ym_shopping_card_icon)
        // Set last, so if both drawables are given the image remains visible and the icon hidden.
        image =
            a.getStyleableDrawable(context, R.styleable.ym_ShoppingCard_ym_shopping_card_image)
    }

    /**
     * Inflate icon image view by type [iconType]
     */
    private fun inflateIconImageView(iconType: Int) {
        // Matched against enum ordinals, so the attribute's XML values must follow the enum's
        // declaration order; the primary variant also gets a fixed inverse-type tint.
        when (iconType) {
            ShoppingCardSmallIconViewType.PRIMARY.ordinal -> {
                iconImageView = IconVectorPrimaryView(context).apply {
                    setImageTintColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.color_type_inverse)
                        )
                    )
                }
            }
            ShoppingCardSmallIconViewType.VECTOR.ordinal -> {
                iconImageView = IconVectorView(context)
            }
        }
        root.addView(iconImageView)
        // The icon gets a fixed image_size square and equal margins of
        // shopping_card_small_padding, and it is constrained to the root's bottom and end edges.
        ConstraintLayout.LayoutParams(
            getDimensionPixelOffset(R.dimen.image_size),
            getDimensionPixelOffset(R.dimen.image_size)
        ).apply {
            val padding = getDimensionPixelOffset(R.dimen.shopping_card_small_padding)
            setMargins(padding, padding, padding, padding)
            bottomToBottom = root.id
            endToEnd = root.id
            iconImageView.layoutParams = this
            iconImageView.requestLayout()
        }
    }

    /**
     * Adapt measure for square shape
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for height too, so an exact width of 96 px also fixes the
        // height at 96 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
