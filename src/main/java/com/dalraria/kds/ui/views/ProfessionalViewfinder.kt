/*
 * Draws a scan viewfinder with a dark scrim over the view, a rounded frame border shaded by a
 * horizontal gradient, and a bar sweeping down inside the frame. onSizeChanged computes frameRect,
 * then builds both gradient shaders and starts the laser animator, which writes laserY and
 * invalidates so that onDraw reads it. onScanSuccess cancels the animator and swaps the border
 * shader for a flat color, and detaching also cancels the animator.
 */
package com.dalraria.kds.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.dalraria.kds.R

/**
 * Viseur de scan :
 * - Background assombri (scrim) à 60% d'opacité, découpé autour du cadre
 *   arrondi via un clip "DIFFERENCE".
 * - Bordure arrondie en dégradé entre les deux couleurs de marque.
 * - Ligne laser de balayage parcourant le cadre verticalement en boucle.
 */
class ProfessionalViewfinder(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val scrimPaint = Paint().apply {
        color = Color.parseColor("#99000000") // Background assombri (60%)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Coordonnées et couleurs
    private lateinit var frameRect: RectF
    private var laserY = 0f
    private val cornerRadius = 60f
    
    private val brandColorPrimary = ContextCompat.getColor(context, R.color.dalraria_red_primary)
    private val brandColorSecondary = ContextCompat.getColor(context, R.color.notification_title_text_color)
    private val successColor = ContextCompat.getColor(context, R.color.dalraria_green_primary)

    private var laserAnimator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cadre centré occupant 75% de la largeur (12.5% marge latérale)
        val size = w * 0.75f
        // Worked example: w = 1000 and h = 1600 give size 750, left 125 and top 425, so the frame
        // spans 125..875 across and 425..1175 down.
        val left = (w - size) / 2f
        val top = (h - size) / 2f
        frameRect = RectF(left, top, left + size, size + top)

        // The gradients depend on frameRect, so they are built after it and rebuilt on every size
        // change, which also brings the gradient border back after onScanSuccess.
        setupGradients()
        startLaserAnimation()
    }

    private fun setupGradients() {
        // Bordure : dégradé horizontal de la couleur primaire vers la secondaire
        val vibrantGradient = LinearGradient(
            frameRect.left, frameRect.top, frameRect.right, frameRect.top,
            brandColorPrimary, brandColorSecondary,
            Shader.TileMode.CLAMP
        )
        // While a shader is set it supplies the stroke colors, which is why onScanSuccess clears
        // it before setting a color.
        borderPaint.shader = vibrantGradient

        // Ligne laser : couleur primaire s'estompant vers la droite
        val laserGradient = LinearGradient(
            frameRect.left, 0f, frameRect.right, 0f,
            brandColorPrimary, Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        laserPaint.shader = laserGradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Masque Scrim via clip path difference
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        
        // Le clip "DIFFERENCE" exclut le cadre arrondi de la zone de dessin
        val path = Path().apply {
            addRoundRect(frameRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        // Scrim sur la surface de la vue hors du cadre
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), scrimPaint)
        // Restoring drops the DIFFERENCE clip, so the border and laser below can draw inside the
        // frame.
        canvas.restore()

        // 2. Tracé de l'encadrement arrondi coloré
        canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, borderPaint)

        // 3. Rendu de la ligne laser de balayage
        if (laserY > frameRect.top && laserY < frameRect.bottom) {
            // Worked example with the frame above: laserY runs from 445 to 1155, and at its
            // midpoint of 800 the bar covers 796..804, 8 px tall across the full frame width.
            canvas.drawRect(frameRect.left, laserY - 4f, frameRect.right, laserY + 4f, laserPaint)
        }
    }

    private fun startLaserAnimation() {
        laserAnimator?.cancel()
        val offset = 20f
        // Starting and ending 20 px inside the frame keeps the bar within the rounded border;
        // RESTART jumps back to the top each cycle instead of reversing.
        laserAnimator = ValueAnimator.ofFloat(frameRect.top + offset, frameRect.bottom - offset).apply {
            addUpdateListener { animator ->
                laserY = animator.animatedValue as Float
                invalidate()
            }
            interpolator = LinearInterpolator()
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /**
     * Déclenche le signal de succès : arrêt du laser et bordure en couleur de succès.
     */
    fun onScanSuccess() {
        laserAnimator?.cancel()
        borderPaint.shader = null
        borderPaint.color = successColor
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator once the view leaves the window.
        laserAnimator?.cancel()
    }
}
