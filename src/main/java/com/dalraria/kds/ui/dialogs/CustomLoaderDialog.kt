/*
 * Shows a blocking loading overlay: a transparent dialog whose only content is an animated GIF
 * loaded with Glide. isCancelable is false, so the code that shows it must also dismiss it, using
 * TAG to find it again.
 */
package com.dalraria.kds.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dalraria.kds.R
import com.dalraria.kds.databinding.DialogCustomLoaderBinding

class CustomLoaderDialog : DialogFragment() {

    private var _binding: DialogCustomLoaderBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val TAG = "CustomLoaderDialog"

        fun newInstance(): CustomLoaderDialog {
            return CustomLoaderDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCustomLoaderBinding.inflate(inflater, container, false)
        // The transparent background leaves only the GIF visible over the screen behind.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches cannot close the loader, so it stays until the caller
        // dismisses it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the load to this fragment's lifecycle, so Glide stops the request
        // when the fragment is destroyed.
        Glide.with(this)
            .asGif()
            .load(R.drawable.loading)
            .into(binding.loaderGifImage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
