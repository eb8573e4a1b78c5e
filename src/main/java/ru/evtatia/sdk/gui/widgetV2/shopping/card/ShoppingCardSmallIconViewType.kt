package ru.evtatia.sdk.gui.widgetV2.shopping.card

/**
 * Kind of icon view on a shopping card, in the order of the values of the attribute
 * ym_shopping_card_icon_type
 */
enum class ShoppingCardSmallIconViewType {
    /**
     * Icon tinted in one colour
     */
    PRIMARY,

    /**
     * Vector icon in its own colours
     */
    VECTOR
}
