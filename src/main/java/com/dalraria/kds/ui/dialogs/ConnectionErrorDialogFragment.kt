/*
 * Shows a connection error message that the user cannot dismiss by back press or outside touch.
 * The two buttons each post a fragment result under REQUEST_KEY, with RESULT_KEY holding
 * ACTION_RECONNECT or ACTION_CLOSE, then dismiss. The caller listens on REQUEST_KEY and acts on
 * that string. The message arrives through newInstance arguments, and onStart sets the window
 * width and entry animation once the dialog is shown.
 */
package com.dalraria.kds.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogConnectionErrorBinding

class ConnectionErrorDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "ConnectionErrorDialog"
        const val REQUEST_KEY = "connection_error_request"
        const val RESULT_KEY = "connection_error_result"
        const val ACTION_RECONNECT = "action_reconnect"
        const val ACTION_CLOSE = "action_close"
        private const val ARG_MESSAGE = "arg_message"

        fun newInstance(message: String): ConnectionErrorDialogFragment {
            val fragment = ConnectionErrorDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_MESSAGE, message)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var _binding: DialogConnectionErrorBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dalraria_FilterDialog)
        // With cancel disabled, the user can only leave through the two buttons, and each of them
        // posts a result.
        setCancelable(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConnectionErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window takes 30% of the screen width, e.g. 1920 px gives (1920 * 0.30).toInt() =
            // 576 px, with height fitting the content.
            val width = (resources.displayMetrics.widthPixels * 0.30).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes?.windowAnimations = R.style.DialogAnimationCenter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, getString returns null and the message view shows no text.
        val message = requireArguments().getString(ARG_MESSAGE)
        binding.dialogMessage.text = message

        binding.reconnectButton.setOnClickListener {
            val resultBundle = Bundle().apply {
                putString(RESULT_KEY, ACTION_RECONNECT)
            }
            // The result is posted before dismiss, while the fragment is still attached, so a
            // listener on REQUEST_KEY receives the chosen action.
            setFragmentResult(REQUEST_KEY, resultBundle)
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            val resultBundle = Bundle().apply {
                putString(RESULT_KEY, ACTION_CLOSE)
            }
            setFragmentResult(REQUEST_KEY, resultBundle)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
