/*
 * Viewfinder drawn over the barcode scanner of ProfessionalScannerActivity: a dimmed scrim with a
 * rounded square cutout, a brand-colored frame border and a laser line sweeping down inside the
 * frame. onSizeChanged computes the frame and scrim path and starts the laser animator, which
 * writes laserY and invalidates so that onDraw reads it; detaching cancels the animator.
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
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.dalraria.kds.R

class PolishedViewfinder(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99000000") // Translucent black (60% black)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = ContextCompat.getColor(context, R.color.dalraria_red_primary)
    }

    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dalraria_red_primary)
    }

    private lateinit var frameRect: RectF
    private val scrimPath = Path()
    private var laserY = 0f
    private val cornerRadius = 60f

    private var laserAnimator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Square frame centered in the view; in landscape its side follows the shorter height.
        val size = minOf(w, h) * 0.7f
        val left = (w - size) / 2f
        val top = (h - size) / 2f
        frameRect = RectF(left, top, left + size, top + size)

        val framePath = Path().apply {
            addRoundRect(frameRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        scrimPath.reset()
        scrimPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        // DIFFERENCE leaves the whole view minus the rounded frame, so only the outside is dimmed.
        scrimPath.op(framePath, Path.Op.DIFFERENCE)

        startLaserAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Dimmed scrim outside the frame
        canvas.drawPath(scrimPath, scrimPaint)

        // 2. Rounded frame border
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, borderPaint)

        // 3. Laser line
        canvas.drawRect(frameRect.left + 20f, laserY - 2f, frameRect.right - 20f, laserY + 2f, laserPaint)
    }

    private fun startLaserAnimation() {
        laserAnimator?.cancel()
        val offset = 20f
        laserAnimator = ValueAnimator.ofFloat(frameRect.top + offset, frameRect.bottom - offset).apply {
            addUpdateListener { animator ->
                laserY = animator.animatedValue as Float
                invalidate()
            }
            interpolator = LinearInterpolator()
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator once the view leaves the window.
        laserAnimator?.cancel()
    }
}
