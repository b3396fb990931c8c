/*
 * Decides the start screen once per ViewModel by asking checkSessionUseCase for an active session
 * and publishing Dashboard or Login through a StateFlow.
 */
package com.dalraria.kds.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.domain.usecase.CheckSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val checkSessionUseCase: CheckSessionUseCase
) : ViewModel() {

    /**
     * Observers see Loading until the session check returns, then exactly one of the two
     * destinations.
     */
    private val _navigationDestination = MutableStateFlow<NavigationDestination>(NavigationDestination.Loading)
    val navigationDestination: StateFlow<NavigationDestination> = _navigationDestination.asStateFlow()

    /**
     * Runs in init, so the check fires once when the ViewModel is created, and the StateFlow keeps
     * the last destination for later collectors.
     */
    init {
        checkUserSession()
    }

    private fun checkUserSession() {
        viewModelScope.launch {
            val hasActiveSession = checkSessionUseCase()
            if (hasActiveSession) {
                _navigationDestination.value = NavigationDestination.ToDashboard
            } else {
                _navigationDestination.value = NavigationDestination.ToLogin
            }
        }
    }
}
