/*
 * Asks the user to confirm an action and reports the answer as a fragment result under the request
 * key the caller supplies, with a boolean under RESULT_KEY_CONFIRMED. newInstance packs the texts
 * and key into arguments. Lazy properties read them on first use in onViewCreated, falling back to
 * defaults when missing. The positive and negative buttons each post a result and dismiss. The
 * close button dismisses without posting anything, so a caller waiting on the key gets no answer
 * in that case.
 */
package com.dalraria.kds.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogConfirmationBinding

class ConfirmationDialogFragment : DialogFragment() {

    private var _binding: DialogConfirmationBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style must be set here, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Dalraria_FilterDialog)
    }

    companion object {
        const val TAG = "ConfirmationDialog"
        const val ARG_REQUEST_KEY = "requestKey"
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
        const val ARG_SUB_MESSAGE = "subMessage"
        const val ARG_POSITIVE_BTN = "positiveBtn"
        const val ARG_NEGATIVE_BTN = "negativeBtn"

        const val RESULT_KEY_CONFIRMED = "confirmed"

        /**
         * The caller must register a fragment result listener for the same requestKey; leaving
         * subMessage as "" hides the sub-message line.
         */
        fun newInstance(
            requestKey: String,
            title: String,
            message: String,
            subMessage: String = "",
            positiveButtonText: String = "Yes",
            negativeButtonText: String = "Cancel"
        ): ConfirmationDialogFragment {
            return ConfirmationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_REQUEST_KEY to requestKey,
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_SUB_MESSAGE to subMessage,
                    ARG_POSITIVE_BTN to positiveButtonText,
                    ARG_NEGATIVE_BTN to negativeButtonText,

                )
            }
        }
    }

    /**
     * Read once on first access; if arguments are absent, the text becomes "" rather than null.
     */
    private val title by lazy { arguments?.getString(ARG_TITLE) ?: "" }
    private val requestKey by lazy { arguments?.getString(ARG_REQUEST_KEY) ?: "" }

    private val message by lazy { arguments?.getString(ARG_MESSAGE) ?: "" }
    private val subMessage by lazy { arguments?.getString(ARG_SUB_MESSAGE) ?: "" }

    /**
     * The literal keys match ARG_POSITIVE_BTN and ARG_NEGATIVE_BTN, and the fallbacks match the
     * defaults in newInstance.
     */
    private val positiveButtonText by lazy { arguments?.getString("positiveBtn") ?: "Yes" }
    private val negativeButtonText by lazy { arguments?.getString("negativeBtn") ?: "Cancel" }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both dimensions wrap the content, so the dialog's size follows the inflated layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.subMessageText.text = subMessage

        binding.positiveButton.text = positiveButtonText
        binding.negativeButton.text = negativeButtonText

        // isNotBlank also treats a whitespace-only sub-message as empty and hides it.
        binding.subMessageText.visibility = if (subMessage.isNotBlank()) View.VISIBLE else View.GONE

        // No result is set here, so a listener on requestKey cannot tell a close from the dialog
        // never having answered.
        binding.closeButton.setOnClickListener { dismiss() }

        binding.negativeButton.setOnClickListener {
            // The result is set before dismiss so it is queued while the fragment is still
            // attached to its fragment manager.
            setFragmentResult(requestKey, bundleOf(RESULT_KEY_CONFIRMED to false))
            dismiss()
        }

        binding.positiveButton.setOnClickListener {
            setFragmentResult(requestKey, bundleOf(RESULT_KEY_CONFIRMED to true))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
