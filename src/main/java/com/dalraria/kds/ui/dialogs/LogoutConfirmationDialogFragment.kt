/*
 * Asks the user to confirm logging out. Confirming publishes a fragment result under REQUEST_KEY
 * with RESULT_KEY_CONFIRMED set to true, then dismisses the dialog. Cancelling only dismisses, so
 * a listener registered for REQUEST_KEY hears nothing in that case. The view binding is held only
 * while the view exists.
 */
package com.dalraria.kds.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogLogoutBinding

/**
 * A custom dialog to confirm if the user wants to log out.
 * On confirmation, it sends a fragment result to the calling destination.
 */
class LogoutConfirmationDialogFragment : DialogFragment() {

    private var _binding: DialogLogoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "LogoutConfirmationDialog"
        const val REQUEST_KEY = "logout_request"
        const val RESULT_KEY_CONFIRMED = "logout_confirmed"

        fun newInstance() = LogoutConfirmationDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dalraria_FilterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        _binding = DialogLogoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Both dimensions wrap the content, so the dialog sizes itself to the layout.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            attributes?.windowAnimations = R.style.DialogAnimationCenter
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.logoutConfirmButton.setOnClickListener {
            // The result is posted before dismiss so the listener receives it even as the dialog
            // closes. The true value is the only value ever sent.
            setFragmentResult(REQUEST_KEY, Bundle().apply { putBoolean(RESULT_KEY_CONFIRMED, true) })
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not kept reachable from the fragment.
        _binding = null
    }
}
