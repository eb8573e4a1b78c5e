package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.ui.graphics.painter.Painter

/**
 * What a [PopupDialog] shows: a [title], optional [actions] under it, the [actionButton], an
 * optional [hideButton] and the [cancelButton] text.
 *
 * Texts are [CharSequence]s: an [androidx.compose.ui.text.AnnotatedString] keeps its styles, and
 * every click handler gets the index of the character that was tapped.
 *
 * @param [title] title of the dialog
 * @param [onTitleClick] handler of a tap on the title (optional)
 * @param [actions] content under the title: [ListContent], [TitleListContent] or null for none
 * @param [actionButton] the primary button, its clicks go to `onActionClick` of [PopupDialog]
 * @param [hideButton] the secondary button, its clicks go to `onHideClick` of [PopupDialog] (optional)
 * @param [cancelButton] the cancel text under the buttons
 */
data class PopupContent(
    val title: CharSequence,
    val onTitleClick: ((Int) -> Unit)? = null,
    val actions: Actions? = null,
    val actionButton: ActionButton,
    val hideButton: ActionButton? = null,
    val cancelButton: CancelButton,
) {

    /**
     * Content shown under the title of a [PopupDialog].
     */
    sealed interface Actions

    /**
     * A list of texts, each with the same check icon.
     */
    data class ListContent(val list: List<ListItem>) : Actions

    /**
     * A text of [ListContent] and the handler of a tap on it (optional).
     */
    data class ListItem(
        val value: CharSequence,
        val onClick: ((Int) -> Unit)? = null,
    )

    /**
     * A list of titles with an image each and an optional subtitle.
     */
    data class TitleListContent(val list: List<TitleListItem>) : Actions

    /**
     * An item of [TitleListContent]: [image] tinted with the theme tint, [title] and an optional
     * [subtitle] under it, each text with the handler of a tap on it (optional).
     */
    data class TitleListItem(
        val image: Painter,
        val title: CharSequence,
        val onTitleClick: ((Int) -> Unit)? = null,
        val subtitle: CharSequence? = null,
        val onSubtitleClick: ((Int) -> Unit)? = null,
    )

    /**
     * A button of [PopupDialog]: its [text], an optional [icon] before it, whether it takes clicks
     * ([isEnabled]) and whether it shows a progress indicator instead of its content ([showProgress]).
     */
    data class ActionButton(
        val text: String,
        val icon: Painter? = null,
        val isEnabled: Boolean = true,
        val showProgress: Boolean = false,
    )

    /**
     * The cancel text of [PopupDialog] and the handler of a tap on it (optional).
     */
    data class CancelButton(
        val title: CharSequence,
        val onClick: ((Int) -> Unit)? = null,
    )
}
