/*
 * Draws a QR scanning overlay: a dimmed scrim with a rounded square cutout, four corner brackets,
 * detected points and a success flash. onSizeChanged computes the frame and scrim path and starts
 * the pulse animator. The pulse and flash animators write pulseValue and flashAlpha and
 * invalidate, and onDraw reads those values. Callers pass points through setResultPoints, which
 * switches the brackets from a white pulse to a fixed brand-colored length. They call
 * onScanSuccess to stop the pulse and flash the frame.
 */
package com.dalraria.kds.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.dalraria.kds.R
import com.google.zxing.ResultPoint

/**
 * Custom-drawn QR scanner viewfinder.
 *
 * Draws a dimmed scrim outside a rounded square frame, pulsing corner brackets,
 * detected result points and a white flash when a scan succeeds.
 */
class GoogleStyleViewfinder constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#B3000000") // Translucent black (70% black)
    }

    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 12f
    }

    private val resultPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dalraria_red_primary)
    }

    private val flashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Set only in onSizeChanged, and read by onDraw and drawViewfinderCorners, so drawing depends
     * on a size change having happened first.
     */
    private lateinit var frameRect: RectF
    private val scrimPath = Path()
    private val cornerPath = Path()

    /**
     * Null or empty means idle, so the brackets pulse in white; any point switches them to the
     * brand color at full length.
     */
    private var resultPoints: List<ResultPoint>? = null
    private var pulseAnimator: ValueAnimator? = null
    private var flashAlpha: Float = 0f

    /**
     * Moves between 0 and 1 under the pulse animator and scales the extra bracket length.
     */
    private var pulseValue: Float = 0f

    private val cornerRadius = 80f

    private val brandColorPrimary = ContextCompat.getColor(context, R.color.dalraria_red_primary)
    private val successColor = ContextCompat.getColor(context, R.color.dalraria_green_primary)

    init {
        // Software layer for the path-based scrim rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Viewfinder box is 75% of the view width
        val frameWidth = w * 0.75f
        val frameHeight = frameWidth // Square box
        // Example: w=1000, h=1600 gives a 750 square at left 125, top 425, so frameRect is (125,
        // 425, 875, 1175); a view only 700 tall gives top -25 and the frame overflows vertically.
        val left = (w - frameWidth) / 2f
        val top = (h - frameHeight) / 2f

        frameRect = RectF(left, top, left + frameWidth, top + frameHeight)

        // Setup path clip mask (dimmed background outside the frame)
        val framePath = Path().apply {
            addRoundRect(frameRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        // Reset so repeated size changes replace the scrim instead of adding rectangles to it.
        scrimPath.reset()
        scrimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // DIFFERENCE leaves the whole view minus the rounded frame, so the mask paint dims only
        // outside the cutout.
        scrimPath.op(framePath, Path.Op.DIFFERENCE)

        // Runs on every size change, and startPulseAnimation cancels any earlier animator first;
        // this also restarts the pulse after onScanSuccess stopped it.
        startPulseAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Draw dimmed background scrim
        canvas.drawPath(scrimPath, maskPaint)

        // 2. Draw corner brackets (white while searching, brand color once points are detected)
        drawViewfinderCorners(canvas)

        // 3. Draw detected result points
        resultPoints?.forEach { point ->
            canvas.drawCircle(point.x, point.y, 10f, resultPointPaint)
        }

        // 4. Draw white success flash over the frame
        if (flashAlpha > 0f) {
            // Example: flashAlpha 0.5 gives 127.5, truncated to paint alpha 127.
            flashPaint.alpha = (255 * flashAlpha).toInt()
            canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, flashPaint)
        }
    }

    private fun drawViewfinderCorners(canvas: Canvas) {
        val isIdle = resultPoints.isNullOrEmpty()
        cornerPaint.color = if (isIdle) Color.WHITE else brandColorPrimary

        // Corners pulse while idle and stay fully extended once points are detected
        val currentCornerLen = if (isIdle) {
            // Length runs from 80 to 100 as pulseValue goes from 0 to 1; for example, 0.5 gives
            // 90.
            BASE_CORNER_LENGTH + (pulseValue * PULSE_EXPANSION)
        } else {
            BASE_CORNER_LENGTH + PULSE_EXPANSION
        }

        // Rebuilt every frame because the length changes; each moveTo starts a separate L-shaped
        // bracket, so a single drawPath strokes all four corners.
        cornerPath.reset()

        // Top Left bracket
        cornerPath.moveTo(frameRect.left, frameRect.top + currentCornerLen)
        cornerPath.lineTo(frameRect.left, frameRect.top)
        cornerPath.lineTo(frameRect.left + currentCornerLen, frameRect.top)

        // Top Right bracket
        cornerPath.moveTo(frameRect.right - currentCornerLen, frameRect.top)
        cornerPath.lineTo(frameRect.right, frameRect.top)
        cornerPath.lineTo(frameRect.right, frameRect.top + currentCornerLen)

        // Bottom Left bracket
        cornerPath.moveTo(frameRect.left, frameRect.bottom - currentCornerLen)
        cornerPath.lineTo(frameRect.left, frameRect.bottom)
        cornerPath.lineTo(frameRect.left + currentCornerLen, frameRect.bottom)

        // Bottom Right bracket
        cornerPath.moveTo(frameRect.right - currentCornerLen, frameRect.bottom)
        cornerPath.lineTo(frameRect.right, frameRect.bottom)
        cornerPath.lineTo(frameRect.right, frameRect.bottom - currentCornerLen)

        canvas.drawPath(cornerPath, cornerPaint)
    }

    /**
     * Update the detected QR coordinate result points list.
     */
    fun setResultPoints(points: List<ResultPoint>?) {
        this.resultPoints = points
        invalidate()
    }

    /**
     * Stops the pulse, clears the result points and plays a white flash over the frame.
     */
    fun onScanSuccess() {
        // Cancelling freezes pulseValue at its current value, and clearing the points returns the
        // brackets to white at that frozen length.
        pulseAnimator?.cancel()
        resultPoints = null
        
        // Fast flash effect background rect
        val flashAnim = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                flashAlpha = it.animatedValue as Float
                invalidate()
            }
        }
        flashAnim.start()
    }

    /**
     * Pulsating corner range animation loop
     */
    private fun startPulseAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500L // 1.5s cycle
            interpolator = AccelerateDecelerateInterpolator()
            // REVERSE with INFINITE makes each 1.5 s pass alternately grow and shrink the
            // brackets, a 3 s round trip, until cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                pulseValue = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless pulse so it no longer invalidates a detached view; the next
        // onSizeChanged starts it again.
        pulseAnimator?.cancel()
    }

    companion object {
        private const val BASE_CORNER_LENGTH = 80f
        private const val PULSE_EXPANSION = 20f
    }
}
