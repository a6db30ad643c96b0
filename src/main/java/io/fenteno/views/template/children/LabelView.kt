/*
 * Renders a template Label into a PLYTextView as a styled Spannable. updateText picks the plan and
 * the source text, fills countdown tags and then plan tags, adds whole-text strike and underline
 * spans, then adds per-range highlight spans before setting the text. draw applies color, size,
 * font, padding and gravity from the style, and re-runs updateText when the component state has
 * changed since the previous draw. countdownJob is started on setup and on display, is cancelled
 * on hide and destroy, and refreshes the text once per second while it runs.
 */
package io.fenteno.views.template.children

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import io.fenteno.common.CountdownHelper
import io.fenteno.common.FontHelper
import io.fenteno.common.PlanTagHelper
import io.fenteno.common.getDeviceType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.PLYPlan
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.models.Font
import io.fenteno.views.template.models.Highlight
import io.fenteno.views.template.models.HighlightRange
import io.fenteno.views.template.models.Label
import io.fenteno.views.template.views.PLYTextView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

internal class LabelView(
    override val context: Context,
    override val component: Label
) : ChildView<Label>(
    context, component
) {

    override val view: PLYTextView = PLYTextView(context)
    /**
     * Holds the countdown refresh coroutine. It is null until startCountdown launches it, and its
     * isActive check keeps a second refresh loop from starting.
     */
    private var countdownJob: Job? = null

    /**
     * Spans are added only for highlights that have a range, over range.start to range.end. A
     * highlight without a range gets no spans, but its action still enables link movement. A null
     * highlights list leaves the spannable unchanged.
     */
    private fun applyHighlights(component: Label, spannable: Spannable) {
        val highlights = component.highlights
        if (highlights != null) {
            for (highlight in highlights) {
                highlight.range?.let { range ->
                    setClickableSpan(spannable, highlight, range)
                    // Alpha 00 makes the tap highlight fully transparent, so pressing a clickable
                    // range shows no tint.
                    view.highlightColor = Color.parseColor("#00FFFFFF")

                    highlight.style().font?.let { font ->
                        setHighlightFont(font, spannable, range)
                    }

                    highlight.style().color?.let {
                        setSpan(spannable, ForegroundColorSpan(parseColor(it, Color.BLACK)), range.start, range.end)
                    }

                    if (highlight.style().strike != null) {
                        setSpan(spannable, StrikethroughSpan(), range.start, range.end)
                    }

                    if (highlight.style().underline != null) {
                        setSpan(spannable, UnderlineSpan(), range.start, range.end)
                    }

                    // "center" centers the paragraph and "right" uses ALIGN_OPPOSITE. Any other
                    // value falls back to ALIGN_NORMAL.
                    highlight.style().alignment?.let {
                        setSpan(spannable, when (it) {
                            "center" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
                            "right" -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE)
                            else -> AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL)
                        }, range.start, range.end)
                    }
                }

                if (highlight.action != null) {
                    // ClickableSpan.onClick only receives taps when the view uses
                    // LinkMovementMethod.
                    view.movementMethod = LinkMovementMethod.getInstance()
                    if (context.getDeviceType() == "TV") {
                        handleFocusForTv(component)
                        // On TV, the view is focusable only if it is visible (alpha not 0) and
                        // focusable is not explicitly false.
                        componentView.isFocusable = component.style().alpha != 0f && component.focusable != false
                        componentView.isFocusableInTouchMode = component.style().alpha != 0f && component.focusable != false
                    }
                }
            }
        }
    }

    /**
     * Countdown tags are replaced first, so PlanTagHelper parses text that already has its
     * countdown values filled in.
     */
    private suspend fun computeText(text: String, plan: PLYPlan?): Spannable {
        return SpannableStringBuilder().apply {
            var processedText = text
            component.countdownDate?.let {
                processedText = withCountdown(processedText)
            }
            append(fillProductInfo(processedText, plan))
        }
    }

    private suspend fun fillProductInfo(text: String?, plan: PLYPlan?): String {
        // A null text yields an empty string instead of being parsed.
        return if (text == null) "" else PlanTagHelper.parse(plan, text)
    }

    /**
     * A tap launches startAction for the highlight's action. updateDrawState clears the link
     * color, background and underline, so the range looks like plain text unless other spans style
     * it.
     */
    private fun setClickableSpan(spannable: Spannable, highlight: Highlight, range: HighlightRange) {
        setSpan(spannable, object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (highlight.action != null) {
                    launch { startAction(highlight.action) }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = Color.parseColor("#00FFFFFF")
                ds.bgColor = Color.parseColor("#00FFFFFF")
                ds.isUnderlineText = false
            }
        }, range.start, range.end)
    }

    private fun setHighlightFont(font: Font, spannable: Spannable, range: HighlightRange) {
        font.size?.let {
            // The true flag makes the size dp. For example, 14.5 is truncated by toInt to 14 dp.
            setSpan(spannable, AbsoluteSizeSpan(it.toInt(), true), range.start, range.end)
        }
        if (font.weight != null) {
            // From API 28 a span can carry any Typeface. Earlier versions only map "bold" and
            // "italic" to a StyleSpan, and other weights add no span.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setSpan(
                    spannable,
                    TypefaceSpan(FontHelper.getTypeFace(font.weight, view)),
                    range.start,
                    range.end
                )
            } else {
                val style = when (font.weight) {
                    "bold" -> Typeface.BOLD
                    "italic" -> Typeface.ITALIC
                    else -> null
                }

                style?.let {
                    setSpan(spannable, StyleSpan(it), range.start, range.end)
                }
            }
        }
    }

    /**
     * The defaults span the whole text. INCLUSIVE_EXCLUSIVE makes text inserted at the start take
     * the span, but not text inserted at the end.
     */
    private fun setSpan(
        spannable: Spannable,
        span: Any,
        start: Int = 0,
        end: Int = spannable.length
    ) {
        try {
            spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            // A start past the text length is skipped and logged. Otherwise the end is clamped: a
            // range of 5 to 20 on a 12-character text becomes 5 to 12.
            if (start > spannable.length) {
                PLYLogger.e("Unable to apply ${span::class.java.simpleName}", e)
                return
            }
            spannable.setSpan(span, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            PLYLogger.d(
                "Unable to apply ${span::class.java.simpleName} in range $start to $end so we apply until end of text",
                e
            )
        } catch (e: Exception) {
            PLYLogger.e("Unable to apply ${span::class.java.simpleName}", e)
        }
    }

    private fun startCountdown() {
        // This returns early when there is no countdownDate or when a refresh loop is already
        // active, so repeated display calls do not stack loops.
        if (component.countdownDate == null) return
        if (countdownJob?.isActive == true) return

        // Refresh the text every second while the countdown is running
        countdownJob = launch(Dispatchers.Default) {
            while (isActive) {
                delay(1000)
                // Each tick waits 1000 ms on Default, then switches to Main to call updateText.
                withContext(Dispatchers.Main) {
                    updateText()
                }
            }
        }
    }

    private fun withCountdown(text: String): String {
        var result = text
        // Every CountdownTag is applied in turn, and each parse receives the previous output.
        CountdownHelper.CountdownTag.values().forEach {
            result = CountdownHelper.parse(it, component.countdownDate, result)
        }
        return result
    }

    override fun draw() {
        super.draw()

        val style = component.style()

        // The normal state resets the text color to black and the gravity to center first, so the
        // style values below override them. Other states keep whatever was set before unless their
        // style sets it.
        if (component.state == ComponentState.normal) {
            // Reset to default
            view.apply {
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            }
        }

        // Text color
        style.color?.let {
            view.setTextColor(parseColor(it, Color.BLACK))
        }

        // Font size
        style.font?.size?.let {
            view.textSize = it.toFloat()
        }

        // Font name

        style.font?.name?.let {
            if(it.isNotEmpty()) {
                // The font loads asynchronously. On success the typeface is applied and font
                // padding is turned off.
                launch {
                    FontHelper.applyFont(it, context)?.let { typeface ->
                        view.typeface = typeface
                        view.setIncludeFontPadding(false)
                    }
                }
            }
        }


        // Font weight
        style.font?.weight?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view.typeface = FontHelper.getTypeFace(it, view)
            } else {
                view.typeface = FontHelper.getTypeFaceBeforeAndroidP(it, view)
            }
        }

        // Padding
        val padding = style.padding ?: component.defaultStyle().padding
        // A single padding value is applied to all four sides, converted by px. Null or zero
        // leaves the current padding unchanged.
        if (padding != null && padding > 0) {
            view.setPaddingRelative(
                px(padding).roundToInt(),
                px(padding).roundToInt(),
                px(padding).roundToInt(),
                px(padding).roundToInt()
            )
        }

        // Alignment
        val alignment = style.alignment ?: component.defaultStyle().alignment
        // "natural" and "unnatural" map to START and END, and both are vertically centered. A null
        // or unknown value centers the text on both axes.
        view.gravity = when (alignment) {
            "start" -> Gravity.START or Gravity.CENTER_VERTICAL
            "end" -> Gravity.END or Gravity.CENTER_VERTICAL
            "left" -> Gravity.LEFT or Gravity.CENTER_VERTICAL
            "right" -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
            "unnatural" -> Gravity.END or Gravity.CENTER_VERTICAL
            "natural" -> Gravity.START or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }

        if( previousState != null && previousState != component.state) {
            // The text is rebuilt only when the state actually changed, because updateText reads
            // component.style() again for its strike and underline spans.
            updateText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the refresh loop so it no longer updates the view after destruction.
        countdownJob?.cancel()
    }

    override fun onDisplayed() {
        super.onDisplayed()
        startCountdown()
    }

    override fun onHidden() {
        super.onHidden()
        // Hiding stops the ticks. onDisplayed restarts them through startCountdown.
        countdownJob?.cancel()
    }

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        // The initial text is set before the countdown starts, so the first tick only refreshes
        // existing text.
        updateText()
        startCountdown()
    }

    private fun addPlanToEvents(plan: PLYPlan) {
        // Registers the resolved plan with PLYEvent whenever the text is rebuilt.
        PLYEvent.addPlan(plan)
    }

    /**
     * This returns the launched Job. Callers such as the countdown loop do not wait for it to
     * finish.
     */
    fun updateText() = launch {
        val plan = component.plan()
        plan?.let { addPlanToEvents(it) }

        // introText is used only when it is non-blank and the plan has an intro offer. Otherwise
        // text is used, or an empty string when text is null.
        val text = component.introText?.takeIf { it.isNotBlank() && plan?.hasIntroOffer() == true }
            ?: component.text
            ?: ""

        computeText(text, plan).let { spannable ->
            // Strikethrough
            component.style().strike?.let {
                // The whole-text spans are added before the highlights, so highlight spans are
                // layered on top of them.
                setSpan(spannable, StrikethroughSpan())
            }

            // Underline
            component.style().underline?.let {
                setSpan(spannable, UnderlineSpan())
            }

            applyHighlights(component, spannable)

            view.text = spannable
            view.isSingleLine = false
        }
    }
}
