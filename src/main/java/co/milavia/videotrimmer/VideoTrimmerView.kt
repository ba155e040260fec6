/*
 * Keeps a trim range (startMillis to endMillis) and a current position inside a video of
 * durationMillis, draws them over a horizontal frame strip, and turns drags into changes of them.
 * A touch down picks a target with findTarget. Each move goes through moveTo, which clamps the new
 * time and reports it, and the up or cancel reports the final value. Callers set the duration
 * before the positions, because setTrimmerPositionsMillis clamps against it, and call show to make
 * the view visible.
 */
package co.`milavia`.videotrimmer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.videotrimmer.data.BarSide
import co.`milavia`.videotrimmer.videoframe.VideoFramesAdapter
import kotlin.math.abs

/**
 * Timeline of a video with a trim selection over it: frames of the video fill the width, two bars
 * mark the start and end of the selection and a line marks the current position. The user drags
 * the bars or the line; the selection keeps between the minimum and maximum duration.
 *
 * Time maps to x linearly over the width, from 0 to the video duration.
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Told as the user drags: the range while a bar moves, the position while the line moves.
     * Every callback has an empty default.
     */
    interface OnSelectionChangedListener {
        fun onSelectRangeStart() {}

        fun onSelectRange(startMillis: Long, endMillis: Long, side: BarSide) {}

        fun onSelectRangeEnd(startMillis: Long, endMillis: Long, side: BarSide) {}

        fun onCurrentPositionSelectStart() {}

        fun onCurrentPositionSelected(currentMillis: Long) {}

        fun onCurrentPositionSelectEnd(currentMillis: Long) {}
    }

    private enum class Target { START_BAR, END_BAR, POSITION }

    private val density = context.resources.displayMetrics.density
    private val barWidth = BAR_WIDTH_DP * density
    private val touchSlop = TOUCH_AREA_DP * density
    /**
     * A set keeps insertion order for callbacks and ignores adding the same listener twice.
     */
    private val listeners = LinkedHashSet<OnSelectionChangedListener>()
    private val framesView = RecyclerView(context)

    private val shadePaint = Paint().apply { color = SHADE_COLOR }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val positionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = POSITION_WIDTH_DP * density
    }

    private var durationMillis = 0L
    private var minDurationMillis = 0L
    /**
     * Long.MAX_VALUE stands for no upper limit, and moveTo treats it specially when the end bar
     * moves.
     */
    private var maxDurationMillis = Long.MAX_VALUE
    private var startMillis = 0L
    private var endMillis = 0L
    private var currentMillis = 0L
    /**
     * Null while no drag is in progress. During a position drag, setCurrentPositionMillis ignores
     * calls, so outside updates do not move the line under the finger.
     */
    private var dragTarget: Target? = null

    /**
     * Size of one frame cell: frames are square, as high as the timeline.
     */
    val slidingWindowHeight: Int
        get() = (height - paddingTop - paddingBottom).coerceAtLeast(1)

    val slidingWindowWidth: Int
        get() = slidingWindowHeight

    init {
        setWillNotDraw(false)
        framesView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        framesView.overScrollMode = OVER_SCROLL_NEVER
        addView(framesView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = INVISIBLE
    }

    fun addOnSelectedRangeChangedListener(listener: OnSelectionChangedListener) {
        listeners.add(listener)
    }

    fun removeOnSelectedRangeChangedListener(listener: OnSelectionChangedListener) {
        listeners.remove(listener)
    }

    fun setVideoDuration(durationMillis: Long) {
        // A negative duration becomes zero, which turns off touch handling and the overlay drawing
        // until a positive duration is set.
        this.durationMillis = durationMillis.coerceAtLeast(0)
        invalidate()
    }

    fun setMaxDuration(maxDurationMillis: Long) {
        // The min and max limits are used only by later bar drags; the current range is not
        // re-checked.
        this.maxDurationMillis = maxDurationMillis
    }

    fun setMinDuration(minDurationMillis: Long) {
        this.minDurationMillis = minDurationMillis
    }

    fun setTrimmerPositionsMillis(startMillis: Long, endMillis: Long, currentMillis: Long) {
        // Clamped in order so that 0 <= start <= end <= duration, with current inside the range:
        // with duration 10000, (-500, 12000, 20000) becomes (0, 10000, 10000). The min and max
        // durations are not applied here.
        this.startMillis = startMillis.coerceIn(0, durationMillis)
        this.endMillis = endMillis.coerceIn(this.startMillis, durationMillis)
        this.currentMillis = currentMillis.coerceIn(this.startMillis, this.endMillis)
        invalidate()
    }

    fun setCurrentPositionMillis(currentMillis: Long) {
        if (dragTarget == Target.POSITION) return
        // Clamped to the whole video, not to the range, so the line may sit outside the selection.
        this.currentMillis = currentMillis.coerceIn(0, durationMillis)
        invalidate()
    }

    fun setFrames(frames: List<Bitmap>) {
        // The cell size is read from the current height, so it is meaningful only after layout;
        // before layout, cells are one pixel.
        framesView.adapter = VideoFramesAdapter(frames, slidingWindowWidth, slidingWindowHeight)
    }

    fun show() {
        visibility = VISIBLE
    }

    /**
     * Every touch is taken from the frame strip, so the strip does not scroll by touch and all
     * drags reach onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (durationMillis <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A down away from both bars and outside the range is not taken, and returns false
                // so the gesture goes elsewhere.
                dragTarget = findTarget(event.x) ?: return false
                parent?.requestDisallowInterceptTouchEvent(true)
                if (dragTarget == Target.POSITION) {
                    // Listeners are copied first so that one may remove itself inside its
                    // callback.
                    listeners.toList().forEach { it.onCurrentPositionSelectStart() }
                } else {
                    listeners.toList().forEach { it.onSelectRangeStart() }
                }
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val target = dragTarget ?: return false
                dragTarget = null
                when (target) {
                    Target.POSITION -> listeners.toList().forEach { it.onCurrentPositionSelectEnd(currentMillis) }
                    Target.START_BAR -> listeners.toList().forEach { it.onSelectRangeEnd(startMillis, endMillis, BarSide.START) }
                    Target.END_BAR -> listeners.toList().forEach { it.onSelectRangeEnd(startMillis, endMillis, BarSide.END) }
                }
            }
        }
        return true
    }

    private fun findTarget(x: Float): Target? {
        val startX = timeToX(startMillis)
        val endX = timeToX(endMillis)
        return when {
            // The start bar wins ties, so when both bars are at the same x, a touch there moves
            // the start bar.
            abs(x - startX) <= touchSlop && abs(x - startX) <= abs(x - endX) -> Target.START_BAR
            abs(x - endX) <= touchSlop -> Target.END_BAR
            x in startX..endX -> Target.POSITION
            else -> null
        }
    }

    private fun moveTo(x: Float) {
        val time = xToTime(x)
        when (dragTarget) {
            Target.START_BAR -> {
                // The start stays between end - max and end - min, and not below zero: with end
                // 30000, min 5000 and max 20000, it may be 10000 to 25000.
                startMillis = time.coerceIn(
                    (endMillis - maxDurationMillis).coerceAtLeast(0),
                    (endMillis - minDurationMillis).coerceAtLeast(0)
                )
                currentMillis = startMillis
                listeners.toList().forEach { it.onSelectRange(startMillis, endMillis, BarSide.START) }
            }
            Target.END_BAR -> {
                // startMillis + Long.MAX_VALUE would overflow, so no limit means the end may reach
                // the video's end.
                val maxEnd = if (maxDurationMillis == Long.MAX_VALUE) durationMillis else
                    (startMillis + maxDurationMillis).coerceAtMost(durationMillis)
                // With start 10000, min 5000, max 20000 and duration 25000, the end may be 15000
                // to 25000.
                endMillis = time.coerceIn((startMillis + minDurationMillis).coerceAtMost(durationMillis), maxEnd)
                currentMillis = endMillis
                listeners.toList().forEach { it.onSelectRange(startMillis, endMillis, BarSide.END) }
            }
            Target.POSITION -> {
                currentMillis = time.coerceIn(startMillis, endMillis)
                listeners.toList().forEach { it.onCurrentPositionSelected(currentMillis) }
            }
            null -> return
        }
        invalidate()
    }

    /**
     * At least one pixel, so the time mapping never divides by zero.
     */
    private fun timelineWidth(): Float = (width - paddingLeft - paddingRight).coerceAtLeast(1).toFloat()

    private fun timeToX(timeMillis: Long): Float =
        if (durationMillis <= 0) paddingLeft.toFloat()
        else paddingLeft + timelineWidth() * timeMillis / durationMillis

    /**
     * Inverse of timeToX, clamped to the video: with no padding, width 1000 and duration 60000, x
     * 250 gives 15000, and a touch left of the padding gives 0.
     */
    private fun xToTime(x: Float): Long =
        (((x - paddingLeft) / timelineWidth()) * durationMillis).toLong().coerceIn(0, durationMillis)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (durationMillis <= 0) return
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val startX = timeToX(startMillis)
        val endX = timeToX(endMillis)
        canvas.drawRect(paddingLeft.toFloat(), top, startX, bottom, shadePaint)
        canvas.drawRect(endX, top, (width - paddingRight).toFloat(), bottom, shadePaint)
        // Bars are drawn outside the selection, the start bar to the left of startX and the end
        // bar to the right of endX, so they never cover selected frames.
        canvas.drawRect(startX - barWidth, top, startX, bottom, barPaint)
        canvas.drawRect(endX, top, endX + barWidth, bottom, barPaint)
        val positionX = timeToX(currentMillis)
        canvas.drawLine(positionX, top, positionX, bottom, positionPaint)
    }

    private companion object {
        const val BAR_WIDTH_DP = 8f
        const val POSITION_WIDTH_DP = 2f
        const val TOUCH_AREA_DP = 24f
        const val SHADE_COLOR = 0x99000000.toInt()
    }
}
