/*
 * Holds the visual settings for a template element, decoded from JSON by kotlinx.serialization,
 * where each snake_case key maps through its @SerialName to one nullable property. Every property
 * defaults to null, so a key missing from the input leaves that setting unset rather than failing
 * decoding, and readers must treat null as not specified.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class and every property are open, so subclasses can override single settings; a new
 * instance starts with all settings null.
 */
@Serializable
open class Style {

    @SerialName("background_color")
    open var backgroundColor: String? = null

    @SerialName("background_gradient")
    open var backgroundGradient: BackgroundGradient? = null

    /**
     * Border gradients reuse the BackgroundGradient type, so both gradients decode from the same
     * JSON shape.
     */
    @SerialName("border_gradient")
    open var borderGradient: BackgroundGradient? = null

    /**
     * Sizes such as height and width are kept as raw strings, so any unit or keyword in the JSON
     * reaches the caller unparsed.
     */
    @SerialName("height")
    open var height: String? = null

    @SerialName("width")
    open var width: String? = null

    /**
     * Padding is one number, not separate values per side.
     */
    @SerialName("padding")
    open var padding: Float? = null

    @SerialName("max_width")
    open var maxWidth: String? = null

    @SerialName("min_width")
    open var minWidth: String? = null

    @SerialName("max_height")
    open var maxHeight: String? = null

    @SerialName("min_height")
    open var minHeight: String? = null

    @SerialName("corner_radius")
    open var cornerRadius: Float? = null

    @SerialName("border_width")
    open var borderWidth: Float? = null

    @SerialName("border_color")
    open var borderColor: String? = null

    @SerialName("h_align")
    open var hAlign: String? = null

    @SerialName("v_align")
    open var vAlign: String? = null

    @SerialName("alpha")
    open var alpha: Float? = null

    @SerialName("thickness")
    open var thickness: Float? = null

    @SerialName("color")
    open var color: String? = null

    @SerialName("font")
    open var font: Font? = null

    @SerialName("alignment")
    open var alignment: String? = null

    @SerialName("strike")
    open var strike: String? = null

    @SerialName("underline")
    open var underline: String? = null

    @SerialName("content_mode")
    open var contentMode: String? = null

    /**
     * Proportion is the only Double here; the other numeric settings are Float.
     */
    @SerialName("proportion")
    open var proportion: Double? = null

    @SerialName("unselected_color")
    open var unSelectedColor: String? = null

    @SerialName("selected_color")
    open var selectedColor: String? = null

    @SerialName("size")
    open var size: String? = null

    /**
     * Prints Kotlin property names rather than JSON keys, shows null for unset settings, and
     * renders nested font and gradient values through their own toString.
     */
    override fun toString(): String {
        return "Style(" +
                "backgroundColor=$backgroundColor, " +
                "backgroundGradient=$backgroundGradient, " +
                "borderGradient=$borderGradient, " +
                "height=$height, " +
                "width=$width, " +
                "padding=$padding, " +
                "maxWidth=$maxWidth, " +
                "minWidth=$minWidth, " +
                "maxHeight=$maxHeight, " +
                "minHeight=$minHeight, " +
                "cornerRadius=$cornerRadius, " +
                "borderColor=$borderColor, " +
                "borderWidth=$borderWidth, " +
                "hAlign=$hAlign, " +
                "vAlign=$vAlign, " +
                "alpha=$alpha, " +
                "alignment=$alignment, " +
                "thickness=$thickness, " +
                "color=$color, " +
                "font=$font, " +
                "strike=$strike, " +
                "underline=$underline, " +
                "unSelectedColor=$unSelectedColor, " +
                "contentMode=$contentMode, " +
                "proportion=$proportion, " +
                "selectedColor=$selectedColor, " +
                ")"
    }


}
