/*
 * Shows an app update prompt built from the arguments that newInstance packs into a Bundle, and
 * reports the user's choice to a listener picked up in onAttach. onCreate reads the force flag
 * once to set cancelability, onCreateView inflates the binding, onViewCreated fills the text and
 * wires the buttons, and onStart sizes the window once the dialog is shown. In force mode the
 * dialog cannot be cancelled, the Later button is hidden and Update leaves the dialog open. The
 * binding lives only from onCreateView to onDestroyView.
 */
package com.dalraria.kds.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogAppUpdateBinding

/**
 * Shows a new version's name, notes and message, and hands the download link to the parent
 * fragment or host activity when the user chooses to update.
 */
class AppUpdateDialogFragment : DialogFragment() {
    private var _binding: DialogAppUpdateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!

    interface UpdateDialogListener {
        fun onUpdateClicked(link: String)
        fun onLaterClicked()
    }

    private var listener: UpdateDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment that shows this dialog, or else a host activity, gets callbacks if it
        // implements the listener; otherwise the button clicks still run but notify nobody.
        listener = parentFragment as? UpdateDialogListener ?: context as? UpdateDialogListener
    }

    /**
     * Cancelability is set here, before the dialog is shown, because the force flag decides
     * whether back presses and outside touches may close it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isForceUpdate = requireArguments().getBoolean(ARG_IS_FORCE_UPDATE)
        isCancelable = !isForceUpdate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        // Replaces the window's default background with a transparent one, so the inflated
        // layout's own background is the only one visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On tablets, cloning first gives the set the layout's current constraints, then the
        // tablet XML is loaded into it and the result is applied to the same root.
        if (requireContext().resources.getBoolean(R.bool.isTablet)) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayoutRoot)
            constraintSet.load(
                requireContext(),
                R.xml.dialog_app_update_tablet_constraints
            )
            constraintSet.applyTo(binding.constraintLayoutRoot)
        }

        val versionName = requireArguments().getString(ARG_VERSION_NAME)
        val releaseNotes = requireArguments().getString(ARG_RELEASE_NOTES)
        val isForceUpdate = requireArguments().getBoolean(ARG_IS_FORCE_UPDATE)
        val downloadLink = requireArguments().getString(ARG_DOWNLOAD_LINK)
        val updateMessage = requireArguments().getString(ARG_VERSION_MESSAGE)

        binding.versionText.text = versionName
        binding.releaseNotesText.text = releaseNotes
        // Lets the notes TextView scroll its own text when the notes are longer than the space the
        // layout gives them.
        binding.releaseNotesText.movementMethod = ScrollingMovementMethod()

        binding.updateMessage.text = updateMessage

        if (isForceUpdate) {
            binding.negativeButton.visibility = View.GONE
        } else {
            binding.negativeButton.visibility = View.VISIBLE
        }

        binding.positiveButton.setOnClickListener {
            // A missing link is passed as an empty string, so the listener must cope with "".
            listener?.onUpdateClicked(downloadLink ?: "")
            // In force mode the dialog stays open after Update, so the user cannot get past it by
            // tapping Update and returning.
            if (!isForceUpdate) {
                dismiss()
            }
        }

        binding.negativeButton.setOnClickListener {
            listener?.onLaterClicked()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is 65% of the screen, e.g. 1920 px wide gives (1920 * 0.65).toInt() = 1248 px,
        // with height fitting the content; this runs in onStart because the dialog's window is
        // ready then.
        val width = (resources.displayMetrics.widthPixels * 0.65).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "AppUpdateDialogFragment"
        private const val ARG_VERSION_NAME = "version_name"
        private const val ARG_RELEASE_NOTES = "release_notes"
        private const val ARG_IS_FORCE_UPDATE = "is_force_update"
        private const val ARG_DOWNLOAD_LINK = "download_link"
        private const val ARG_VERSION_MESSAGE = "version_message"

        /**
         * Build the dialog through this method, because onCreate and onViewCreated call
         * requireArguments and read these keys, and a Bundle in arguments is kept when the
         * fragment is recreated.
         */
        fun newInstance(
            versionName: String,
            releaseNotes: String,
            downloadLink: String,
            versionMessage: String,
            isForceUpdate: Boolean
        ): AppUpdateDialogFragment {
            val fragment = AppUpdateDialogFragment()
            val args = Bundle()
            args.putString(ARG_VERSION_NAME, versionName)
            args.putString(ARG_RELEASE_NOTES, releaseNotes)
            args.putBoolean(ARG_IS_FORCE_UPDATE, isForceUpdate)
            args.putString(ARG_DOWNLOAD_LINK, downloadLink)
            args.putString(ARG_VERSION_MESSAGE, versionMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
