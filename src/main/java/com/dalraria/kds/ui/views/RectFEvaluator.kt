/*
 * Interpolates each edge of a RectF linearly between two rectangles, for use as the evaluator of
 * an object ValueAnimator.
 */
package com.dalraria.kds.ui.views

import android.animation.TypeEvaluator
import android.graphics.RectF

class RectFEvaluator : TypeEvaluator<RectF> {
    /**
     * Returns a new RectF and leaves both inputs unchanged; at fraction 0.25, a left edge going
     * from 0 to 100 gives 25.
     */
    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
        val left = startValue.left + (endValue.left - startValue.left) * fraction
        val top = startValue.top + (endValue.top - startValue.top) * fraction
        val right = startValue.right + (endValue.right - startValue.right) * fraction
        val bottom = startValue.bottom + (endValue.bottom - startValue.bottom) * fraction
        
        return RectF(left, top, right, bottom)
    }
}
