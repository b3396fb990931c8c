/*
 * Draws the onboarding scrim: the whole view is dimmed except a rounded hole around the current
 * target. setSpotlight rebuilds the scrim path and invalidates, and onDraw only draws that path.
 */
package com.dalraria.kds.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SpotlightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#B3000000") // Translucent black (70% black)
    }

    private val scrimPath = Path()

    /**
     * The hole in view coordinates; null dims the whole view.
     */
    private var spotlightRect: RectF? = null

    private val cornerRadius = 24f

    fun setSpotlight(rect: RectF?) {
        spotlightRect = rect
        updateScrimPath()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScrimPath()
    }

    private fun updateScrimPath() {
        scrimPath.reset()
        scrimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        spotlightRect?.let { rect ->
            val holePath = Path().apply {
                addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            }
            // DIFFERENCE leaves the whole view minus the hole, so only the outside is dimmed.
            scrimPath.op(holePath, Path.Op.DIFFERENCE)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(scrimPath, scrimPaint)
    }
}
