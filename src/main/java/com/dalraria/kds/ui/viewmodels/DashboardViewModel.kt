/*
 * Holds the state of a kitchen delivery dashboard. It loads the pending, delivered or deleted item
 * list into one raw list, builds the shown list, counts and table summaries from that list and the
 * FilterSortDelegate filters, and runs delivery, deletion and KOT printing actions.
 * loadDataForMode fills _rawItems, and uiState and tableFilterDialogState are rebuilt whenever
 * that list, the filters or the loading flag change. Item selection is kept in selectedItemIds and
 * copied into each item's isSelected flag, so the bulk actions read the selection from the list.
 * Notices go out through an unbuffered channel, while navigation, dialogs and toasts go through
 * uiEffect.
 */
package com.dalraria.kds.ui.viewmodels

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalraria.kds.data.api.RequestFactory
import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.data.repository.DashboardData
import com.dalraria.kds.data.socket.SocketManager
import com.dalraria.kds.di.LoaderManager
import com.dalraria.kds.domain.model.DashboardFilters
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.DashboardMode
import com.dalraria.kds.domain.model.ItemStatusFilter
import com.dalraria.kds.domain.model.Kot
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.domain.model.SortOrder
import com.dalraria.kds.domain.model.TableSummary
import com.dalraria.kds.domain.repository.DashboardRepository
import com.dalraria.kds.domain.repository.PrinterRepository
import com.dalraria.kds.domain.repository.SessionRepository
import com.dalraria.kds.domain.usecase.DeliverItemsUseCase
import com.dalraria.kds.domain.usecase.GetKitchensUseCase
import com.dalraria.kds.domain.usecase.GetTableSummariesUseCase
import com.dalraria.kds.domain.usecase.PrintAction
import com.dalraria.kds.domain.usecase.PrintKOTUseCase
import com.dalraria.kds.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the main delivery dashboard.
 * Manages all business logic, data transformation, and user interactions.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val deliverItemsUseCase: DeliverItemsUseCase,
    private val getTableSummariesUseCase: GetTableSummariesUseCase,
    private val sessionRepository: SessionRepository,
    private val loaderManager: LoaderManager, // Injected central loader manager
    private val printKOTUseCase: PrintKOTUseCase,

    private val printerRepository: PrinterRepository, private val getKitchensUseCase: GetKitchensUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val filterSortDelegate : FilterSortDelegate,
    private val socketManager: SocketManager,

    ) : ViewModel() {

    // For notifications like success messages or non-blocking errors
    internal val _notificationChannel = Channel<NotificationState>()
    /**
     * receiveAsFlow hands each notice to only one collector. The channel has no buffer, so every
     * send in this class suspends until some collector takes the notice.
     */
    val notificationFlow = _notificationChannel.receiveAsFlow()


    /**
     * Holds the full, unfiltered list for the current mode. Both derived state flows read from it,
     * and each item's isSelected flag is kept equal to membership in selectedItemIds.
     */
    internal val _rawItems = MutableStateFlow<List<DashboardItem>>(emptyList())
    /**
     * Set to true by loadDataForMode and by Loading results, and set back to false by Success or
     * Error results. tableFilterDialogState uses it to tell an empty list that is still loading
     * from one that is really empty.
     */
    internal val _isLoading = MutableStateFlow(false)
    /**
     * Starts as an empty list and follows the kitchens use case while uiState has subscribers,
     * staying active for 5 seconds after the last one leaves.
     */
    private val _kitchens: StateFlow<List<KitchenCategoryEntity>> = this.getKitchensUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * fetchAndProcessData sends this as lastUpdatedMillis, or 0 when forced, and replaces it with
     * the kcts of each successful reply.
     */
    internal var currentKcts: Long = 0;
    /**
     * The last non-null pending reply that was seen. It is compared by identity so that the same
     * reply object, delivered again to a new collector, does not show its notices twice.
     */
    private var notifiedData: DashboardData? = null
    /**
     * Set to true on the first pending value and never reset. From then on, every later value,
     * including the first value of a new pending load, can trigger notices.
     */
    private var pendingCollected = false
    /**
     * The collector started by the latest loadDataForMode call, kept so that the next call can
     * cancel it.
     */
    private var loadJob: Job? = null
    private val _dashboardMode= MutableStateFlow(DashboardMode.PENDING)
    private val _title= MutableStateFlow("Pending Items")


    private val _kotUiState = MutableStateFlow(ActiveKotsUiState())
    val kotUiState: StateFlow<ActiveKotsUiState> = _kotUiState.asStateFlow()

    /**
     * A MutableSharedFlow with no replay or buffer, so emit suspends until every current
     * subscriber has received the effect. An effect emitted while nothing is collecting is lost.
     */
    internal val _uiEffect = MutableSharedFlow<DashboardUiEffect>() // Use MutableSharedFlow for Effects
    val uiEffect = _uiEffect.asSharedFlow()




    /**
     * The main UI state, including the loading state.
     */
    val uiState: StateFlow<DashboardUiState> = combine(
        _rawItems,
        filterSortDelegate.filters, _isLoading, _kitchens
    ) { rawItems, filters, isLoading,  kitchens ->
        val itemsWithStatus = rawItems.map { it.withCalculatedStatus() }
        // The delegate's flow is built from the raw list, and only its first value is taken. The
        // whole block runs again whenever any of the four inputs changes, so the shown list
        // follows both data and filter changes.
        val processedItemsFlow = filterSortDelegate.getProcessedItems(_rawItems.asStateFlow())

        // Summary Counts
        val pendingCount = itemsWithStatus.size
        // Both counts come from the full raw list, not the filtered one. For example, 10 items
        // with 3 overdue give allItemsCount 10, overdueCount 3 and withinTimeCount 7, whatever
        // filter is active.
        val overdueCount = itemsWithStatus.count { it.isOverdue }
        val inTimeCount = pendingCount - overdueCount

        val processedItems = processedItemsFlow.first()
        DashboardUiState(
            items = processedItems,
            isLoading = isLoading,
            allItemsCount = pendingCount,
            withinTimeCount = inTimeCount,
            overdueCount = overdueCount,
            currentSortColumn =  filters.sortBy,
            currentSortOrder=   filters.sortOrder,
            activeFilters = filters,
            kitchens = kitchens // Pass the list of kitchens
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = DashboardUiState()
    )

    /**
     * Holds the state of the table filter dialog. It starts in the loading state, so the dialog
     * shows loading until the first item list arrives.
     */
    data class TableFilterDialogState(
        val summaries: List<TableSummary> = emptyList(),
        val isLoading: Boolean = true // Start in a loading state
    )

    val tableFilterDialogState: StateFlow<TableFilterDialogState> = combine(
        _rawItems,
        filterSortDelegate.filters, // To know which table is already selected
        _isLoading
    ) { rawItems, filters, isLoading ->
        if (rawItems.isEmpty() && isLoading) {
            // An empty item list is shown as loading only while the items are loading, so a mode
            // with no items gets an empty table list.
            TableFilterDialogState(isLoading = true)
        } else {
            // Summaries are built from every raw item, so the dialog lists all tables in the mode,
            // not just the tables that pass the other filters.
            val summaries = this.getTableSummariesUseCase(rawItems)
            // Only summaries whose tableName equals the filter's selectedTable are marked as
            // selected.
            TableFilterDialogState(
                // Set the 'isSelected' flag based on the current filter
                summaries = summaries.map { it.copy(isSelected = it.tableName == filters.selectedTable) },
                isLoading = false
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = TableFilterDialogState(isLoading = true)
    )

    /**
     * Fetches the list of active KOTs from the repository.
     */
    fun fetchActiveKots() {
        // Each call starts another collector in viewModelScope, and earlier collectors keep
        // running. Every result replaces the whole state.
        dashboardRepository.getActiveKotsList()
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading resets the state to its defaults with isLoading set, which drops
                        // any KOTs shown before.
                        _kotUiState.value = ActiveKotsUiState(isLoading = true)
                    }
                    is Resource.Success -> {
                        // A success with no data becomes an empty list, not an error.
                        _kotUiState.value = ActiveKotsUiState(
                            kots = result.data ?: emptyList(),
                            isLoading = false
                        )
                    }
                    is Resource.Error -> {
                        // The error state carries only the message, so the previous KOTs are
                        // cleared.
                        _kotUiState.value = ActiveKotsUiState(error = result.message, isLoading = false)
                    }
                }
            }.launchIn(viewModelScope)
    }


    // Set to store the IDs of selected items
    private val selectedItemIds = mutableSetOf<Int>()
    /**
     * Handles toggling the checkbox for a single item.
     */
    fun onItemCheckboxToggled(clickedItem: DashboardItem) {
        // This runs on viewModelScope, which is the main thread, and so does every other coroutine
        // here that touches the selection. Changes to the set therefore do not interleave.
        viewModelScope.launch {
            // Update the set of selected IDs
            if (selectedItemIds.contains(clickedItem.id)) {
                // Clicking a selected item removes it from the set. For example, with {4, 7}
                // selected, clicking 4 leaves {7} and emits (true, 1).
                selectedItemIds.remove(clickedItem.id)
            } else {
                // Clicking an unselected item adds it. For example, with {4} selected, clicking 7
                // gives {4, 7} and emits (true, 2).
                selectedItemIds.add(clickedItem.id)
            }

            // Show the button only if at least one item is selected
            val showButton = selectedItemIds.isNotEmpty()
            val count = selectedItemIds.size
            // The effect is emitted before the list is updated. Because emit suspends until
            // subscribers receive it, the checkbox redraw waits for the button update.
            _uiEffect.emit(DashboardUiEffect.ShowMarkDeliveredButtonAndCount(showButton,count))
            // Update the main list in the StateFlow to reflect UI changes
            // This is important so the UI updates the checkbox state correctly
            _rawItems.update { currentList ->
                currentList.map { item ->
                    if (item.id == clickedItem.id) {
                        // The flag is read back from the set rather than flipped, so the item
                        // always matches the selection.
                        item.copy(isSelected = selectedItemIds.contains(item.id))
                    } else {
                        item
                    }
                }
            }
        }
    }

    /**
     * Handles the click on the "Mark Selected as Delivered" button.
     */
    fun onMarkSelectedAsDeliveredClicked() {
        viewModelScope.launch {
            // Selection is read from the items' isSelected flags, and items that are already
            // delivered are skipped. For example, if items 3 (delivered) and 5 (pending) are
            // selected, only 5 is sent, with code 1.
            val itemsToMark = _rawItems.value.filter { it.isSelected && !it.isDelivered }
            if (itemsToMark.isNotEmpty()) {
                // Call the existing API logic
                callDeliverApi( itemsToMark.map { item -> item.id }, 1)
            } else {
                // Show a message if no items are selected
                _uiEffect.emit(DashboardUiEffect.ShowNoItemsSelectedToast)
            }
        }
    }




    fun onMarkSelectedAsUnDeliveredClicked() {
        viewModelScope.launch {
            // This is the reverse filter: only selected items that are already delivered are sent,
            // with code 0.
            val itemsToMark = _rawItems.value.filter { it.isSelected && it.isDelivered }
            if (itemsToMark.isNotEmpty()) {
                // Call the existing API logic
                callDeliverApi(itemsToMark.map { item -> item.id }, 0)
            } else {
                // Show a message if no items are selected
                _uiEffect.emit(DashboardUiEffect.ShowNoItemsSelectedToast)
            }
        }
    }

    /**
     * Sends only this one item with code 0, whatever is selected.
     */
    fun onUnDeliverConfirmed(itemToUnDeliver: DashboardItem) {
        callDeliverApi(listOf(itemToUnDeliver.id),0)
    }

    /**
     * Code -1 is the delete operation, as the success message in callDeliverApi shows.
     */
    fun onDeleteConfirmed(id: Int) {
        callDeliverApi(listOf(id),-1)

    }

    /**
     * isd selects the operation: 1 delivers, 0 undelivers and -1 deletes. The same code picks the
     * success message. The loader stays shown across the request and the notification send, and is
     * hidden only after the result has been handled.
     */
    private fun callDeliverApi(itemIds: List<Int>, isd: Int) {
        viewModelScope.launch {
            // LoaderManager is shared, so the loader stays up until the hide call after the result
            // branches.
            loaderManager.show()
            // Whatever the operation code, an error gets the same generic message. The Loading
            // case is ignored.
            when (deliverItemsUseCase(itemIds,isd)) {
                is Resource.Success -> {
                    // The message only depends on the code sent, and any other value reads as an
                    // unknown operation.
                    val message = when(isd) {
                        0 -> "Items marked as undelivered successfully."
                        -1 -> "Items deleted successfully."
                        1 -> "Items delivered successfully."
                        else -> "Unknown operation."
                    }
                    // Because the channel is unbuffered, this suspends until a collector takes the
                    // notice. The selection is cleared only after that.
                    this@DashboardViewModel._notificationChannel.send(
                        NotificationState(NotificationType.SUCCESS, "Success", message)
                    )

                    // Clear the selection after a successful operation
                    selectedItemIds.clear()
                    // After success the selection is empty, so the bulk action button is hidden
                    // with a count of 0.
                    _uiEffect.emit(DashboardUiEffect.ShowMarkDeliveredButtonAndCount(false, 0))


                    // Remove the successfully processed items from the main list to update the UI
                    _rawItems.update { currentList ->
                        currentList.filterNot { it.id in itemIds }
                    }
                }
                is Resource.Error -> this@DashboardViewModel._notificationChannel.send(
                    NotificationState(NotificationType.ERROR, "Delivery Error", "An unknown error occurred.")
                )
                else -> { /* Loading state is handled by the central manager */ }
            }
            // This is reached after either branch, so the loader is hidden on both success and
            // error.
            loaderManager.hide()
        }
    }

    /**
     * Each call starts a new collector in viewModelScope and cancels the previous call's one, so
     * only the mode asked for last writes to the item list.
     */
    fun loadDataForMode(mode: DashboardMode,  title: String) {
        // _title is set here but is not read anywhere in this class.
        _title.value = title
        _isLoading.value = true

        // Each mode gives a flow of item lists. For pending data, the repository reply is
        // unwrapped to its items so all three modes share the collector below.
        val flow: Flow<Resource<List<DashboardItem>>> = when (mode) {
            DashboardMode.PENDING -> {
                // CURRENT_ACTION is a global field on RequestFactory, and each mode sets it before
                // the repository call is built.
                RequestFactory.CURRENT_ACTION = RequestFactory.ACTION_FETCH_PENDING
                // Get fresh data for pending items.
                this.dashboardRepository.getDashboardData(0)

                    // A reply's notices show once, from the first collector that gets it (before any
                    // collector replaces the list): items are looked up in the new list and, for deleted
                    // ids, in the list still shown. The first value this view model gets is the shared
                    // flow's latest reply, replayed: its notices were shown before.
                    .onEach { result ->
                        val data = result.data
                        // The first pending value is only recorded, not turned into notices,
                        // because the shared flow's replay has already been shown.
                        if (!pendingCollected) pendingCollected = true
                        else if (data != null && data !== notifiedData) processDialogUpdates(data.editedItemIds, data.deletedItemIds, (data.items + _rawItems.value).distinctBy { item -> item.id })
                        // Loading and Error results with no data keep the previous reply for the
                        // identity check.
                        notifiedData = data ?: notifiedData
                    }
                    .map { result -> // Use map for concise transformation
                        when (result) {
                            is Resource.Success -> Resource.Success(result.data?.items)
                            is Resource.Error -> Resource.Error(result.message ?: "Unknown error")
                            is Resource.Loading -> Resource.Loading()
                        }
                    }
            }
            // Delivered and deleted flows already give item lists, so they need no mapping.
            DashboardMode.DELIVERED -> {

                RequestFactory.CURRENT_ACTION = RequestFactory.ACTION_FETCH_DELIVERED

                // Get the historical "delivered items".
                this.dashboardRepository.getDeliveredItems()
            }

            DashboardMode.DELETED -> {

                RequestFactory.CURRENT_ACTION = RequestFactory.ACTION_FETCH_DELETED

                // Get the historical "deleted items".
                this.dashboardRepository.getDeletedItems()
            }

        }

        // A single, unified collector for all flows
        loadJob?.cancel()
        // The previous collector is cancelled first, so a slower, older mode cannot overwrite the
        // list after the mode has been switched.
        loadJob = flow.onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    _isLoading.value = false
                    // A success with null data is treated as an empty list.
                    val items = resource.data ?: emptyList()
                    // The selection is trimmed before the list is published, so that isSelected
                    // below and the button count agree.
                    keepSelectionOf(items)
                    // Items still in the selection come back checked. For example, with {4, 7}
                    // selected and a new list of ids 4 and 9, only 4 stays selected.
                    _rawItems.value = items.map { it.copy(isSelected = it.id in selectedItemIds) }
                }
                is Resource.Error -> {
                    _isLoading.value = false
                    // On error, both the list and the selection are emptied.
                    keepSelectionOf(emptyList())
                    _rawItems.value = emptyList() // Clear stale data on error
                }
                is Resource.Loading -> {
                    // Loading only raises the flag, and the current list stays visible.
                    _isLoading.value = true
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A new list keeps the selection of the items still in it; ids that left it leave the
     * selection, and the button's visibility and count follow.
     */
    private suspend fun keepSelectionOf(items: List<DashboardItem>) {
        // retainAll returns true only when ids were removed. For example, {4, 7} kept against ids
        // {4, 9} becomes {4}, and the effect (true, 1) is sent. If nothing was dropped, no effect
        // is sent.
        if (selectedItemIds.retainAll(items.map { it.id }.toSet())) {
            _uiEffect.emit(DashboardUiEffect.ShowMarkDeliveredButtonAndCount(selectedItemIds.isNotEmpty(), selectedItemIds.size))
        }
    }

    /**
     * This collector is not stored in loadJob, so loadDataForMode does not cancel it. Each result
     * replaces _rawItems without copying the selection.
     */
    private fun fetchDeletedItemsData() {
        dashboardRepository.getDeletedItems()
            .onEach { resource ->
                _isLoading.value = resource is Resource.Loading
                when (resource) {
                    is Resource.Error -> {
                        _isLoading.value = false
                        // An error is reported twice: once as a notice on the channel and once as
                        // a toast effect.
                        _notificationChannel.send(
                            NotificationState(NotificationType.ERROR, "Data Fetch Error", resource.message ?: "An unknown error occurred.")
                        )
                        _uiEffect.emit(DashboardUiEffect.ShowErrorToast(resource.message ?: "An unknown error occurred"))
                    }
                    is Resource.Loading -> {
                        if (_rawItems.value.isEmpty() && !_isLoading.value) {
                            _isLoading.value = true
                        }
                    }
                    is Resource.Success -> {
                        _isLoading.value = false
                        Log.d("DashboardViewModel", "Fetched delivered items: ${resource.data?.size ?: 0}")
                        // The list is replaced as delivered, and selection flags are not applied.
                        _rawItems.value = resource.data ?: emptyList()
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Works the same way as fetchDeletedItemsData, but reads the delivered items from the
     * repository.
     */
    private fun fetchDeliveredItemsData() {
        dashboardRepository.getDeliveredItems()
            .onEach { resource ->
                _isLoading.value = resource is Resource.Loading
                when (resource) {
                    is Resource.Error -> {
                        _isLoading.value = false
                        // As in the deleted fetch, an error goes out both as a notice and as a
                        // toast.
                        _notificationChannel.send(
                            NotificationState(NotificationType.ERROR, "Data Fetch Error", resource.message ?: "An unknown error occurred.")
                        )
                        _uiEffect.emit(DashboardUiEffect.ShowErrorToast(resource.message ?: "An unknown error occurred"))
                    }
                    is Resource.Loading -> {
                        if (_rawItems.value.isEmpty() && !_isLoading.value) {
                            _isLoading.value = true
                        }
                    }
                    is Resource.Success -> {
                        _isLoading.value = false
                        Log.d("DashboardViewModel", "Fetched delivered items: ${resource.data?.size ?: 0}")
                        // Replaces the list without applying the selection, the same as in the
                        // deleted fetch.
                        _rawItems.value = resource.data ?: emptyList()
                    }
                }
            }.launchIn(viewModelScope)
    }



    /**
     * The loader is shown for the whole print flow. Every exit path, including the early return,
     * hides it.
     */
    fun onPrintKotClicked(kot: Kot, items: List<DashboardItem>) {
        viewModelScope.launch {
            loaderManager.show()
            // Only the current value of each printer setting is read, and later changes are not
            // followed.
            val defaultPrinter = printerRepository.getDefaultPrinter().first()
            val isAlwaysPrompt = printerRepository.getAlwaysPromptSetting().first()

            // With no default printer, the user is sent to printer settings, and nothing is
            // printed.
            if (defaultPrinter == null) {
                _uiEffect.emit(DashboardUiEffect.NavigateToPrinterSettings)
                // The loader is hidden here because the early return skips the hide call at the
                // end.
                loaderManager.hide()
                return@launch
            }

            // The prompt setting only produces a toast. Printing then continues to the default
            // printer.
            if (isAlwaysPrompt) {
                _uiEffect.emit(DashboardUiEffect.ShowErrorToast("Prompting not implemented yet. Printing to default."))
            }

            // A KOT is titled as an edit if even one of its items is marked edited.
            val kotTitle = if (items.any { it.isEdited }) "EDIT KOT" else "First KOT"

            // The use case decides whether to print directly, open settings or prompt for a
            // printer, and each case is handled below.
            val printAction = printKOTUseCase.preparePrintAction(kot= kot, title= kotTitle, items=items
            )

            when (printAction) {
                is PrintAction.PrintDirectly -> {
                    val result = printKOTUseCase.executePrint(printAction)
                    // The fold both sends a notice and returns the text, so success and failure
                    // produce the same message on both channels.
                    val message = result.fold(
                        onSuccess = {
                            _notificationChannel.send(NotificationState(NotificationType.SUCCESS, "Success", "Print job sent successfully!"))
                            "Print job sent successfully!"
                        },
                        onFailure = {
                            _notificationChannel.send(NotificationState(NotificationType.ERROR, "Print Error", it.message ?: "An unknown print error occurred."))
                            it.message ?: "An unknown print error occurred."
                        }
                    )
                    // This toast effect is emitted for successful prints as well as failed ones,
                    // carrying the fold's message.
                    _uiEffect.emit(DashboardUiEffect.ShowErrorToast(message))

                }
                is PrintAction.NavigateToSettings -> {
                    // NavigateToSettings from the use case leads to the same effect as having no
                    // default printer.
                    _uiEffect.emit(DashboardUiEffect.NavigateToPrinterSettings) }


                is PrintAction.PromptForPrinter -> {
                    // Printer prompting is not handled here.
                }
            }

            loaderManager.hide()
        }
    }


    /**
     * Sends a print request for the KOT through the repository.
     */
    fun printKot(kotId: Int) {
        // Unlike callDeliverApi, this hides the loader before the notice is sent, so the
        // unbuffered send does not keep the loader shown.
        viewModelScope.launch {
            loaderManager.show()

            // Call the repository function for printing
            val result = dashboardRepository.printKot(kotId)
            // The loader is hidden as soon as the repository returns, before any notice is sent.
            loaderManager.hide()
            // A Loading result from the repository call sends no notice.
            when (result) {
                is Resource.Success -> {
                    // Send a success notification
                    _notificationChannel.send(NotificationState(NotificationType.SUCCESS, "Success", "Print job sent successfully!"))
                }
                is Resource.Error -> {
                    // Send an error notification
                    _notificationChannel.send(NotificationState(NotificationType.ERROR, "Print Error", result.message ?: "An unknown print error occurred."))
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    // Actions
    fun onItemRowClicked(item: DashboardItem) {
        viewModelScope.launch {
            // Only the item id is sent in the effect, and the item itself is not changed.
            _uiEffect.emit(DashboardUiEffect.ShowPrintKotDialog(item.id))
        }
    }

    fun onFilterByKitchen(kitchenName: String) {
        // Forwards to the delegate, whose filters flow updates uiState.
        filterSortDelegate.onFilterByKitchen(kitchenName)
    }

    /**
     * Reads one value from the POS session. The callback gets null when there is no session, and
     * it runs on viewModelScope.
     */
    fun userName(callback: (String?) -> Unit) {
        viewModelScope.launch {
            val user = sessionRepository.getUserSessionPos().first()
            callback(user?.userName)
        }
    }

    /**
     * Reads the general user session, not the POS session that userName uses, and calls back with
     * its restaurant name or null.
     */
    fun getRestaurantName(callback: (String?) -> Unit) {
        viewModelScope.launch {
            val user = sessionRepository.getUserSession().first()
            callback(user?.restaurantName)
        }
    }

    fun onSortBy(column: SortColumn) {
        // Forwards to the delegate, whose filters flow updates uiState.
        filterSortDelegate.onSortBy(column)
    }

    /**
     * Asks only for changes since the last kcts unless forceRefresh is set. It does not touch
     * _isLoading or the selection, and it replaces the raw list with each reply's items.
     */
    private fun fetchAndProcessData(forceRefresh: Boolean = false, isShowEditKot: Boolean = true) {
        // For example, with currentKcts at 1500 a normal call sends 1500, while forceRefresh sends
        // 0.
        val lastUpdatedMillis = if (forceRefresh) 0L else currentKcts

        dashboardRepository.getDashboardData(lastUpdatedMillis)
            .onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        val dashboardData = result.data

                        // A success with null data leaves both the timestamp and the list
                        // unchanged.
                        if (dashboardData != null) {
                            // Update the timestamp for the next fetch.
                            this@DashboardViewModel.currentKcts = dashboardData.kcts;
                            // Process the resource items.
                            this@DashboardViewModel._rawItems.value = dashboardData.items
                        }
                    }
                    is Resource.Error -> {
                        // An error code of 200 leads to the report screen, while any other code
                        // shows the message as a toast.
                        if (result.errorCode == 200) {
                            this._uiEffect.emit(DashboardUiEffect.NavigateToReport)
                        } else {
                            // toString on the message is used, so a missing message is shown as
                            // the text null.
                            this._uiEffect.emit(DashboardUiEffect.ShowErrorToast(result.message.toString()))
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Logs the KOT and its items, then asks the view through an effect to open the edit dialog.
     */
    fun showEditKotDialog(kot: Kot, items: List<DashboardItem>) {

        Log.d("DashboardViewModel", "Showing edit dialog for KOT: ${kot}")
        Log.d("DashboardViewModel", "Showing edit dialog for ITEMS  : ${items}")


        viewModelScope.launch {
            _uiEffect.emit(DashboardUiEffect.ShowEditKotDialog(kot, items))
        }

    }



    fun onFilterByStatus(status: ItemStatusFilter) {
        // Forwards to the delegate, whose filters flow updates uiState.
        filterSortDelegate.onFilterByStatus(status)
    }

    fun onTableSelected(tableName: String) {
        // Forwards to the delegate, whose filters flow updates uiState.
        filterSortDelegate.onTableSelected(tableName)
    }

    fun onClearTableFilter() {
        // Forwards to the delegate, whose filters flow updates uiState.
        filterSortDelegate.onClearTableFilter()
    }

    /**
     * sortedBy is stable, so items with equal keys keep their order. NONE returns the input order,
     * and DESCENDING with NONE reverses it.
     */
    private fun applySorting(items: List<DashboardItem>, filters: DashboardFilters): List<DashboardItem> {
        val sortedItems = when (filters.sortBy) {
            SortColumn.ITEM_NAME -> items.sortedBy { it.name }
            SortColumn.KITCHEN -> items.sortedBy { it.kitchen }
            SortColumn.CAPTAIN -> items.sortedBy { it.captain }
            SortColumn.TABLE -> items.sortedBy { it.tableName }
            SortColumn.SERVICE_TIME -> items.sortedBy { it.serviceTimeMinutes }
            // Duration is the only column sorted descending from the start. For example, durations
            // 5, 12 and 8 come out as 12, 8 and 5.
            SortColumn.DURATION -> items.sortedByDescending { it.duration }
            SortColumn.NONE -> items
        }
        // Duration is already sorted descending, so it is not reversed again
        return if (filters.sortOrder == SortOrder.DESCENDING && filters.sortBy != SortColumn.DURATION) {
            // Every column except duration is reversed for DESCENDING. Because of that, duration
            // is descending under either sort order.
            sortedItems.reversed()
        } else {
            sortedItems
        }
    }



    /**
     * With no arguments, this reloads the pending mode under its default title and cancels
     * whatever load was running.
     */
    fun onManualRefresh(mode: DashboardMode = DashboardMode.PENDING, title: String = "Pending Items") {
        loadDataForMode(mode, title)
    }

    /**
     * Edited and deleted ids arrive as strings, so each item's Int id is converted to a string
     * before it is compared.
     */
    internal fun processDialogUpdates(
        editedIds: Set<String>,
        deletedIds: Set<String>,
        allItems: List<DashboardItem> // Pass in the full list of items
    ) {
        // The work runs in viewModelScope, so it does not block the pending collector that calls
        // this.
        viewModelScope.launch {
            // Find the full DashboardItem objects for the selected IDs
            val updatedItems = allItems.filter { it.id.toString() in editedIds }

            Log.d("VM_DATA", "Updated KOTs: ${updatedItems.map { it.id }}")
            Log.d("VM_DATA", "Deleted KOT IDs: $deletedIds")
            // showDialogUpdates gets the full merged list and both id sets, not just the matched
            // edited items, which are only logged.
            showDialogUpdates(editedIds, allItems, deletedIds)
        }
    }



    /**
     * Nothing is released here beyond what ViewModel does, and viewModelScope cancels every
     * collector that was started above.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
