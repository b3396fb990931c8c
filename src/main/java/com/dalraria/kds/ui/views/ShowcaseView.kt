/*
 * Onboarding overlay added on top of the window by DashboardFragment. startTour walks through the
 * steps: each step moves the spotlight hole to its target (animated with RectFEvaluator) and shows
 * the info card in the half of the screen the target is not in. Next advances, and Next on the last
 * step or Skip removes the overlay and calls onTourFinished.
 */
package com.dalraria.kds.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalraria.kds.databinding.ShowcaseInfoCardBinding
import com.dalraria.kds.databinding.ViewShowcaseBinding

class ShowcaseView(context: Context) : ConstraintLayout(context) {

    private val binding = ViewShowcaseBinding.inflate(LayoutInflater.from(context), this)

    var onTourFinished: (() -> Unit)? = null

    private var steps: List<TourStep> = emptyList()
    private var currentIndex = 0
    private var currentRect: RectF? = null
    private var spotlightAnimator: ValueAnimator? = null

    private val spotlightPadding = 12f

    init {
        // The overlay takes every touch so the screen below cannot be used during the tour.
        isClickable = true
        listOf(binding.showcaseCardTop, binding.showcaseCardBottom).forEach { card ->
            card.showcaseNextButton.setOnClickListener { showNextStep() }
            card.showcaseSkipButton.setOnClickListener { finishTour() }
        }
    }

    fun startTour(steps: List<TourStep>) {
        this.steps = steps
        currentIndex = 0
        showStep(steps[currentIndex])
    }

    private fun showNextStep() {
        if (currentIndex < steps.size - 1) {
            currentIndex++
            showStep(steps[currentIndex])
        } else {
            finishTour()
        }
    }

    private fun showStep(step: TourStep) {
        // Target and overlay positions are both taken in window coordinates, so the hole lands on
        // the target wherever the overlay starts.
        val targetLocation = IntArray(2)
        val ownLocation = IntArray(2)
        step.target.getLocationInWindow(targetLocation)
        getLocationInWindow(ownLocation)
        val left = (targetLocation[0] - ownLocation[0]).toFloat()
        val top = (targetLocation[1] - ownLocation[1]).toFloat()
        val targetRect = RectF(
            left - spotlightPadding,
            top - spotlightPadding,
            left + step.target.width + spotlightPadding,
            top + step.target.height + spotlightPadding
        )

        spotlightAnimator?.cancel()
        val fromRect = currentRect
        if (fromRect == null) {
            binding.spotlightDrawer.setSpotlight(targetRect)
        } else {
            spotlightAnimator = ValueAnimator.ofObject(RectFEvaluator(), fromRect, targetRect).apply {
                duration = 300L
                addUpdateListener { binding.spotlightDrawer.setSpotlight(it.animatedValue as RectF) }
                start()
            }
        }
        currentRect = targetRect

        // A target in the upper half gets the card below the center line, otherwise above it.
        val targetInTopHalf = targetRect.centerY() < rootView.height / 2f
        val shownCard = if (targetInTopHalf) binding.showcaseCardBottom else binding.showcaseCardTop
        val hiddenCard = if (targetInTopHalf) binding.showcaseCardTop else binding.showcaseCardBottom
        bindCard(shownCard, step)
        shownCard.root.visibility = View.VISIBLE
        hiddenCard.root.visibility = View.GONE
    }

    private fun bindCard(card: ShowcaseInfoCardBinding, step: TourStep) {
        card.showcaseTitle.text = step.title
        card.showcaseDescription.text = step.description
    }

    private fun finishTour() {
        spotlightAnimator?.cancel()
        (parent as? ViewGroup)?.removeView(this)
        onTourFinished?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spotlightAnimator?.cancel()
    }
}
