/*
 * Runs the login screen: it checks the input, calls the login use case and exposes the result as a
 * LoginUiState StateFlow plus one-shot notifications sent over a channel. After a successful login
 * it starts an item sync with the global loader and sets navigateToDashboard. That flag stays true
 * until onNavigatedToDashboard clears it, and that call starts another sync. Recent users come
 * from the session repository and are cached as state. Logout runs its use case before navigating
 * to the connection screen.
 */
package com.dalraria.kds.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dalraria.kds.R
import com.dalraria.kds.di.LoaderManager
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.domain.repository.SyncRepository
import com.dalraria.kds.domain.usecase.LoginUseCase
import com.dalraria.kds.domain.usecase.LogoutUseCase
import com.dalraria.kds.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val sessionRepository: SessionRepository,
    private val loaderManager: LoaderManager,
    private val syncRepository: SyncRepository,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * Every write goes through update, which copies the previous state, so fields that a step
     * doesn't touch keep their values.
     */
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * The channel has no buffer, so each send suspends until a collector takes the notification.
     * receiveAsFlow gives each notification to one collector only and never replays it.
     */
    private val _notificationChannel = Channel<NotificationState>()
    val notificationFlow: Flow<NotificationState> = _notificationChannel.receiveAsFlow()

    /**
     * Starts as an empty list. The repository flow is collected only while someone observes it,
     * and it stays active for 5000 ms after the last observer leaves.
     */
    val recentUsers: StateFlow<List<UserSessionPos>> = sessionRepository.getRecentUsers()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun onLoginClicked(username: String, password: String) {
        viewModelScope.launch {
            // The check uses the raw input, so whitespace-only input fails. Only the username is
            // trimmed afterwards; the password is sent exactly as typed.
            if (username.isBlank() || password.isBlank()) {
                _notificationChannel.send(NotificationState(
                    type = NotificationType.ERROR,
                    title = "Login Failed",
                    message = "Username and password cannot be empty."
                ))
                return@launch
            }
            // Set before the suspending login call so the screen shows progress for its whole
            // duration.
            _uiState.update { it.copy(isLoading = true) }
            val result = loginUseCase(username.trim(), password)
            when (result) {
                is Resource.Success -> {
                    // Item sync runs independently of this login coroutine
                    viewModelScope.launch {
                        loaderManager.show()
                        // The loader is hidden even when the sync throws or the view model is
                        // cleared while it runs.
                        try {
                            val syncResult = syncRepository.syncItemDetails()
                            if (syncResult is Resource.Error) {
                                _notificationChannel.send(NotificationState(
                                    type = NotificationType.ERROR,
                                    title = "Sync Failed",
                                    message = syncResult.message ?: "An unknown error occurred."
                                ))
                            }
                        } finally {
                            loaderManager.hide()
                        }
                        // This pause runs after the loader is hidden and only holds the inner
                        // coroutine. The outer coroutine has already continued.
                        delay(500)
                    }
                    // Runs right after the sync is launched, without waiting for it, so navigation
                    // is flagged while items may still be syncing.
                    _uiState.update { it.copy(isLoading = false, navigateToDashboard = true) }
                    // Falls back to "User" when the success result carries no data.
                    val userName = result.data?.userName ?: "User"
                    _notificationChannel.send(NotificationState(
                        type = NotificationType.SUCCESS,
                        title = "Welcome, $userName!",
                        message = "You have successfully logged in."
                    ))
                }
                is Resource.Error -> {
                    _notificationChannel.send(NotificationState(
                        type = NotificationType.ERROR,
                        title = "Login Failed",
                        message = result.message ?: "An unknown error occurred."
                    ))
                    // navigateToDashboard is left unchanged on failure; only the loading flag is cleared.
                    _uiState.update { it.copy(isLoading = false) }
                }
                is Resource.Loading -> {}
            }
        }
    }

    fun onNavigatedToDashboard() {
        viewModelScope.launch {
            // Starts a sync without showing the loader. On error it sends the same Sync Failed
            // notification as the login path does.
            val syncResult = syncRepository.syncItemDetails()
            if (syncResult is Resource.Error) {
                _notificationChannel.send(NotificationState(
                    type = NotificationType.ERROR,
                    title = "Sync Failed",
                    message = syncResult.message ?: "An unknown error occurred."
                ))
            }
        }
        // Runs outside the coroutine, so the flag is cleared at once, before the sync finishes.
        _uiState.update { it.copy(navigateToDashboard = false) }
    }

    fun performLogout(navController: NavController) {
        viewModelScope.launch {
            // Navigation waits for the logout use case to return. If the view model is cleared
            // first, the coroutine is cancelled and no navigation happens.
            logoutUseCase()
            navController.navigate(R.id.action_global_to_posConnectionFragment)
        }
    }

    fun onErrorMessageShown() { /* No-op */ }
}
