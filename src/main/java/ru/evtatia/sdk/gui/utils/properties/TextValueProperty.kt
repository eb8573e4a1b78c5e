package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Text of the [TextView] that [textView] gives for the owner [T]: reading returns its text,
 * writing sets it.
 */
class TextValueProperty<T>(private val textView: T.() -> TextView) :
    ReadWriteProperty<T, CharSequence?> {

    override fun getValue(thisRef: T, property: KProperty<*>): CharSequence? =
        thisRef.textView().text

    override fun setValue(thisRef: T, property: KProperty<*>, value: CharSequence?) {
        thisRef.textView().text = value
    }
}
