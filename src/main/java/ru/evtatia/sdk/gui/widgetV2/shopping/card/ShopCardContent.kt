/*
 * Builds a square shop card that shows either an icon view or a plain image, one at a time. Init
 * inflates the layout and applies the card tint and ripple. It then reads the styled attributes:
 * the icon type creates and attaches the icon view first, because both drawable setters use it,
 * and then icon and image are assigned in that order. Child views are found by id on each access.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyAppCompatRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getDimensionPixelOffset
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

/**
 * Card with [icon] or [image]
 */
class ShopCardContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    /**
     * Resolved by findViewById on each access, so it works only after init inflates the layout.
     */
    private val root: ConstraintLayout get() = findViewById(R.id.root)

    /**
     * Card background color
     */
    var backroundColor: Int? = null
        set(value) {
            field = value
            // Null is stored but leaves the current root background unchanged.
            value?.let {
                root.setBackgroundColor(it)
            }
        }

    /**
     * Icon on the card.
     * Can be represented by vector or by special icon that has large size
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            // A value hides the image view and shows the icon view; null hides only the icon view,
            // so the last non-null of icon and image stays visible.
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
            with(imageImageView) {
                // Touches iconImageView too, so it must not run before inflateIconImageView.
                value?.let {
                    setImageDrawable(it)
                    iconImageView.hide()
                    show()
                } ?: hide()
            }
        }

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
        // Must precede everything below, because root and the image view are looked up in this
        // layout.
        View.inflate(context, R.layout.view_shop_card_content, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardTint))
        applyAppCompatRippleEffect(ContextCompat.getColor(context, R.color.color_ripple))
        val a: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ym_ShoppingCard, defStyleAttr, 0)
        // All attribute reads happen inside obtainAttrs, since the array is recycled right after.
        obtainAttrs(a)
        a.recycle()
    }

    /**
     * Get attributes from [a]
     */
    private fun obtainAttrs(a: TypedArray) {
        inflateIconImageView(a.getInt(R.styleable.ym_ShoppingCard_ym_shopping_card_icon_type, 0))
        icon = a.getStyleableDrawable(context, R.styleable.ym_ShoppingCard_ym_shopping_card_icon)
        // Assigned after icon, so when both attributes are given the image is the one shown.
        image =
            a.getStyleableDrawable(context, R.styleable.ym_ShoppingCard_ym_shopping_card_image)
    }

    /**
     * Inflate icon image view by type [iconType]
     */
    private fun inflateIconImageView(iconType: Int) {
        // The attribute int is compared with enum ordinals, so its XML values must follow the
        // declaration order of ShoppingCardSmallIconViewType.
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
        // The icon fills the root, inset by ym_space2XS left and right and by ym_spaceM top and
        // bottom.
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                getDimensionPixelOffset(R.dimen.ym_space2XS),
                getDimensionPixelOffset(R.dimen.ym_spaceM),
                getDimensionPixelOffset(R.dimen.ym_space2XS),
                getDimensionPixelOffset(R.dimen.ym_spaceM)
            )
            iconImageView.layoutParams = this
            iconImageView.requestLayout()
        }
    }

    /**
     * Adapt measure for square shape
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height reuses the width spec; for example, an exact width of 120 px yields a 120 by 120
        // px card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
