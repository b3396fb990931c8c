/*
 * Runs the kitchen dashboard screen: a list of order items with filters for status, table and
 * kitchen, sortable columns, and dialogs for KOT details, KOT edits, printing and deletions.
 * onViewCreated asks the activity-scoped DashboardViewModel to load the mode from the navigation
 * arguments and wires every click to a ViewModel call. It then collects three flows while the view
 * is at least STARTED: uiState is redrawn in full by renderUi, uiEffect drives one-time dialogs
 * and navigation, and notificationFlow feeds the notification manager. Views are reached only
 * through the nullable binding, which exists from onCreateView to onDestroyView. Deleting a row
 * takes two steps: the clicked item is stored, and a fragment result from a confirmation dialog
 * decides whether its id reaches the ViewModel.
 */
package com.dalraria.kds.ui.fragments

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalraria.kds.R
import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.databinding.DashboardItemsHeaderBinding
import com.dalraria.kds.databinding.DialogEditKotBinding
import com.dalraria.kds.databinding.DialogKotDetailsBinding
import com.dalraria.kds.databinding.FragmentDashboardBinding
import com.dalraria.kds.databinding.ItemDashboardHeaderColumnsBinding
import com.dalraria.kds.di.LoaderManager
import com.dalraria.kds.domain.model.DashboardFilters
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.EditStatus
import com.dalraria.kds.domain.model.ItemStatusFilter
import com.dalraria.kds.domain.model.Kot
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.domain.model.SortOrder
import com.dalraria.kds.domain.usecase.ClearSessionUseCase
import com.dalraria.kds.ui.adapters.DashboardItemsAdapter
import com.dalraria.kds.ui.adapters.EditKotAdapter
import com.dalraria.kds.ui.adapters.KotDetailAdapter
import com.dalraria.kds.ui.dialogs.ConfirmationDialogFragment
import com.dalraria.kds.ui.dialogs.ItemUpdateDialogFragment
import com.dalraria.kds.ui.viewmodels.DashboardUiEffect
import com.dalraria.kds.ui.viewmodels.DashboardUiState
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import com.dalraria.kds.ui.viewmodels.DialogsViewModel
import com.dalraria.kds.ui.viewmodels.NotificationState
import com.dalraria.kds.ui.viewmodels.NotificationType
import com.dalraria.kds.ui.views.ShowcaseView
import com.dalraria.kds.ui.views.TourStep
import com.dalraria.kds.util.AppNotificationManager
import com.dalraria.kds.util.OnboardingManager
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {

    @Inject
    lateinit var clearSessionUseCase: ClearSessionUseCase
    /**
     * Inflated from the view stub the first time showEmptyView runs, so it stays null until a
     * finished load yields no items; every access uses a safe call.
     */
    private var itemsEmptyView: View? = null
    /**
     * Scoped to the host activity, so the table filter dialog, which gets this same instance, and
     * later visits to this screen all share one state.
     */
    internal val viewModel: DashboardViewModel by activityViewModels()
    private var profilePopupWindow: PopupWindow? = null
    private lateinit var itemsAdapter: DashboardItemsAdapter
    private var editedItemsDialog: AlertDialog? = null
    /**
     * The row waiting for delete confirmation. A click on a row whose editType is -1 sets it, and
     * the delete_request result listener reads it.
     */
    private var itemPendingDeletion: DashboardItem? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window, which is why posted callbacks check this field first.
     */
    private var _binding: FragmentDashboardBinding? = null
    internal val binding get() = _binding!!
    /**
     * Filters from the previous uiState emission. It is null before the first emission, so the
     * first render never scrolls.
     */
    internal var lastFilters: DashboardFilters? = null
    private val dialogsViewModel: DialogsViewModel by activityViewModels()
    private val args: DashboardFragmentArgs by navArgs()


    @get:JvmName("getAppLoaderManager") @set:JvmName("setAppLoaderManager")
    @Inject lateinit var loaderManager: LoaderManager
    @Inject
    lateinit var notificationManager: AppNotificationManager
    /**
     * Filled by setupInteractions; updateButtonCountsAndStyles does nothing while it is still
     * empty.
     */
    private val statusButtons = mutableMapOf<ItemStatusFilter, MaterialCardView>()



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must be assigned before showOnboardingGuideIfFirstTime runs, since that method reads it at
     * once.
     */
    private lateinit var onboardingManager: OnboardingManager
    private var showcaseView: ShowcaseView? = null // Holds the onboarding overlay while a tour is shown

    /**
     * The order of these steps matters. itemsAdapter and statusButtons are created before
     * observeUiState can call renderUi, which uses both. The onboarding manager exists before
     * either guide call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onboardingManager = OnboardingManager(requireContext())

        // showcaseView is assigned synchronously inside this call, so the later call at the end of
        // onViewCreated sees it as non-null and does not start a second tour.
        showOnboardingGuideIfFirstTime()

        // 1. Tell the ViewModel to load data for the mode passed from navigation.
        viewModel.loadDataForMode(args.dashboardMode, args.title)



        // 2. Set up the RecyclerView adapter.
        setupRecyclerView()

        // 3. Connect all user actions to the ViewModel.
        setupInteractions()

        // 4. Observe the ViewModel's state and update the UI.
        observeUiState()

        // 5. Observe events that require a one-time UI action (like dialogs).
        observeUiEffects()

        observeNotifications()

        // Set up the listener for the confirmation dialog's result
        setupConfirmationDialogListener()

        // Trigger the onboarding guide
        showOnboardingGuideIfFirstTime()
    }

    /**
     * Collection stops when the view drops below STARTED and restarts on return, so notifications
     * are never shown on a stopped screen.
     */
    private fun observeNotifications() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationFlow.collect { state ->
                    // Show the notification only while attached to an activity.
                    activity?.let { notificationManager.show(it, state) }
                }
            }
        }
    }

    /**
     * The first callback forwards checkbox toggles. The second decides between the delete
     * confirmation flow and the normal row action.
     */
    private fun setupRecyclerView() {
        itemsAdapter = DashboardItemsAdapter(
            { item ->
                viewModel.onItemCheckboxToggled(item)
            },
            { clickedItem ->
                if (clickedItem.editType == -1) {
                    // If it is, ask the user for confirmation first.
                    itemPendingDeletion = clickedItem
                    // Now, launch the dialogue
                    ConfirmationDialogFragment.newInstance(
                        "delete_request", // For fragment-to-fragment communication
                        "Are You Sure To Delete?",
                        "This Item Is Delete",
                        "Are you sure you want to delete it?",
                        "Yes, Delete"
                    ).show(parentFragmentManager, "ConfirmationDialog")

                } else {
                    // If it's not a marked-for-delete item, proceed with the normal action.
                    viewModel.onItemRowClicked(clickedItem)
                }
            }
        )

        // Items are replaced through submitList on every state emission.
        binding.itemsRecyclerView.apply {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, rows whose content changes are redrawn in place rather than
            // with change animations.
            itemAnimator = null
        }
    }

    /**
     * The included header layouts are bound by hand so their child views can be reached. These
     * bindings are local, and only the listeners and statusButtons keep references.
     */
    private fun setupInteractions() {
        // --- Header Action Button Clicks ---
        // Bind the views from the included layouts
        val actionHeaderBinding = DashboardItemsHeaderBinding.bind(binding.dashboardItemsHeader.root)
        val columnHeadersBinding = ItemDashboardHeaderColumnsBinding.bind(binding.columnHeaders.root)

        // --- Status Filter Buttons ---
        statusButtons[ItemStatusFilter.ALL] = actionHeaderBinding.btnStatusAll
        statusButtons[ItemStatusFilter.WITHIN_SERVICE_TIME] = actionHeaderBinding.btnStatusWithinTime
        statusButtons[ItemStatusFilter.BEYOND_SERVICE_TIME] = actionHeaderBinding.btnStatusBeyondTime

        // Each listener captures its own filter type, so tapping a card sends exactly the status
        // mapped to it in statusButtons.
        statusButtons.forEach { (filterType, button) ->
            button.setOnClickListener {
                viewModel.onFilterByStatus(filterType)
            }
        }
        // The binding field is nullable, so this view exists only in some layout variants; without
        // it, pull-to-refresh is simply not wired.
        binding.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.onManualRefresh()
        }
        // --- Sort Header Clicks ---
        columnHeadersBinding.sortItemName.setOnClickListener { viewModel.onSortBy(SortColumn.ITEM_NAME) }
        columnHeadersBinding.sortKitchen.setOnClickListener { viewModel.onSortBy(SortColumn.KITCHEN) }
        columnHeadersBinding.sortCaptain.setOnClickListener { viewModel.onSortBy(SortColumn.CAPTAIN) }
        columnHeadersBinding.sortTable.setOnClickListener { viewModel.onSortBy(SortColumn.TABLE) }
        columnHeadersBinding.sortDuration.setOnClickListener { viewModel.onSortBy(SortColumn.DURATION) }

        // Sends the current checkbox selection to the ViewModel to be marked delivered; the
        // button's visibility and count come from the ShowMarkDeliveredButtonAndCount effect.
        actionHeaderBinding.markDeliveredButton.setOnClickListener {
            viewModel.onMarkSelectedAsDeliveredClicked()
        }

        // Filter dialog trigger
        setupFilterDialogTrigger()
    }

    /**
     * Reads the latest state on demand rather than caching it. For example, with an empty item
     * list the click shows an error notification and no dialog opens.
     */
    private fun setupFilterDialogTrigger() {
        binding.dashboardItemsHeader.filterButton.setOnClickListener {
            // Use the ViewModel's StateFlow to get the current list of items
            val items = viewModel.uiState.value?.items.orEmpty()

            if (items.isNotEmpty()) {
                // Open the table filter dialog backed by the shared ViewModel
                val dialog = TableFilterDialogFragment()
                dialog.show(childFragmentManager, "TableFilterDialog")
            } else {
                // Show an error notification if no tables are available
                notificationManager.show(
                    requireActivity(),
                    NotificationState(NotificationType.ERROR, "Error", "No tables available to filter.")
                )
            }
        }
    }



    /**
     * The scroll-to-top flag is true only when a previous filter set exists and differs from the
     * new one. For example, null → table 5 gives false (first emission), table 5 → table 7 gives
     * true, and table 7 with refreshed items gives false.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    // 1. Check if the filter has actually changed from the last state we knew.
                    val shouldScrollToTop = lastFilters != null && lastFilters != state.activeFilters

                    // 2. Update our memory for the next state update.
                    lastFilters = state.activeFilters

                    // 3. Pass the boolean to renderUi.
                    renderUi(state, shouldScrollToTop)
                }
            }
        }
    }
    /**
     * A null selectedTable means no table filter. A selected table "T4" renders as "Table : T4".
     */
    private fun updateActiveFilterChip(filters: DashboardFilters) {
        val headerBinding = binding.dashboardItemsHeader

        if (filters.selectedTable != null) {
            headerBinding.tvSelectedTableName.text = "Table : ${filters.selectedTable}"

        } else {
            headerBinding.tvSelectedTableName.text = "All Tables"
        }
    }

    /**
     * Every part of the screen is rebuilt from the given state alone, so calling this again with
     * the same state gives the same screen.
     */
    internal fun renderUi(state: DashboardUiState, shouldScrollToTop: Boolean = false) {
        updateActiveFilterChip(state.activeFilters)

        if (state.isLoading) {
            binding.shimmerViewContainer.startShimmer()
            binding.shimmerViewContainer.visibility = View.VISIBLE
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }

        // Any completed state emission ends a pull-to-refresh, whether it came from the refresh or
        // from another update.
        binding.swipeRefreshLayout?.let { swipeRefresh ->
            if (swipeRefresh.isRefreshing) {
                swipeRefresh.isRefreshing = false // Manually hide the spinner
            }
        }




        // Update the status buttons from the state
        updateButtonCountsAndStyles(state)

        // Update column header icons
        updateSortIndicators(state.currentSortColumn, state.currentSortOrder)

        // Pass data from the state object to the kitchen filter
        setupKitchenFilter(state.kitchens, state.activeFilters.kitchen)

        // The empty message appears only after loading finishes. While loading, an empty list
        // keeps the recycler visible under the shimmer instead of flashing the message.
        if (state.items.isEmpty() && !state.isLoading) {
            binding.itemsRecyclerView.visibility = View.GONE
            showEmptyView("No items match the current filter.")
        } else {
            itemsEmptyView?.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.VISIBLE


            // The commit callback runs after the diff has been applied, so the scroll targets the
            // new list rather than the old one.
            itemsAdapter.submitList(state.items ) {
                if (shouldScrollToTop) {
                    // Use post to ensure the action happens after the list has been drawn.
                    // The view may be gone by then, so the binding is read through its field.
                    _binding?.itemsRecyclerView?.post {
                        _binding?.itemsRecyclerView?.smoothScrollToPosition(0)
                    }
                }
            }
        }

    }

    /**
     * Each card is expected to hold a LinearLayout whose first child is the icon and second is the
     * count text. A card with any other structure is skipped without an error. The card whose
     * filter equals activeFilters.status gets the selected colours, and every other card gets the
     * inactive ones.
     */
    private fun updateButtonCountsAndStyles(state: DashboardUiState) {
        val selected = state.activeFilters.status

        if (statusButtons.isEmpty()) return

        statusButtons.forEach { (filterStatus, button) ->

            val count = when (filterStatus) {
                ItemStatusFilter.ALL -> state.allItemsCount
                ItemStatusFilter.WITHIN_SERVICE_TIME -> state.withinTimeCount
                ItemStatusFilter.BEYOND_SERVICE_TIME -> state.overdueCount
            }

            val contentWrapper = button.getChildAt(0) as? LinearLayout ?: return@forEach
            val icon = contentWrapper.getChildAt(0) as? ImageView ?: return@forEach
            val text = contentWrapper.getChildAt(1) as? TextView ?: return@forEach

            text.text = count.toString()

            if (filterStatus == selected) {
                // ACTIVE BUTTON
                button.setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.dalraria_red_primary)
                )
                icon.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                text.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            } else {
                // INACTIVE BUTTON
                button.setCardBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.dalraria_border)
                )

                val darkBorder = ContextCompat.getColor(requireContext(), R.color.dalraria_dark_border)
                icon.imageTintList = ColorStateList.valueOf(darkBorder)
                text.setTextColor(darkBorder)
            }
        }
    }

    /**
     * The column headers are bound again on each call and all five headers are reset each time, so
     * a column that was active earlier loses its icon.
     */
    private fun updateSortIndicators(activeColumn: SortColumn, order: SortOrder) {
        // Bind to the columns' layout
        val headerBinding = ItemDashboardHeaderColumnsBinding.bind(binding.columnHeaders.root)

        val headerMap = mapOf(
            SortColumn.ITEM_NAME to headerBinding.sortItemName,
            SortColumn.KITCHEN to headerBinding.sortKitchen,
            SortColumn.CAPTAIN to headerBinding.sortCaptain,
            SortColumn.TABLE to headerBinding.sortTable,
            SortColumn.DURATION to headerBinding.sortDuration
        )

        val defaultIcon: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_arrows)
        // Only an ascending sort gives the active column a distinct icon. In descending order the
        // active column shows the same arrows as the others.
        val changedIconRes = if (order == SortOrder.ASCENDING) {
            R.drawable.ic_sort_arrows_change
        } else {
            R.drawable.ic_sort_arrows
        }
        val changedIcon: Drawable? = ContextCompat.getDrawable(requireContext(), changedIconRes)

        headerMap.forEach { (column, textView) ->
            val iconToUse: Drawable? = if (column == activeColumn) changedIcon else defaultIcon
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconToUse, null)
        }
    }

    /**
     * The stub can be inflated only once, so the inflated view is kept and reused for every later
     * empty state.
     */
    private fun showEmptyView(message: String) {
        // Inflate the stub the first time it's needed.
        if (itemsEmptyView == null) {
            itemsEmptyView = binding.itemsEmptyViewStub.inflate()
        }
        // Set the message and make it visible.
        itemsEmptyView?.findViewById<TextView>(R.id.empty_state_message)?.text = message
        itemsEmptyView?.visibility = View.VISIBLE
    }

    private fun observeUiEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are one-time events. Each branch acts once per emission and keeps no
                // state in the fragment.
                viewModel.uiEffect.collect { effect ->
                    when (effect) {
                        is DashboardUiEffect.ShowErrorToast -> {
                        }
                        is DashboardUiEffect.ShowNoItemsSelectedToast -> {

                        }

                        is DashboardUiEffect.ShowUnDeliverConfirmationDialog -> {
                        }

                        is DashboardUiEffect.ShowEditedItemsDialog -> {
                            // Shown through childFragmentManager, so the dialog is tied to this
                            // fragment and is removed along with it.
                            ItemUpdateDialogFragment.newInstance("Edited Items", "Delivered", effect.items)
                                .show(childFragmentManager, "EditedItemsDialog")
                        }

                        is DashboardUiEffect.ShowKotDetailDialog -> {
                            showKotDetailDialog(effect.kot, effect.items)
                        }

                        is DashboardUiEffect.ShowMarkDeliveredButtonAndCount -> {
                            // The button is visible only while the effect says so, and its label
                            // carries the selected count; for example, count 3 gives "Mark
                            // Delivered (3)".
                            binding.dashboardItemsHeader.markDeliveredButton.visibility =
                                if (effect.isShown) View.VISIBLE else View.GONE
                            if (effect.isShown.not()) {
                                binding.dashboardItemsHeader.markDeliveredButton.text="Mark Delivered"
                            }
                            binding.dashboardItemsHeader.markDeliveredButton.text="Mark Delivered (${effect.count})"
                        }

                        // Performs the same check as the filter button's click handler, so a
                        // request coming from the ViewModel also never opens the dialog on an
                        // empty list.
                        DashboardUiEffect.OpenTableFilterDialog -> {
                            if (viewModel.uiState.value?.items.orEmpty().isNotEmpty()) {
                                TableFilterDialogFragment().show(childFragmentManager, "TableFilterDialog")
                            } else {
                                notificationManager.show(
                                    requireActivity(),
                                    NotificationState(
                                        NotificationType.ERROR,
                                        "Error",
                                        "No tables available to filter."
                                    )
                                )
                            }

                        }

                        is DashboardUiEffect.ShowEditKotDialog -> {
                            showEditKotDialog(effect.kot, effect.items)
                        }

                        is DashboardUiEffect.ShowPrintKotDialog -> {
                            // Open the print dialog for the item
                            PrintKotDialogFragment.newInstance(effect.itemId)
                                .show(childFragmentManager, "PrintKotDialog")
                        }

                        is DashboardUiEffect.NavigateToPrinterSettings -> {
                            // The toast is created before navigating so the message is shown while
                            // the printer settings screen opens.
                            Toast.makeText(context, "No default printer set. Please configure a printer.", Toast.LENGTH_LONG).show()
                            // Use the Navigation Component to go to the printer settings screen
                           findNavController().navigate(R.id.action_dashboardFragment_to_printerSettingsFragment)
                        }

                        is DashboardUiEffect.ShowDeletedItemsDialog -> {
                            ItemUpdateDialogFragment.newInstance("Deleted Items", "Acknowledge", effect.items)
                                .show(childFragmentManager, "DeletedItemsDialog")
                        }

                        DashboardUiEffect.NavigateToReport -> {
                        }


                    }
                }
            }
        }
    }

    /**
     * If the fragment is detached, nothing is shown. A new dialog and adapter are built on each
     * call, so repeated effects open separate dialogs.
     */
    internal fun showEditKotDialog(kot: Kot, items: List<DashboardItem>) {
        // Use safe calls to ensure context is not null when inflating.
        val context = this.context ?: return
        val dialogBinding = DialogEditKotBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = AlertDialog.Builder(context, R.style.Theme_Dalraria_FilterDialog)
        dialogBuilder.setView(dialogBinding.root)
        val dialog = dialogBuilder.create()
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationCenter

        // Data Binding
        dialogBinding.kotNumberText.text = kot.kotNumber
        dialogBinding.tableText.text = kot.tableName
        dialogBinding.captainText.text = kot.captain
        dialogBinding.removedCountText.text = items.count { it.editStatus == EditStatus.REMOVED }.toString()
        dialogBinding.newCountText.text = items.count { it.editStatus == EditStatus.NEW }.toString()
        dialogBinding.qtyUpdatedCountText.text = items.count { it.editStatus == EditStatus.QTY_UPDATED }.toString()

        // Duration.between gives elapsed time, and toMinutes drops the remainder. An order placed
        // 12 minutes 40 seconds ago shows "12 Min".
        val duration = Duration.between(kot.orderTime, LocalDateTime.now()).toMinutes()
        dialogBinding.durationText.text = "$duration Min"

        // Setup the RecyclerView with the EditKotAdapter
        val editKotAdapter = EditKotAdapter()
        dialogBinding.editedItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        dialogBinding.editedItemsRecyclerView.adapter = editKotAdapter
        editKotAdapter.submitList(items)

        // Click Listeners
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.closeDialogButton.setOnClickListener { dialog.dismiss() }

        // The Print KOT button asks the ViewModel to print this KOT
        dialogBinding.printKotButton.setOnClickListener {
            // Printing leaves the dialog open; any follow-up, such as the printer settings
            // navigation, arrives later as a uiEffect.
            viewModel.onPrintKotClicked(kot, items)
        }

        dialog.show()
    }

    /**
     * Unlike showEditKotDialog, this uses requireContext, so it throws if called while the
     * fragment is detached.
     */
    internal fun showKotDetailDialog(kot: Kot, items: List<DashboardItem>) {
        // Inflate the dialog layout with view binding
        val dialogBinding = DialogKotDetailsBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationCenter
        // Populate header data from the Kot object
        dialogBinding.kotNumberText.text = kot.kotNumber
        dialogBinding.tableText.text = kot.tableName
        dialogBinding.captainText.text = kot.captain

        // Setup the RecyclerView; item clicks are ignored here
        val kotDetailAdapter = KotDetailAdapter { _, _ -> }
        dialogBinding.kotItemsRecyclerView.adapter = kotDetailAdapter
        kotDetailAdapter.submitList(items)

        // Handle the close button
        dialogBinding.closeDialogButton.setOnClickListener {
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }

    /**
     * Runs on every render, replacing the click listener so the popup always lists the latest
     * kitchens. If the list is empty, no new listener is set. A null selection shows empty text.
     */
    private fun setupKitchenFilter(kitchens: List<KitchenCategoryEntity>, currentSelection: String?) {

        binding.dashboardItemsHeader.kitchenFilterText.text = currentSelection


        if (kitchens.isNotEmpty()) {
            binding.dashboardItemsHeader.kitchenFilterCard.setOnClickListener { view ->
                showKitchenPopupMenu(view, kitchens)
            }
        }
    }

    /**
     * Each menu item uses the kitchen id as its item id, but only the title is read back, so the
     * filter is keyed by kitchen name.
     */
    private fun showKitchenPopupMenu(anchorView: View, kitchens: List<KitchenCategoryEntity>) {
        val popup = PopupMenu(requireContext(), anchorView)

        kitchens.forEach { category ->
            // Use 'category.kitchenName' and 'category.id'
            popup.menu.add(0, category.id, 0, category.kitchenName)
        }

        popup.setOnMenuItemClickListener { item: MenuItem ->
            // The 'item.title' holds the kitchenName, 'item.itemId' holds the id.
            val selectedKitchen = item.title.toString()

            // Call the ViewModel with the 'kitchenName'
            viewModel.onFilterByKitchen(selectedKitchen)

            // Returning true marks the click as handled, so the menu closes without further
            // dispatch.
            true
        }
        popup.show()
    }

    /**
     * Landscape is requested each time the screen resumes, so returning from a screen that changed
     * orientation restores it.
     */
    override fun onResume() {
        super.onResume()
        // Force landscape mode when this screen is visible
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onPause() {
        super.onPause()
        // Keep landscape mode when the user navigates away from this screen
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * The listener is tied to this fragment's lifecycle. It receives results only while the
     * fragment is at least STARTED and is removed when the fragment is destroyed. It listens on
     * parentFragmentManager because the confirmation dialog is shown there under the same request
     * key.
     */
    private fun setupConfirmationDialogListener() {
        Log.d("DEBUG_DIALOG", "Setting up listener for key: delete_request")
        // This listener will receive the result from the ConfirmationDialog
        parentFragmentManager.setFragmentResultListener("delete_request", this) { requestKey, bundle ->
            Log.d("DEBUG_DIALOG", "Listener has received a result for key: $requestKey")
            val confirmed = bundle.getBoolean("confirmed")
            Log.d("DEBUG_DIALOG", "Result was: $confirmed")
            if (confirmed) {
                // The user confirmed. Tell the ViewModel to delete the item.
                itemPendingDeletion?.let { item ->
                    // Use the stored ID to call the ViewModel.
                    viewModel.onDeleteConfirmed(item.id)
                }
            }
        }
        // Start without a pending item.
        itemPendingDeletion = null
    }

    /**
     * Checks if the onboarding guide has been seen and if not, starts the tour.
     */
    private fun showOnboardingGuideIfFirstTime() {
        // Both conditions are needed: the stored first-time flag, and no overlay already created
        // by this view.
        if (onboardingManager.isFirstTimeDashboardUser() && showcaseView == null) {

            // Get the root of the current window to draw the overlay on top of it.
            val rootView = requireActivity().window.decorView as FrameLayout

            // Create the ShowcaseView
            showcaseView = ShowcaseView(requireContext())

            // Use a post block to ensure views are measured and have coordinates before we start the tour.
            binding.root.post {
                // The posted block can run after the view is destroyed; reading binding then would
                // throw.
                if (_binding == null) return@post // Fragment was destroyed, exit.

                // Find the views we want to highlight from the fragment's layout
                val filterGroup = binding.dashboardItemsHeader.statusFilterGroup
                val allBtn = binding.dashboardItemsHeader.statusFilterGroup.findViewById<View>(R.id.btnStatusAll)
                val onTimeBtn = binding.dashboardItemsHeader.statusFilterGroup.findViewById<View>(R.id.btnStatusWithinTime)
                val lateBtn = binding.dashboardItemsHeader.statusFilterGroup.findViewById<View>(R.id.btnStatusBeyondTime)
                val tableFilterBtn = binding.dashboardItemsHeader.filterButton
                val kitchenFilterCard = binding.dashboardItemsHeader.kitchenFilterCard

                // Define the steps for the tour
                val tourSteps = listOf(
                    TourStep(filterGroup, "Filter by Status", "Quickly see all, on-time, or late orders by tapping these filters."),
                    TourStep(allBtn, "All Orders", "Tap here to view all orders regardless of their status."),
                    TourStep(onTimeBtn, "On-Time Orders", "Tap here to see orders that are within their service time."),
                    TourStep(lateBtn, "Late Orders", "Tap here to focus on orders that are overdue."),
                    TourStep(tableFilterBtn, "Filter by Table", "Tap here to filter orders by specific table."),
                    TourStep(kitchenFilterCard, "Filter by Kitchen", "If you manage multiple kitchens, use this to focus on one at a time.")
                )

                // Add the overlay to the window and start the tour
                rootView.addView(showcaseView)
                // The tour targets are measured views, which is why the steps are built inside the
                // post block rather than directly in onViewCreated.
                showcaseView?.startTour(tourSteps)

                // When the tour is finished, mark the guide as seen
                showcaseView?.onTourFinished = {
                    onboardingManager.markDashboardGuideSeen()
                    showcaseView = null // Clear the reference
                }
            }
        }
    }

    /**
     * The overlay lives in the activity's decor view, which outlives this fragment's view, so it
     * has to be detached here by hand before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up the showcase view to prevent memory leaks
        showcaseView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        showcaseView = null
        // The empty view belongs to this view; the next view inflates its own stub.
        itemsEmptyView = null
        _binding = null
    }
}
