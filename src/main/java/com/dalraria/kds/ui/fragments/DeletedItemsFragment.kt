/*
 * Shows the deleted-items view of the kitchen dashboard by running a shared DashboardViewModel in
 * DELETED mode and drawing its state. onViewCreated asks for the data and wires the list
 * callbacks, header buttons and column-sort taps to view-model calls. It then starts three
 * collectors on the view lifecycle: one for UI state, one for one-shot effects and one for
 * notifications. Each state emission redraws the table label, the status counts, the sort icons,
 * the kitchen menu and the list, while effects open dialogs or navigate. The binding exists only
 * between onCreateView and onDestroyView, so every method that touches it must run inside that
 * window.
 */
package com.dalraria.kds.ui.fragments

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalraria.kds.R
import com.dalraria.kds.data.model.KitchenCategoryEntity
import com.dalraria.kds.databinding.DashboardItemsHeaderBinding
import com.dalraria.kds.databinding.DialogEditKotBinding
import com.dalraria.kds.databinding.DialogKotDetailsBinding
import com.dalraria.kds.databinding.FragmentDashboardBinding
import com.dalraria.kds.databinding.ItemDashboardHeaderColumnsBinding
import com.dalraria.kds.domain.model.DashboardFilters
import com.dalraria.kds.domain.model.DashboardItem
import com.dalraria.kds.domain.model.DashboardMode
import com.dalraria.kds.domain.model.EditStatus
import com.dalraria.kds.domain.model.ItemStatusFilter
import com.dalraria.kds.domain.model.Kot
import com.dalraria.kds.domain.model.SortColumn
import com.dalraria.kds.domain.model.SortOrder
import com.dalraria.kds.ui.adapters.DashboardItemsAdapter
import com.dalraria.kds.ui.adapters.EditKotAdapter
import com.dalraria.kds.ui.adapters.KotDetailAdapter
import com.dalraria.kds.ui.viewmodels.DashboardUiEffect
import com.dalraria.kds.ui.viewmodels.DashboardUiState
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import com.dalraria.kds.util.AppNotificationManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the injected fields of this fragment, so notificationManager is ready before
 * onViewCreated starts the notification collector.
 */
@AndroidEntryPoint
class DeletedItemsFragment : Hilt_DeletedItemsFragment() {

    /**
     * Nullable backing field so the view hierarchy can be released when the view is destroyed
     * while the fragment instance lives on.
     */
    private var _binding: FragmentDashboardBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so callbacks
     * that can fire outside the view's life must not use it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so its state survives view recreation, and the same instance is
     * handed to the dialog fragments shown from here.
     */
    private val viewModel: DashboardViewModel by viewModels()

    @Inject lateinit var notificationManager: AppNotificationManager

    /**
     * Assigned in setupRecyclerView; renderUi calls submitList on it, which is why onViewCreated
     * sets up the list before it starts observing state.
     */
    private lateinit var itemsAdapter: DashboardItemsAdapter

    /**
     * Stays null until the first empty state, then holds the view inflated from the ViewStub.
     */
    private var itemsEmptyView: View? = null

    // Map to hold the buttons for easy access, keyed by ItemStatusFilter
    private val statusButtons = mutableMapOf<ItemStatusFilter, MaterialCardView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested every time a view is created, so coming back from the back stack
        // fetches the deleted items again.
        viewModel.loadDataForMode(DashboardMode.DELETED, "Deleted Items")


        // Order matters: the adapter and the button map must exist before observeUiState can
        // deliver a state that renderUi pushes into them.
        setupRecyclerView()
        setupInteractions()
        observeUiState()
        observeUiEffects()
        observeNotifications()
    }

    override fun onResume() {
        super.onResume()
        // Landscape is requested on resume and again on pause, so the activity stays landscape
        // whichever way this fragment comes or goes.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun observeNotifications() {
        // Tied to the view lifecycle so collection ends with the view rather than the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again when the view is visible, so
            // notifications are not shown while the screen is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // activity?.let drops a notification silently if the fragment has been detached by
                // the time it arrives.
                viewModel.notificationFlow.collect { state ->
                    activity?.let { notificationManager.show(it, state) }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The first callback handles the checkbox and the second a row tap; the view model decides
        // what follows, for example a KOT detail effect.
        itemsAdapter = DashboardItemsAdapter(
            { item -> viewModel.onItemCheckboxToggled(item) },
            { item -> viewModel.onItemRowClicked(item) }
        )
        binding.itemsRecyclerView.apply {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
            // Each state emission resubmits the list, and with no animator changed rows redraw in
            // place instead of running the default change animation.
            itemAnimator = null
        }
    }

    private fun setupInteractions() {
        // bind wraps views already inflated by the include tags and inflates nothing new.
        val headerBinding = DashboardItemsHeaderBinding.bind(binding.dashboardItemsHeader.root)
        val columnsBinding = ItemDashboardHeaderColumnsBinding.bind(binding.columnHeaders.root)

        // Populate our map for easy future access
        statusButtons[ItemStatusFilter.ALL] = headerBinding.btnStatusAll
        // These three keys must cover every ItemStatusFilter value, because
        // updateButtonCountsAndStyles looks up a count for each entry.
        statusButtons[ItemStatusFilter.WITHIN_SERVICE_TIME] = headerBinding.btnStatusWithinTime
        statusButtons[ItemStatusFilter.BEYOND_SERVICE_TIME] = headerBinding.btnStatusBeyondTime

        // Set listeners that filter the items by status
        statusButtons.forEach { (filter, button) ->
            button.setOnClickListener {
                // Each listener captures its own map key, so a tap reports the filter of that
                // card.
                viewModel.onFilterByStatus(filter)
            }
        }

        // The status cards are hidden in this mode but still filled in the map, so their counts
        // and colours keep updating out of sight.
        headerBinding.statusFilterGroup.visibility = View.GONE

        // Get the SwipeRefreshLayout from the binding generated by the <include> tag
        val swipeRefreshLayout = binding.swipeRefreshLayout

        // ViewBinding makes this property nullable because the view is not in every layout
        // variant, so refresh is wired only where it exists.
        swipeRefreshLayout?.setOnRefreshListener {
            // The spinner started by the pull is cleared in renderUi when the next state arrives.
            viewModel.onManualRefresh(DashboardMode.DELETED, "Deleted Items")
        }

        // Column sorting
        columnsBinding.sortItemName.setOnClickListener { viewModel.onSortBy(SortColumn.ITEM_NAME) }
        // Every column header routes to onSortBy with its own column, and the resulting sort comes
        // back through uiState.
        columnsBinding.sortKitchen.setOnClickListener { viewModel.onSortBy(SortColumn.KITCHEN) }
        columnsBinding.sortCaptain.setOnClickListener { viewModel.onSortBy(SortColumn.CAPTAIN) }
        columnsBinding.sortTable.setOnClickListener { viewModel.onSortBy(SortColumn.TABLE) }
        columnsBinding.sortDuration.setOnClickListener { viewModel.onSortBy(SortColumn.DURATION) }

        // Mark Delivered button
        headerBinding.markDeliveredButton.setOnClickListener {
            // The button's visibility and label are driven by the ShowMarkDeliveredButtonAndCount
            // effect handled in observeUiEffects.
            viewModel.onMarkSelectedAsDeliveredClicked()
        }

        setupFilterDialogTrigger()
    }

    private fun setupFilterDialogTrigger() {
        binding.dashboardItemsHeader.filterButton.setOnClickListener {
            // The dialog works on this fragment's view model, so the table it picks changes the
            // same state this fragment draws.
            val dialog = TableFilterDialogFragment()
            dialog.show(childFragmentManager, "TableFilterDialog")
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    renderUi(state)
                }
            }
        }
    }

    /**
     * Example: selectedTable "5" gives "Table : 5"; null gives "All Tables".
     */
    private fun updateActiveFilterChip(activeFilters: DashboardFilters) {
        val headerBinding = binding.dashboardItemsHeader
        val selectedTable = activeFilters.selectedTable

        if (selectedTable != null) {
            headerBinding.tvSelectedTableName.text = "Table : $selectedTable"
        } else {
            headerBinding.tvSelectedTableName.text = "All Tables"
        }
    }

    /**
     * Runs on every emission, so each step here sets views to an absolute value rather than
     * toggling them.
     */
    private fun renderUi(state: DashboardUiState) {
        // Use the single isLoading flag for the shimmer effect.
        updateActiveFilterChip(state.activeFilters)
        if (state.isLoading) {
            binding.shimmerViewContainer.startShimmer()
            binding.shimmerViewContainer.visibility = View.VISIBLE
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }
        // Any emission ends a pull-to-refresh spinner, even one where isLoading is still true,
        // because the shimmer takes over as the loading cue.
        binding.swipeRefreshLayout?.let { swipeRefreshLayout ->
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
        // --- Update UI components based on the state ---
        updateButtonCountsAndStyles(state)
        updateSortIndicators(state.currentSortColumn, state.currentSortOrder)
        // Re-run on every state so the kitchen label and menu follow the latest kitchen list and
        // selection.
        setupKitchenFilter(state.kitchens, state.activeFilters.kitchen)

        // --- Handle item list and empty state ---
        if (state.items.isEmpty() && !state.isLoading) {
            // The empty message appears only once loading has ended; an empty list while loading
            // takes the else branch, so the shimmer shows over an empty list.
            binding.itemsRecyclerView.visibility = View.GONE
            showEmptyView("No items match the current filter.")
        } else {
            // The empty view may never have been inflated, hence the safe call.
            itemsEmptyView?.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.VISIBLE
            itemsAdapter.submitList(state.items)
        }
    }

    private fun updateButtonCountsAndStyles(state: DashboardUiState) {
        val currentFilter = state.activeFilters.status
        // Returns before setupInteractions has filled the map, leaving the cards untouched.
        if (statusButtons.isEmpty()) return

        statusButtons.forEach { (filterType, cardView) ->
            val count = when (filterType) {
                // The when is exhaustive over the enum, so adding a filter value forces a matching
                // count here.
                ItemStatusFilter.ALL -> state.allItemsCount
                ItemStatusFilter.WITHIN_SERVICE_TIME -> state.withinTimeCount
                ItemStatusFilter.BEYOND_SERVICE_TIME -> state.overdueCount
            }

            // Relies on each card holding a LinearLayout whose child 0 is the icon and child 1 the
            // count; a card built differently is skipped via return@forEach, which moves on to the
            // next entry.
            val parentLayout = cardView.getChildAt(0) as? LinearLayout ?: return@forEach
            val iconView = parentLayout.getChildAt(0) as? ImageView ?: return@forEach
            val countView = parentLayout.getChildAt(1) as? TextView ?: return@forEach

            // Update the count text
            countView.text = count.toString()

            // Update visual state (selected or not)
            if (filterType == currentFilter) {
                // --- THIS IS THE SELECTED STATE ---
                // 1. Change the card's background to its primary color
                cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dalraria_red_primary))
                // 2. Change the text and icon color to be white for contrast
                iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                // Selected card: brand red background with white icon and count.
                countView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            } else {
                // --- THIS IS THE UNSELECTED STATE ---
                // 1. Change the card's background to the border color
                cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dalraria_border))
                // 2. Change the text and icon color to its default dark color
                val darkColor = ContextCompat.getColor(requireContext(), R.color.dalraria_dark_border)
                // Unselected card: border-coloured background with the dark border colour shared
                // by icon and count.
                iconView.imageTintList = ColorStateList.valueOf(darkColor)
                countView.setTextColor(darkColor)
            }
        }
    }

    private fun updateSortIndicators(activeColumn: SortColumn, order: SortOrder) {
        // Binding again per call is cheap because bind only wraps the existing included views.
        val columnsBinding = ItemDashboardHeaderColumnsBinding.bind(binding.columnHeaders.root)

        // A map to easily find the TextView for each column
        val columnViews = mapOf(
            SortColumn.ITEM_NAME to columnsBinding.sortItemName,
            SortColumn.KITCHEN to columnsBinding.sortKitchen,
            SortColumn.CAPTAIN to columnsBinding.sortCaptain,
            SortColumn.TABLE to columnsBinding.sortTable,
            SortColumn.DURATION to columnsBinding.sortDuration
        )

        // Get the drawables
        val noSortDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_arrows)
        // As on the dashboard, only an ascending sort gives the active column its own arrows.
        val activeDrawable = ContextCompat.getDrawable(requireContext(),
            if (order == SortOrder.ASCENDING) R.drawable.ic_sort_arrows_change else R.drawable.ic_sort_arrows)

        // Loop through all our column TextViews and set the correct drawable
        columnViews.forEach { (column, textView) ->
            val drawableToSet = when {
                // The matching column gets activeDrawable and every other column noSortDrawable;
                // one Drawable object ends up set on several TextViews.
                column == activeColumn -> activeDrawable
                // For all other columns, show the generic "no-sort" arrows
                else -> noSortDrawable
            }
            // This sets the drawable on the 'end' side of the text
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableToSet, null)
        }
    }

    private fun showEmptyView(message: String) {
        // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the
        // inflated view is cached and reused.
        if (itemsEmptyView == null) {
            itemsEmptyView = binding.itemsEmptyViewStub.inflate()
        }
        // The message is rewritten on every call, so the same view can show different texts.
        itemsEmptyView?.findViewById<TextView>(R.id.empty_state_message)?.text = message
        itemsEmptyView?.visibility = View.VISIBLE
    }

    private fun observeUiEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects are handled only while the view is STARTED; each branch runs once per
                // emitted effect.
                viewModel.uiEffect.collect { effect ->
                    when (effect) {
                        is DashboardUiEffect.ShowKotDetailDialog -> {
                            // The dialog is built from the KOT and item list carried by the
                            // effect.
                            showKotDetailDialog(effect.kot, effect.items)
                        }
                        is DashboardUiEffect.ShowEditedItemsDialog -> {
                        }
                        is DashboardUiEffect.ShowErrorToast -> {
                        }
                        is DashboardUiEffect.ShowEditKotDialog -> {
                            showEditKotDialog(effect.kot, effect.items)
                        }
                        is DashboardUiEffect.ShowMarkDeliveredButtonAndCount -> {
                            // 1. Directly control the button's visibility.
                            binding.dashboardItemsHeader.markDeliveredButton.visibility = if (effect.isShown) View.VISIBLE else View.GONE

                            // 2. Update the button text with the selected count.
                            if (!effect.isShown) {
                                binding.dashboardItemsHeader.markDeliveredButton.text = "Mark Delivered"
                            }
                            // This line runs on every branch, so the final label always carries
                            // the count, e.g. a count of 3 gives "Mark Delivered (3)".
                            binding.dashboardItemsHeader.markDeliveredButton.text = "Mark Delivered (${effect.count})"
                        }
                        // No is-check because this effect is an object, matched by equality.
                        DashboardUiEffect.OpenTableFilterDialog -> {
                            // Create and show the dialog fragment
                            val dialog = TableFilterDialogFragment()
                            // Uses the same tag as the filter button, so both paths open the same
                            // dialog type.
                            dialog.show(childFragmentManager, "TableFilterDialog")
                        }
                        is DashboardUiEffect.ShowUnDeliverConfirmationDialog -> {
                        }
                        is DashboardUiEffect.ShowNoItemsSelectedToast -> {
                        }
                        is DashboardUiEffect.ShowPrintKotDialog -> {
                            // The factory receives only the item id, and the dialog resolves the
                            // rest itself.
                            val dialog = PrintKotDialogFragment.newInstance(effect.itemId)
                            dialog.show(childFragmentManager, "PrintKotDialog")
                        }
                        is DashboardUiEffect.NavigateToPrinterSettings -> {
                            // 1. Show a message explaining why we are redirecting
                            Toast.makeText(context, "No default printer set. Please configure a printer.", Toast.LENGTH_LONG).show()

                            // 2. Navigate to the printer settings
                            findNavController().navigate(R.id.action_global_to_printerSettingsFragment)
                        }
                        is DashboardUiEffect.ShowDeletedItemsDialog -> { }
                        DashboardUiEffect.NavigateToReport -> { }
                    }
                }
            }
        }
    }

    private fun showEditKotDialog(kot: Kot, items: List<DashboardItem>) {
        // Returns without showing anything if the fragment is no longer attached.
        val context = this.context ?: return
        val dialogBinding = DialogEditKotBinding.inflate(LayoutInflater.from(context))
        // The custom theme styles this dialog; the window animation is set before show so it
        // applies on first display.
        val builder = AlertDialog.Builder(context, R.style.Theme_Dalraria_FilterDialog)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationCenter

        // --- Populate Summary Info ---
        dialogBinding.kotNumberText.text = kot.kotNumber
        dialogBinding.tableText.text = kot.tableName
        dialogBinding.captainText.text = kot.captain

        // Set the summary counts: the items removed, added and with a changed quantity
        dialogBinding.removedCountText.text = items.count { it.editStatus == EditStatus.REMOVED }.toString()
        dialogBinding.newCountText.text = items.count { it.editStatus == EditStatus.NEW }.toString()
        dialogBinding.qtyUpdatedCountText.text = items.count { it.editStatus == EditStatus.QTY_UPDATED }.toString()

        // Calculate and set duration
        val duration = Duration.between(kot.orderTime, LocalDateTime.now())
        val durationMinutes = duration.toMinutes()
        dialogBinding.durationText.text = "$durationMinutes Min"

        // --- Setup RecyclerView ---
        val adapter = EditKotAdapter()
        dialogBinding.editedItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.submitList(items)

        // --- Setup Listeners ---
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
        // Both close controls just dismiss; there is no other exit action.
        dialogBinding.closeDialogButton.setOnClickListener { dialog.dismiss() }

        // The Print KOT button only closes the dialog.
        dialogBinding.printKotButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showUnDeliverConfirmationDialog(item: DashboardItem) {
        // requireContext throws if the fragment is detached; the positive button calls
        // onUnDeliverConfirmed before dismissing, and Cancel passes null, which dismisses with no
        // callback.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Confirm Action")
            .setMessage("'${item.name}' is already delivered. Do you want to mark it as pending again?")
            .setNegativeButton("Cancel", null)
            .setPositiveButton("Yes, Mark as Pending") { dialog, _ ->
                // If the user confirms, tell the ViewModel.
                viewModel.onUnDeliverConfirmed(item)
                dialog.dismiss()
            }
            .show()
    }

    // This function is called every time the UI state changes
    private fun setupKitchenFilter(kitchens: List<KitchenCategoryEntity>, currentSelection: String?) {
        // Update the TextView with the currently selected kitchen
        binding.dashboardItemsHeader.kitchenFilterText.text = currentSelection

        // If there are kitchens to choose from, make the card clickable
        if (kitchens.isNotEmpty()) {
            // The listener is replaced on every render, so the menu captures the newest kitchens
            // list.
            binding.dashboardItemsHeader.kitchenFilterCard.setOnClickListener { view ->
                showKitchenPopupMenu(view, kitchens)
            }
        }
    }

    // This function shows the small popup menu when the card is clicked
    private fun showKitchenPopupMenu(anchorView: View, kitchens: List<KitchenCategoryEntity>) {
        val popupMenu = PopupMenu(requireContext(), anchorView)

        // Add each kitchen to the menu
        kitchens.forEach {
            // The menu item id is the kitchen id, but the click handler reads the title, so the
            // view model filters by kitchen name.
            popupMenu.menu.add(0, it.id, 0, it.kitchenName)
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            // Pass the title of the clicked menu item as the kitchen filter.
            val selectedKitchenName = menuItem.title.toString()
            viewModel.onFilterByKitchen(selectedKitchenName)

            // Returning true marks the click as handled.
            true
        }

        popupMenu.show()
    }

    private fun showKotDetailDialog(kot: Kot, items: List<DashboardItem>) {
        // Inflate using the generated ViewBinding class
        val dialogBinding = DialogKotDetailsBinding.inflate(layoutInflater)

        // requireContext throws if the effect arrives while the fragment is detached.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()

        // Make the background transparent for rounded corners to show
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Apply the center animation style
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationCenter

        // Populate the dialog using binding objects
        dialogBinding.kotNumberText.text = kot.kotNumber
        dialogBinding.tableText.text = kot.tableName
        dialogBinding.captainText.text = kot.captain

        // Setup the RecyclerView for the items in the modal
        val adapter = KotDetailAdapter { _, _ -> }
        // The row callback is a no-op, so rows in this dialog are display-only.
        dialogBinding.kotItemsRecyclerView.adapter = adapter
        adapter.submitList(items)

        dialogBinding.closeDialogButton.setOnClickListener {
            dialog.dismiss()
        }

        // Nothing keeps a reference to the dialog, so it lives until the close button or an
        // outside tap dismisses it.
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance remains on the back stack; the empty view goes with it, so the next view
        // inflates its own stub.
        itemsEmptyView = null
        _binding = null
    }
}
