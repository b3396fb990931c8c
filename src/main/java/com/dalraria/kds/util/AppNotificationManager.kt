/*
 * Shows a short-lived popup notification as a small dialog in the top-end corner of an activity,
 * styled for success or error. show first clears any current popup through dismiss, fills and
 * colors the view with configureView, shows the dialog, then schedules dismiss on the main thread
 * after five seconds. The pending runnable and the current dialog are shared state, so one popup
 * is tracked at a time and a newer show cancels the older timer.
 */
package com.dalraria.kds.util

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.dalraria.kds.R
import com.dalraria.kds.databinding.CustomNotificationViewBinding
import com.dalraria.kds.ui.viewmodels.NotificationState
import com.dalraria.kds.ui.viewmodels.NotificationType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppNotificationManager @Inject constructor() {

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var dismissRunnable: Runnable? = null
    private var notificationDialog: Dialog? = null

    fun show(activity: Activity, state: NotificationState) {
        // Returns before scheduling anything when the activity is going away, since the dialog
        // needs its live window.
        if (activity.isFinishing || activity.isDestroyed) return

        // Removes the previous dialog and its pending timer, so this popup gets a fresh
        // five-second window.
        dismiss() // Clean up any existing notification

        val inflater = LayoutInflater.from(activity)
        val binding = CustomNotificationViewBinding.inflate(inflater)

        configureView(binding, state)

        val dialog = Dialog(activity, R.style.NotificationDialogTheme).apply {
            setContentView(binding.root)

            val attributes = window?.attributes?.apply {
                // Top-end corner
                gravity = Gravity.TOP or Gravity.END
                x = 16
                y = 16
            }
            
            window?.let { w ->
                w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // These flags let touches outside the popup reach the activity and keep focus
                // there, so the popup does not block the screen behind it.
                w.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                w.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                attributes?.let { w.attributes = it }
                w.setWindowAnimations(R.style.NotificationAnimationStyle)
            }

            binding.closeButton.setOnClickListener { this@AppNotificationManager.dismiss() }
        }

        try {
            dialog.show()
            // Recorded only after a successful show; on BadTokenException the field stays null and
            // the timer's dismiss has nothing to close.
            notificationDialog = dialog
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }

        // Auto-dismiss logic (5 seconds)
        dismissRunnable = Runnable { dismiss() }
        handler.postDelayed(dismissRunnable!!, 5000)
    }

    fun dismiss() {
        // Cancels the pending auto-dismiss so an old timer cannot close a newer popup.
        dismissRunnable?.let { handler.removeCallbacks(it) }
        try {
            notificationDialog?.dismiss()
        } catch (e: Exception) {
            // Ignore failures while dismissing
        }
        notificationDialog = null
    }

    private fun configureView(binding: CustomNotificationViewBinding, state: NotificationState) {
        val ctx = binding.root.context
        
        // Each branch sets the card fill, stroke, title color and icon; the title and message text
        // below apply to both types.
        when (state.type) {
            NotificationType.SUCCESS -> {
                binding.notificationCard.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.notification_green_bg))
                binding.notificationCard.strokeColor = ContextCompat.getColor(ctx, R.color.notification_green_stroke)
                binding.titleText.setTextColor(ContextCompat.getColor(ctx, R.color.notification_title_text_color))
                binding.statusIcon.setImageResource(R.drawable.ic_check_circle)
                binding.statusIcon.background = ContextCompat.getDrawable(ctx, R.drawable.bg_status_icon_success_gradient)
            }

            NotificationType.ERROR -> {
                binding.notificationCard.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.notification_red_bg))
                binding.notificationCard.strokeColor = ContextCompat.getColor(ctx, R.color.notification_red_stroke)
                binding.titleText.setTextColor(ContextCompat.getColor(ctx, R.color.notification_red_text))
                binding.statusIcon.setImageResource(R.drawable.ic_error_circle)
                binding.statusIcon.background = ContextCompat.getDrawable(ctx, R.drawable.bg_status_icon_error_gradient)
            }
        }

        binding.titleText.text = state.title
        binding.messageText.text = state.message
    }
}
