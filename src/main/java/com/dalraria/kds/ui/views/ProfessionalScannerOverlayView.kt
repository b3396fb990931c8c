/*
 * Draws a scan overlay with a square frame centered in the view, four L-shaped corner marks and a
 * looping circular pulse from the frame center. onSizeChanged computes frameRect and starts the
 * animator, whose updates write sonarRadius and sonarAlpha and invalidate so that onDraw reads
 * them. setTargeting and triggerSuccessAnimation change only the corner paint color, and the
 * latter also cancels the animator, as detaching does.
 */
package com.dalraria.kds.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.dalraria.kds.R

/**
 * Superposition de scan :
 * - Cadre de visée carré (70% de la largeur) dont la zone arrondie est effacée.
 * - Angles du cadre tracés en blanc, en couleur de marque pendant la visée, en vert au succès.
 * - Onde sonar circulaire qui s'élargit et s'estompe en boucle depuis le centre du cadre.
 */
class ProfessionalScannerOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    // Coordonnées de cadrage
    private lateinit var frameRect: RectF
    private var isTargeting = false
    /**
     * Opacity from 0 to 255, written by the animator; onDraw skips the pulse while this or
     * sonarRadius is zero, as before the first frame.
     */
    private var sonarAlpha = 0

    // Animation sonar
    private var sonarAnimator: ValueAnimator? = null
    private var sonarRadius = 0f

    // Pinceaux
    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 16f
    }
    private val sonarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    // Couleurs
    private val brandColor = ContextCompat.getColor(context, R.color.dalraria_red_primary)
    private val successColor = ContextCompat.getColor(context, R.color.dalraria_green_primary)

    init {
        cornerPaint.color = Color.WHITE
        sonarPaint.color = brandColor
        // The CLEAR paint then clears this view's own offscreen layer, not the window below it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Le cadre de scan occupe 70% de la largeur, centré
        val size = w * 0.7f
        // Worked example: w = 1000 and h = 1600 give size 700, left 150 and top 450, so the frame
        // spans 150..850 across and 450..1150 down; when h is below size, top goes negative.
        val left = (w - size) / 2f
        val top = (h - size) / 2f
        frameRect = RectF(left, top, left + size, size + top)

        // Runs on every size change, and startSonarAnimation cancels any previous animator first,
        // so the pulse restarts even after triggerSuccessAnimation stopped it.
        startSonarAnimation()
    }

    /**
     * Colore les angles en couleur de marque pendant la visée, en blanc sinon.
     */
    fun setTargeting(isTargeting: Boolean) {
        // Only a real change repaints; triggerSuccessAnimation sets the corner color without
        // touching isTargeting, so a later change here replaces the success color.
        if (this.isTargeting != isTargeting) {
            this.isTargeting = isTargeting
            cornerPaint.color = if (isTargeting) brandColor else Color.WHITE
            invalidate()
        }
    }

    /**
     * Arrête l'onde sonar et passe les angles du cadre en couleur de succès.
     */
    fun triggerSuccessAnimation() {
        sonarAnimator?.cancel()
        cornerPaint.color = successColor
        invalidate()
    }

    /**
     * Reads frameRect, so it relies on onSizeChanged having run. The pulse is drawn first and the
     * clear second, which removes pulse pixels inside the rounded frame, while the corners come
     * last and stay on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Onde sonar centrée sur le cadre
        if (sonarRadius > 0f && sonarAlpha > 0) {
            sonarPaint.alpha = sonarAlpha
            canvas.drawCircle(frameRect.centerX(), frameRect.centerY(), sonarRadius, sonarPaint)
        }

        // 2. Effacement de la zone arrondie du cadre
        canvas.drawRoundRect(frameRect, 60f, 60f, eraserPaint)

        // 3. Angles du cadre
        drawCorners(canvas)
    }

    /**
     * Each moveTo starts a new subpath, so the four corners are separate L shapes with 48 px arms,
     * all stroked in one drawPath call.
     */
    private fun drawCorners(canvas: Canvas) {
        val cornerOff = 48f
        val drawPath = Path()
        // Coin gauche haut
        drawPath.moveTo(frameRect.left, frameRect.top + cornerOff)
        drawPath.lineTo(frameRect.left, frameRect.top)
        drawPath.lineTo(frameRect.left + cornerOff, frameRect.top)
        // Coin droit haut
        drawPath.moveTo(frameRect.right - cornerOff, frameRect.top)
        drawPath.lineTo(frameRect.right, frameRect.top)
        drawPath.lineTo(frameRect.right, frameRect.top + cornerOff)
        // Coin gauche bas
        drawPath.moveTo(frameRect.left, frameRect.bottom - cornerOff)
        drawPath.lineTo(frameRect.left, frameRect.bottom)
        drawPath.lineTo(frameRect.left + cornerOff, frameRect.bottom)
        // Coin droit bas
        drawPath.moveTo(frameRect.right - cornerOff, frameRect.bottom)
        drawPath.lineTo(frameRect.right, frameRect.bottom)
        drawPath.lineTo(frameRect.right, frameRect.bottom - cornerOff)

        canvas.drawPath(drawPath, cornerPaint)
    }

    /**
     * Boucle infinie : le rayon croît jusqu'à la demi-largeur du cadre pendant que l'opacité décroît.
     */
    private fun startSonarAnimation() {
        sonarAnimator?.cancel()
        sonarAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                // Worked example with a 700 px frame: at value 0.5, radius is 175 and alpha (255 *
                // 0.5).toInt() = 127; at value 1 the radius reaches 350, half the frame width, and
                // alpha is 0.
                sonarRadius = frameRect.width() / 2 * value
                sonarAlpha = (255 * (1 - value)).toInt()
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sonarAnimator?.cancel()
    }
}
