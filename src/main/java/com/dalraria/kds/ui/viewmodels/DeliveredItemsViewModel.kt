package com.dalraria.kds.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.repository.DashboardRepository
import com.dalraria.kds.domain.usecase.GetKitchensUseCase
import com.dalraria.kds.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DeliveredItemsViewModel @Inject constructor(
    private val repository: DashboardRepository,
    private val filterSortDelegate: FilterSortDelegate,
    private val getKitchensUseCase: GetKitchensUseCase
) : ViewModel() {
    private var currentKcts = 0L
    private var pollingJob: Job? = null

    private val _uiState = MutableStateFlow(DashboardUiState())

    /**
     * A default Channel has no buffer, so a send suspends until a collector takes it, and each
     * notification reaches only one collector.
     */
    private val _notificationChannel = Channel<NotificationState>()
    val notificationFlow = _notificationChannel.receiveAsFlow()

    private val _rawItems = MutableStateFlow<List<DashboardItem>>(emptyList())
    private val _isLoading = MutableStateFlow(false)

    /**
     * Keeps the kitchens upstream alive for 5 seconds after the last subscriber leaves, so a short
     * gap such as a configuration change does not restart it.
     */
    private val _kitchens = getKitchensUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val uiState: StateFlow<DashboardUiState> = combine(
        _rawItems,
        filterSortDelegate.filters,
        _isLoading,
        _kitchens,
        _uiState
    ) { items, filters, isLoading, kitchens, state ->
        val itemsWithStatus = items.map { it.withCalculatedDeliveryStatus() }
        // Built again on every emission from the current raw items, with the same delivery status
        // as the counts, so first() below reads the filtered and sorted list as it stands at that
        // moment.
        val processedItems = filterSortDelegate.getProcessedItems(_rawItems.asStateFlow()) { it.withCalculatedDeliveryStatus() }
        val total = itemsWithStatus.size
        // Counts come from the whole list, not the filtered one: 10 items with 3 overdue give
        // total 10, overdue 3 and on time 7, whatever filters are applied.
        val overdue = itemsWithStatus.count { it.isOverdue }
        val onTime = total - overdue

        // Filtered and sorted list at the moment of this emission
        val filtered = processedItems.first()

        DashboardUiState(
            items = filtered,
            isLoading = isLoading,
            error = state.error,
            allItemsCount = total,
            withinTimeCount = onTime,
            overdueCount = overdue,
            currentSortColumn = filters.sortBy,
            currentSortOrder = filters.sortOrder,
            activeFilters = filters,
            kitchens = kitchens
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        DashboardUiState()
    )

    init {
        fetchDeliveredItems()
    }

    private fun fetchDeliveredItems() {
        viewModelScope.launch {
            // Marks loading before the first result arrives, so the screen does not show stale
            // content.
            _isLoading.value = true
            // Collection runs until the view model is cleared, as the repository flow fetches again
            // on each broadcast. Loading emissions set isLoading again, and both Success and Error
            // clear it; items go to the raw list and the error to _uiState, both read by uiState.
            repository.getDeliveredItems().collect { result ->
                when (result) {
                    is Resource.Success -> { _uiState.update { it.copy(error = null) }; _rawItems.value = result.data ?: emptyList(); _isLoading.value = false }
                    is Resource.Error -> { _uiState.update { it.copy(error = result.message) }; _isLoading.value = false }
                    is Resource.Loading -> _isLoading.value = true
                }
            }
        }
    }
}
