/*
 * Turns the session repository's session stream into the names the main screen shows, held as a
 * state flow that the UI collects.
 */
package com.dalraria.kds.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.domain.repository.SessionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainViewModel @Inject constructor(
    private val sessionRepository: SessionRepository
) : ViewModel() {
    
    /**
     * A null session yields the default names. The upstream keeps running for 5000 ms after the
     * last collector leaves, and MainUiState() is the value seen before the first emission.
     */
    val uiState: StateFlow<MainUiState> = sessionRepository.getUserSessionPos()
        .map { session ->
            MainUiState(
                restaurantName = session?.restaurantName ?: "Dalraria Kitchen",
                userName = session?.userName ?: "User"
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = MainUiState()
        )
}
