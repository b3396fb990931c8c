/*
 * Runs the initial item-detail sync through SyncRepository while the shared loader is shown.
 */
package com.dalraria.kds.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.di.LoaderManager
import com.dalraria.kds.domain.repository.SyncRepository
import com.dalraria.kds.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SyncViewModel @Inject constructor(
    private val syncRepository: SyncRepository,
    private val loaderManager: LoaderManager
) : ViewModel() {

    /**
     * Shows the loader before the suspending sync and hides it once the call ends, whether it
     * returned success or Resource.Error, threw or was cancelled; each call launches a separate
     * sync.
     */
    fun startInitialSync() {
        viewModelScope.launch {
            loaderManager.show()
            try {
                val result = syncRepository.syncItemDetails()
                if (result is Resource.Error) {
                    // Sync errors are not reported; the loader is hidden either way
                }
            } finally {
                loaderManager.hide()
            }
        }
    }
}
