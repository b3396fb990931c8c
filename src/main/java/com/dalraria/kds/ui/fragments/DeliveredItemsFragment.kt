/*
 * Shows the kitchen display's delivered-items list in landscape and lets staff filter, sort and
 * mark selected items as undelivered. onViewCreated asks the DashboardViewModel to load DELIVERED
 * mode, then wires the adapter and click handlers so that every user action is forwarded to the
 * view model. Three coroutines collect uiState (redrawn in full by renderUi), one-shot uiEffect
 * events (dialogs, navigation, button visibility) and notifications, each only while the view is
 * at least STARTED. The undeliver confirmation goes out through a ConfirmationDialogFragment, and
 * its answer comes back as a fragment result under the "undeliver_request" key. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.dalraria.kds.ui.fragments

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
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
import com.dalraria.kds.ui.dialogs.ConfirmationDialogFragment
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
 * Hilt injects notificationManager before onCreate, and viewModels() scopes DashboardViewModel to
 * this fragment, so its state survives a configuration change but not the fragment's removal.
 */
@AndroidEntryPoint
class DeliveredItemsFragment : Hilt_DeliveredItemsFragment() {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * The backing field is non-null only between onCreateView and onDestroyView, so this getter
     * throws a NullPointerException if any callback touches binding outside that window.
     */
    private val binding get() = _binding!!
    private val viewModel: DashboardViewModel by viewModels()

    @Inject lateinit var notificationManager: AppNotificationManager

    /**
     * Assigned in setupRecyclerView, which onViewCreated calls before observeUiState, so renderUi
     * always finds it initialised.
     */
    private lateinit var itemsAdapter: DashboardItemsAdapter
    /**
     * Inflated from the ViewStub on the first empty result and reused afterwards, because a
     * ViewStub can be inflated only once.
     */
    private var itemsEmptyView: View? = null
    /**
     * Cleared after every undeliver dialog result in listenForDialogResults.
     */
    private var itemToUnDeliver: DashboardItem? = null


    // Status filter buttons in the header, keyed by the filter they apply
    private val statusButtons = mutableMapOf<ItemStatusFilter, MaterialCardView>()

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode and title tell the view model which list to load; the observers registered
        // below then render whatever state it emits.
        viewModel.loadDataForMode(DashboardMode.DELIVERED, "Delivered Items")

        // Order matters: the adapter must exist before renderUi submits lists, and statusButtons
        // must be filled before updateButtonCountsAndStyles can paint anything.
        setupRecyclerView()
        setupInteractions()
        observeUiState()
        observeUiEffects()
        observeNotifications()
        listenForDialogResults()
        setupConfirmationDialogListener()
    }

    override fun onResume() {
        super.onResume()
        // Landscape is requested on resume and again on pause, so leaving this screen does not
        // release the orientation lock.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun observeNotifications() {
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return; the activity check drops notifications that arrive while detached.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationFlow.collect { state ->
                    activity?.let { notificationManager.show(it, state) }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Both callbacks only forward the tapped item, so selection and row actions are handled by
        // the view model.
        itemsAdapter = DashboardItemsAdapter(
            onItemSelectedClick = { item -> viewModel.onItemCheckboxToggled(item) },
            onItemRowClick = { clickedItem -> viewModel.onItemRowClicked(clickedItem) }
        )
        binding.itemsRecyclerView.apply {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, each resubmitted list updates rows in place instead of
            // running change animations on every state emission.
            itemAnimator = null
        }
    }

    private fun setupInteractions() {
        // bind attaches to layouts that are already inflated through include tags, so no new views
        // are created.
        val headerBinding = DashboardItemsHeaderBinding.bind(binding.dashboardItemsHeader.root)
        val columnBinding = ItemDashboardHeaderColumnsBinding.bind(binding.columnHeaders.root)

        // Each card is keyed by its filter; updateButtonCountsAndStyles walks this same map to set
        // counts and highlight the active filter.
        statusButtons[ItemStatusFilter.ALL] = headerBinding.btnStatusAll
        statusButtons[ItemStatusFilter.WITHIN_SERVICE_TIME] = headerBinding.btnStatusWithinTime
        statusButtons[ItemStatusFilter.BEYOND_SERVICE_TIME] = headerBinding.btnStatusBeyondTime

        // Each listener captures its own status through destructuring, so one tap sends exactly
        // that filter.
        statusButtons.forEach { (status, button) ->
            button.setOnClickListener { viewModel.onFilterByStatus(status) }
        }

        // Wire up the SwipeRefreshLayout for manual refresh
        binding.swipeRefreshLayout?.setOnRefreshListener {
            // Reuses the mode and title from onViewCreated; renderUi hides the refresh spinner on
            // the next state emission.
            viewModel.onManualRefresh(DashboardMode.DELIVERED, "Delivered Items")
        }

        // Each header sends only its column; the view model sets the order, and
        // updateSortIndicators reflects the resulting currentSortColumn.
        columnBinding.sortItemName.setOnClickListener { viewModel.onSortBy(SortColumn.ITEM_NAME) }
        columnBinding.sortKitchen.setOnClickListener { viewModel.onSortBy(SortColumn.KITCHEN) }
        columnBinding.sortCaptain.setOnClickListener { viewModel.onSortBy(SortColumn.CAPTAIN) }
        columnBinding.sortTable.setOnClickListener { viewModel.onSortBy(SortColumn.TABLE) }
        columnBinding.sortDuration.setOnClickListener { viewModel.onSortBy(SortColumn.DURATION) }

        headerBinding.markDeliveredButton.setOnClickListener {
            // The dialog returns its answer under "undeliver_request" as a bundle with a
            // "confirmed" boolean, which the result listeners below read.
            ConfirmationDialogFragment.newInstance(
                requestKey = "undeliver_request",
                title = "Mark as Undelivered?",
                message = "This Item Is Already Marked As Delivered.",
                subMessage = "Are you sure you want to mark it as undelivered?",
                positiveButtonText = "Yes, Mark as Undelivered"
            ).show(parentFragmentManager, "ConfirmationDialog")
        }

        setupFilterDialogTrigger()
    }

    private fun setupFilterDialogTrigger() {
        binding.dashboardItemsHeader.filterButton.setOnClickListener {
            // The dialog works on this fragment's view model, so choices made there update these
            // filters; every tap builds a new dialog.
            TableFilterDialogFragment().show(childFragmentManager, "TableFilterDialog")
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission redraws the whole screen; only the adapter's submitList works out
                // which rows actually changed.
                viewModel.uiState.collect { state ->
                    renderUi(state)
                }
            }
        }
    }


    /**
     * A null selectedTable means no table filter; for example, selectedTable T5 shows "Table : T5"
     * and null shows "All Tables".
     */
    private fun updateActiveFilterChip(activeFilters: DashboardFilters) {
        val header = binding.dashboardItemsHeader
        if (activeFilters.selectedTable != null) {
            header.tvSelectedTableName.text = "Table : ${activeFilters.selectedTable}"

        } else {
            header.tvSelectedTableName.text = "All Tables"

        }
    }
    /**
     * Order of work: filter label, loading shimmer, refresh spinner, status counts, sort icons and
     * kitchen label, then the list or the empty view.
     */
    private fun renderUi(state: DashboardUiState) {
        updateActiveFilterChip(state.activeFilters)

        // To toggle shimmer based on loading state
        if (state.isLoading) {
            binding.shimmerViewContainer.startShimmer()
            binding.shimmerViewContainer.visibility = View.VISIBLE
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }

        // To hide the swipe refresh indicator
        if (binding.swipeRefreshLayout?.isRefreshing == true) {
            binding.swipeRefreshLayout?.isRefreshing = false
        }

        updateButtonCountsAndStyles(state)

        updateSortIndicators(state.currentSortColumn , state.currentSortOrder)
        setupKitchenFilter(state.kitchens, state.activeFilters.kitchen)

        // The empty view appears only once loading ends; while loading, an empty list falls to the
        // else branch and is submitted beneath the shimmer.
        if (state.items.isEmpty() && !state.isLoading) {
            binding.itemsRecyclerView.visibility = View.GONE

            showEmptyView("No items match the current filter.")
        } else {
            itemsEmptyView?.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.VISIBLE
            itemsAdapter.submitList(state.items)
        }
    }

    private fun updateButtonCountsAndStyles(state: DashboardUiState) {
        val activeFilter = state.activeFilters.status
        // statusButtons stays empty until setupInteractions runs, and in that case no styling is
        // done.
        if (statusButtons.isEmpty()) return

        statusButtons.forEach { (status, button) ->
            val count = when (status) {
                // The when is an expression over ItemStatusFilter, so adding a filter value stops
                // compilation until it is given a count here.
                ItemStatusFilter.ALL -> state.allItemsCount
                ItemStatusFilter.WITHIN_SERVICE_TIME -> state.withinTimeCount
                ItemStatusFilter.BEYOND_SERVICE_TIME -> state.overdueCount
            }

            // Get the LinearLayout inside the card, then get its children
            val contentLayout = button.getChildAt(0) as? LinearLayout ?: return@forEach
            val icon = contentLayout.getChildAt(0) as? ImageView ?: return@forEach
            val countText = contentLayout.getChildAt(1) as? TextView ?: return@forEach

            // Set the dynamic count text
            countText.text = count.toString()

            // Only the active filter's card turns red with white content; every other card is
            // reset to border colours, so a change of filter clears the old highlight.
            if (status == activeFilter) {
                // --- SELECTED STATE ---
                button.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dalraria_red_primary))
                icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                countText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                // --- DEFAULT STATE ---
                button.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dalraria_border))
                val darkColor = ContextCompat.getColor(requireContext(), R.color.dalraria_dark_border)
                icon.imageTintList = ColorStateList.valueOf(darkColor)
                countText.setTextColor(darkColor)
            }
        }
    }

    private fun updateSortIndicators(activeColumn: SortColumn, order: SortOrder) {
        // Rebinds on every render; bind only looks up existing child views.
        val columnBinding = ItemDashboardHeaderColumnsBinding.bind(binding.columnHeaders.root)
        val headers = mapOf(
            SortColumn.ITEM_NAME to columnBinding.sortItemName,
            SortColumn.KITCHEN to columnBinding.sortKitchen,
            SortColumn.CAPTAIN to columnBinding.sortCaptain,
            SortColumn.TABLE to columnBinding.sortTable,
            SortColumn.DURATION to columnBinding.sortDuration
        )

        // Every column header gets a sort-arrow drawable; the active column gets activeIcon and
        // the rest share defaultIcon. As on the dashboard, only an ascending sort has its own icon.
        val defaultIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_arrows)
        val activeIcon = ContextCompat.getDrawable(requireContext(),
            if (order == SortOrder.ASCENDING) R.drawable.ic_sort_arrows_change else R.drawable.ic_sort_arrows)

        headers.forEach { (column, textView) ->
            val icon = if (column == activeColumn){
                activeIcon
            }else{
                defaultIcon
            }

            // Setting the end drawable this way also clears any start, top or bottom drawables on
            // the header.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }

    private fun showEmptyView(message: String) {
        // The first call inflates the stub and keeps the result; later calls only update the
        // message and visibility.
        if (itemsEmptyView == null) { itemsEmptyView = binding.itemsEmptyViewStub.inflate() }
        itemsEmptyView?.findViewById<TextView>(R.id.empty_state_message)?.text = message
        itemsEmptyView?.visibility = View.VISIBLE
    }

    /**
     * Effects are one-shot events; every effect type needs a branch, and branches with empty
     * bodies ignore that effect on this screen.
     */
    private fun observeUiEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEffect.collect { effect ->
                    when (effect) {
                        is DashboardUiEffect.ShowDeletedItemsDialog -> {

                        }
                        is DashboardUiEffect.ShowErrorToast -> {

                        }
                        is DashboardUiEffect.ShowEditedItemsDialog -> {

                        }
                        is DashboardUiEffect.ShowKotDetailDialog -> {
                            showKotDetailDialog(effect.kot, effect.items)
                        }
                        is DashboardUiEffect.ShowNoItemsSelectedToast -> {

                        }
                        is DashboardUiEffect.ShowMarkDeliveredButtonAndCount -> {
                            // Visibility follows isShown, and the label always ends up with the
                            // count; for example, count 3 gives "Mark UnDelivered (3)".
                            binding.dashboardItemsHeader.markDeliveredButton.isVisible = effect.isShown

                            if (!effect.isShown){
                                binding.dashboardItemsHeader.markDeliveredButton.text = "Mark UnDelivered"
                            }
                            binding.dashboardItemsHeader.markDeliveredButton.text = "Mark UnDelivered (${effect.count})"
                        }
                        is DashboardUiEffect.ShowUnDeliverConfirmationDialog -> {
                            // Uses the same request key and text as the header button, so the
                            // answer is handled by the same result listeners.
                            ConfirmationDialogFragment.newInstance(
                                requestKey = "undeliver_request",
                                title = "Mark as Undelivered?",
                                message = "This Item Is Already Marked As Delivered.",
                                subMessage = "Are you sure you want to mark it as undelivered?",
                                positiveButtonText = "Yes, Mark as Undelivered"
                            ).show(parentFragmentManager, "ConfirmationDialog")
                        }
                        DashboardUiEffect.OpenTableFilterDialog -> {
                            TableFilterDialogFragment().show(childFragmentManager, "TableFilterDialog")
                        }
                        is DashboardUiEffect.ShowEditKotDialog -> {
                            showEditKotDialog(effect.kot, effect.items)
                        }
                        is DashboardUiEffect.ShowPrintKotDialog -> {
                             // The print dialog receives only the item id from the effect.
                             PrintKotDialogFragment.newInstance(effect.itemId).show(childFragmentManager, "PrintKotDialog")
                        }

                        is DashboardUiEffect.NavigateToPrinterSettings -> {
                            Toast.makeText(context, "No default printer set. Please configure a printer.", Toast.LENGTH_LONG).show()
                            // The toast is shown first, so the message stays visible during
                            // navigation to printer settings.
                            findNavController().navigate(R.id.action_global_to_printerSettingsFragment)
                        }
                        DashboardUiEffect.NavigateToReport -> {

                        }
                    }
                }
            }
        }
    }

    private fun showEditKotDialog(kot: Kot, items: List<DashboardItem>) {
        // Returns without showing anything when the fragment is no longer attached to a context.
        val context = this.context ?: return
        val dialogBinding = DialogEditKotBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context, R.style.Theme_Dalraria_FilterDialog)
            .setView(dialogBinding.root)
            .create()

        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationCenter

        // Populate the static text fields
        dialogBinding.kotNumberText.text = kot.kotNumber
        dialogBinding.tableText.text = kot.tableName
        dialogBinding.captainText.text = kot.captain

        dialogBinding.removedCountText.text = items.count { it.editStatus == EditStatus.REMOVED }.toString()
        dialogBinding.newCountText.text = items.count { it.editStatus == EditStatus.NEW }.toString()
        dialogBinding.qtyUpdatedCountText.text = items.count { it.editStatus == EditStatus.QTY_UPDATED }.toString()

        // Calculate and format duration using java.time
        val minutes = Duration.between(kot.orderTime, LocalDateTime.now()).toMinutes()
        dialogBinding.durationText.text = "$minutes Min"

        val editedItemsAdapter = EditKotAdapter()
        dialogBinding.editedItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = editedItemsAdapter
        }
        // Submit the list of edited items to the adapter
        editedItemsAdapter.submitList(items)

        // All three buttons only dismiss the dialog.
        dialogBinding.closeDialogButton.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.printKotButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    private fun showUnDeliverConfirmationDialog(item: DashboardItem) {
        // A single-item variant: the positive button sends just this item to onUnDeliverConfirmed,
        // while Cancel has a null listener and only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Confirm Action")
            .setMessage("'${item.name}' is already delivered. Do you want to mark it as pending again?")
            .setNegativeButton("Cancel", null)
            .setPositiveButton("Yes, Mark as Pending") { dialog, _ ->
                viewModel.onUnDeliverConfirmed(item)
                dialog.dismiss()
            }
            .show()
    }
    private fun setupKitchenFilter(kitchens: List<KitchenCategoryEntity>, currentSelection: String?) {
        // The label shows the current kitchen; the click listener is replaced on each render with
        // the latest list, and an empty list leaves the previous listener in place.
        binding.dashboardItemsHeader.kitchenFilterText.text = currentSelection
        if (kitchens.isNotEmpty()) {
            binding.dashboardItemsHeader.kitchenFilterCard.setOnClickListener { view ->
                showKitchenPopupMenu(view, kitchens)
            }
        }
    }

    private fun listenForDialogResults() {
        // This ktx extension registers on parentFragmentManager, tied to this fragment's
        // lifecycle; getBoolean returns false when the key is missing, so a bundle without it
        // counts as a cancel.
        setFragmentResultListener("undeliver_request") { _, bundle ->
            val confirmed = bundle.getBoolean("confirmed")
            Log.d("DeliveredFragment", "Result received: $confirmed")
            if (confirmed) {
                // A confirmation acts on the view model's current selection, not on a single
                // stored item.
                viewModel.onMarkSelectedAsUnDeliveredClicked()
            }
            itemToUnDeliver = null
        }
    }

    /**
     * Menu item ids are kitchen ids, but the filter is set by the item title, which is
     * kitchenName.
     */
    private fun showKitchenPopupMenu(anchorView: View, kitchens: List<KitchenCategoryEntity>) {
        val popupMenu = PopupMenu(requireContext(), anchorView)
        kitchens.forEach { kitchen ->
            popupMenu.menu.add(0, kitchen.id, 0, kitchen.kitchenName)
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            viewModel.onFilterByKitchen(menuItem.title.toString())
            true
        }
        popupMenu.show()
    }

    private fun showKotDetailDialog(kot: Kot, items: List<DashboardItem>) {
        // 1. Inflate the binding object from your XML
        val dialogBinding = DialogKotDetailsBinding.inflate(layoutInflater)

        // 2. Build the dialog using the root view of the binding object
        val dialog = android.app.AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationCenter
        // 3. Populate the header info using the binding object (no more findViewById!)
        dialogBinding.kotNumberText.text = kot.kotNumber
        dialogBinding.tableText.text = kot.tableName
        dialogBinding.captainText.text = kot.captain

        // 4. Set up the RecyclerView for the items
        val adapter = KotDetailAdapter { _, _ -> }
        dialogBinding.kotItemsRecyclerView.adapter = adapter
        adapter.submitList(items)

        // 5. Set up the close button listener
        dialogBinding.closeDialogButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    private fun setupConfirmationDialogListener() {
        Log.d("DEBUG_DIALOG", "Setting up listener for key: undeliver_request")

        // Passing this as lifecycle owner removes the listener when the fragment is destroyed. A
        // FragmentManager keeps one listener per request key, so this registration replaces the
        // one from listenForDialogResults because it runs later in onViewCreated.
        parentFragmentManager.setFragmentResultListener("undeliver_request", this) { requestKey, bundle ->
            Log.d("DEBUG_DIALOG", "Listener has received a result for key: $requestKey")
            val confirmed = bundle.getBoolean("confirmed")
            Log.d("DEBUG_DIALOG", "Result was: $confirmed")
            if (confirmed) {
                viewModel.onMarkSelectedAsUnDeliveredClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be garbage-collected while the fragment
        // instance stays on the back stack; the empty view goes with it, so the next view inflates
        // its own stub.
        itemsEmptyView = null
        _binding = null
    }
}
