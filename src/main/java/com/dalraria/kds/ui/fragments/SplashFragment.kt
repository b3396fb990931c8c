/*
 * Shows the logo, animating it if its drawable supports that, then moves to the dashboard or the
 * login screen. It waits until both a minimum delay has passed and the view model reports a
 * destination other than Loading. The binding exists only between onCreateView and onDestroyView.
 * The navigation coroutine runs in the view lifecycle scope, so it is cancelled along with the
 * view.
 */
package com.dalraria.kds.ui.fragments

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalraria.kds.R
import com.dalraria.kds.databinding.FragmentSplashBinding
import com.dalraria.kds.ui.viewmodels.NavigationDestination
import com.dalraria.kds.ui.viewmodels.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: SplashViewModel by viewModels()
    private val MINIMUM_SPLASH_TIME = 1500L // 1.5 seconds

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Start Animation
        startLogoAnimation()

        // Navigate after animation delay and data load
        viewLifecycleOwner.lifecycleScope.launch {
            // The delay runs before the flow is read, so the splash lasts at least 1500 ms even
            // when the destination is ready sooner.
            delay(MINIMUM_SPLASH_TIME)
            
            // first suspends until a non-Loading value arrives; any other non-Loading type hits
            // the empty branch and nothing navigates.
            viewModel.navigationDestination.first { it !is NavigationDestination.Loading }.let { destination ->
                when (destination) {
                    is NavigationDestination.ToDashboard -> findNavController().navigate(R.id.action_splashFragment_to_dashboardFragment)
                    is NavigationDestination.ToLogin -> findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
                    else -> {}
                }
            }
        }
    }

    private fun startLogoAnimation() {
        val drawable = binding.logoImageView.drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
