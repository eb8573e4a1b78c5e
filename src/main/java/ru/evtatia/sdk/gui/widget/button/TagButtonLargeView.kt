/*
 * A frame layout that holds a TagButtonView and a centred ProgressBar, both set up from the
 * ym_Button styled attributes in init. showProgress toggles which child is visible, so only one
 * shows at a time. Click listeners go to the inner button, and the enabled state is passed to both
 * children. The typed array is read only while init runs and is recycled at its end.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.supportLollipop
import ru.evtatia.sdk.gui.utils.extensions.tint

/**
 * ## Tag Button Large
 *
 * @attr ref ru.evtatia.sdk.gui.gui.R.styleable#ym_Button_ym_icon
 * @attr ref ru.evtatia.sdk.gui.gui.R.styleable#ym_Button_ym_text
 * @attr ref ru.evtatia.sdk.gui.gui.R.styleable#ym_Button_ym_enabled
 */
open class TagButtonLargeView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Built with null attrs and R.attr.ym_TagButtonLarge_Style, so only the text and icon read
     * from this view's ym_Button attributes reach it.
     */
    private val button: TagButtonView
    private val progress: ProgressBar

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ym_Button, defStyle, 0
        )

        // A background already set through XML or a style is kept; the tag button background is
        // used only when none is set.
        if (background == null) {
            background = getTagButtonBackground(context, { it })
        }

        // текст
        button = createButton(typedArray)
        // Both children must exist before isEnabled is set below, because the setEnabled override
        // writes to both fields.
        progress = createProgress(typedArray)

        addView(button)
        addView(progress, createProgressLayoutParams())

        isEnabled = typedArray.getBoolean(R.styleable.ym_Button_ym_enabled, true)
        // The view starts with the button shown and the progress hidden.
        showProgress(false)

        // Recycled last because createButton and createProgress read from it.
        typedArray.recycle()
    }

    /**
     * Текст кнопки
     */
    var text: CharSequence?
        get() = button.text
        set(value) {
            button.text = value
            // The button fills the frame, so setText alone keeps its width: it is measured anew.
            button.requestLayout()
        }

    /**
     * Иконка кнопки
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            // An icon from ym_icon is applied in createButton without setting this field, so the
            // getter returns null until a value is assigned here.
            updateIcon(button, value)
        }

    /**
     * Final so that subclasses cannot change how init adds the two children.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }

    final override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The frame itself gets no listener; clicks are handled by the inner button.
        button.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
        progress.isEnabled = enabled
    }

    /**
     * Задайте текст кнопки
     *
     * @param textRes ресурс текста.
     */
    fun setText(@StringRes textRes: Int) {
        text = context.resources.getText(textRes)
    }

    /**
     * Показать или скрыть индикатор загрузки вместо кнопки
     *
     * @param show показывать ли индикатор загрузки.
     */
    fun showProgress(show: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden child measured, so the frame keeps its size
        // during loading.
        progress.visibility = if (show) VISIBLE else INVISIBLE
        button.visibility = if (show) INVISIBLE else VISIBLE
    }

    private fun createButton(typedArray: TypedArray): TagButtonView {
        val tagButton = TagButtonView(context, null, R.attr.ym_TagButtonLarge_Style)
        val text = typedArray.getText(R.styleable.ym_Button_ym_text)
        if (text != null) {
            tagButton.text = text
        }
        // иконка в начале
        typedArray.getStyleableDrawable(tagButton.context, R.styleable.ym_Button_ym_icon)?.let { icon ->
            updateIcon(tagButton, icon)
        }
        return tagButton
    }

    private fun createProgress(typedArray: TypedArray): ProgressBar {
        val progressBar = ProgressBar(context)
        val progressColor = typedArray.getColor(
            R.styleable.ym_Button_ym_progress_color,
            ContextCompat.getColor(progressBar.context, R.color.color_type_inverse)
        )
        // On older versions the indeterminate drawable is tinted directly instead of through a
        // tint list.
        if (supportLollipop()) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
        } else {
            progressBar.indeterminateDrawable.tint(progressColor)
        }
        return progressBar
    }

    private fun createProgressLayoutParams(): LayoutParams {
        // A square of ym_spaceXL pixels on each side, centred in the frame.
        return LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.ym_spaceXL),
            context.resources.getDimensionPixelSize(R.dimen.ym_spaceXL),
            Gravity.CENTER
        )
    }

    private fun updateIcon(button: TagButtonView, icon: Drawable?) {
        // The icon goes in the left compound slot at its intrinsic size; null removes it.
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }
}
