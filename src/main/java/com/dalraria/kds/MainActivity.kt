package com.dalraria.kds

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalraria.kds.data.socket.ConnectionState
import com.dalraria.kds.data.socket.SocketManager
import com.dalraria.kds.databinding.ActivityMainBinding
import com.dalraria.kds.databinding.LayoutCustomDrawerBinding
import com.dalraria.kds.databinding.PopupProfileMenuBinding
import com.dalraria.kds.databinding.ToolbarDashboardBinding
import com.dalraria.kds.di.LoaderManager
import com.dalraria.kds.domain.model.DrawerMenuItem
import com.dalraria.kds.domain.usecase.ClearSessionUseCase
import com.dalraria.kds.ui.adapters.DrawerMenuAdapter
import com.dalraria.kds.ui.dialogs.ActiveKotsDialogFragment
import com.dalraria.kds.ui.dialogs.ConnectionErrorDialogFragment
import com.dalraria.kds.ui.dialogs.CustomLoaderDialog
import com.dalraria.kds.ui.dialogs.LogoutConfirmationDialogFragment
import com.dalraria.kds.ui.viewmodels.DashboardViewModel
import com.dalraria.kds.ui.viewmodels.LoginViewModel
import com.dalraria.kds.ui.viewmodels.MainViewModel
import com.dalraria.kds.ui.viewmodels.NotificationState
import com.dalraria.kds.ui.viewmodels.NotificationType
import com.dalraria.kds.util.AppNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var drawerLayout: DrawerLayout

    private lateinit var navController: NavController

    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val toolbarBinding: ToolbarDashboardBinding by lazy { binding.mainToolbar }
    private lateinit var drawerMenuAdapter: DrawerMenuAdapter

    @Inject lateinit var clearSessionUseCase: ClearSessionUseCase
    @Inject lateinit var socketManager: SocketManager

    private val viewModel: DashboardViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    @get:JvmName("getAppLoaderManager") @set:JvmName("setAppLoaderManager")
    @Inject lateinit var loaderManager: LoaderManager
    private var loaderDialog: CustomLoaderDialog? = null
    private var profilePopupWindow: PopupWindow? = null
    @Inject lateinit var notificationManager: AppNotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        drawerLayout = binding.drawerLayout
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Loader and logout listeners are registered before the drawer and toolbar are wired, so
        // they are in place before any user interaction.
        observeLoaderState()
        listenForLogoutConfirmation()

        setupCustomDrawer()
        setUpToolbar()
        setupNavigationListener()

        observeConnectionState()
        listenForConnectionDialogResults()
        observeMainUiState()

    }

    private fun setupToolbar() {
        binding.mainToolbar.cafeNameText.text
    }

    private val menuItems: MutableList<DrawerMenuItem> by lazy {
        mutableListOf(

            DrawerMenuItem(R.id.action_global_to_pendingItemsFragment, R.id.dashboardFragment,"Pending Items", R.drawable.ic_dashboard, true),
            DrawerMenuItem(R.id.action_global_to_deliveredItemsFragment, R.id.deliveredItemsFragment,"Delivered Items", R.drawable.ic_delivered),
            DrawerMenuItem(R.id.action_global_to_deletedItemsFragment, R.id.deletedItemsFragment,"Deleted Items", R.drawable.ic_delete),
            DrawerMenuItem(R.id.nav_active_kots, 9, "Active KOTs", R.drawable.ic_invoice_small),

        )
    }

    private fun setupNavigationListener() {
        navController.addOnDestinationChangedListener { _, destination, _ ->

            // Toolbar is hidden on the login and splash screens
            when (destination.id) {
                R.id.loginFragment, R.id.splashFragment -> toolbarBinding.root.visibility =
                    View.GONE

                else -> toolbarBinding.root.visibility = View.VISIBLE
            }

            binding.mainToolbar.screenTitleText.text = destination.label
            val drawerScreens =
                setOf(R.id.dashboardFragment, R.id.deliveredItemsFragment, R.id.deletedItemsFragment, R.id.printerSettingsFragment)
            // Only these root screens get the drawer icon; every other destination swaps the same
            // button to navigate up, replacing the listener set in setUpToolbar.
            if (destination.id in drawerScreens) {
                // ROOT SCREEN: Show menu icon and open drawer
                toolbarBinding.menuButton.setImageResource(R.drawable.ic_menu)
                toolbarBinding.menuButton.setOnClickListener {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            } else {
                // CHILD SCREEN: Show back icon and navigate up
                toolbarBinding.menuButton.setImageResource(R.drawable.ic_back)
                toolbarBinding.menuButton.setOnClickListener {
                    navController.navigateUp()
                }
            }
        }
    }

    private fun setUpToolbar() {
        toolbarBinding.profileButton.setOnClickListener {
            showProfilePopupMenu(it)
        }
        toolbarBinding.profileButtonArrow.setOnClickListener {
            showProfilePopupMenu(it)
        }

        toolbarBinding.menuButton.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }
        // Find the logout button programmatically.
        val logoutButton = drawerLayout.findViewById<View>(R.id.logout_button)
        // The button may be absent from the drawer layout, in which case no logout handler is
        // attached here.
        logoutButton?.setOnClickListener {
            showLogoutConfirmationDialog()
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun setupCustomDrawer() {
        // Programmatically find and bind our custom drawer's root view
        val customDrawerBinding =
            LayoutCustomDrawerBinding.bind(
                binding.drawerContentContainer.findViewById(R.id.custom_drawer_root)
            )

        drawerMenuAdapter =
            DrawerMenuAdapter { selectedItem ->
                // The "Active KOTs" entry opens a dialog instead of navigating
                if (selectedItem.destinationId == 9) {
                    val dialog = ActiveKotsDialogFragment()
                    dialog.show(supportFragmentManager, "ActiveKotsDialogFragment")
                } else {
                    // Re-selecting the current screen is skipped so it is not pushed onto the back
                    // stack a second time.
                    if (navController.currentDestination?.id != selectedItem.destinationId) {
                        navController.navigate(selectedItem.navigationId)
                    }
                }

                drawerLayout.closeDrawer(GravityCompat.START)

                // Update selection state
                for (item in menuItems) {
                    // Selection is keyed on destinationId, so exactly one entry ends up selected;
                    // picking "Active KOTs" marks it selected even though the visible screen stays
                    // the same.
                    item.isSelected = item.destinationId == selectedItem.destinationId
                }

                // Use submitList with a new list copy
                drawerMenuAdapter.notifyDataSetChanged()
                // A fresh copy is submitted because menuItems is mutated in place; handing the
                // same list instance back would give the diffing adapter nothing new to compare
                // against.
                drawerMenuAdapter.submitList(menuItems.toList())
            }

        customDrawerBinding.drawerMenuRecyclerView.adapter = drawerMenuAdapter
        customDrawerBinding.drawerMenuRecyclerView.layoutManager = LinearLayoutManager(this)

        // Load the menu items into the adapter
        drawerMenuAdapter.submitList(menuItems)
    }

    private fun observeLoaderState() {
        // Collection is not tied to STARTED, so a hide is applied even while the activity is in the
        // background; a show waits until the activity is started again, as a dialog cannot be
        // shown once its state is saved.
        lifecycleScope.launch {
            loaderManager.isLoading().collectLatest { isLoading ->
                if (isLoading) withStarted { showLoader() } else hideLoader()
            }
        }
    }

    private fun showLoader() {
        // Guarding on null means repeated true emissions, or showLoader calls from the connection
        // observer, never stack a second loader dialog.
        if (loaderDialog == null) {
            loaderDialog = CustomLoaderDialog.newInstance()
            loaderDialog?.show(supportFragmentManager, "CustomLoaderDialog")
        }
    }

    private fun hideLoader() {
        // dismissAllowingStateLoss lets the loader be hidden even after state has been saved,
        // where a plain dismiss would throw.
        loaderDialog?.dismissAllowingStateLoss()
        loaderDialog = null
    }

    private fun showLogoutConfirmationDialog() {
        val dialog = LogoutConfirmationDialogFragment.newInstance()
        dialog.show(supportFragmentManager, "LogoutConfirmationDialog")
    }

    private fun listenForLogoutConfirmation() {
        // The request key and bundle key must match what LogoutConfirmationDialogFragment sets; a
        // missing key reads as false, so nothing happens.
        supportFragmentManager.setFragmentResultListener("logout_request", this) { _, bundle ->
            val confirmed = bundle.getBoolean("logout_confirmed")
            if (confirmed) {
                performLogout()
            }
        }
    }

    private fun performLogout() {
        // 1. First, navigate the UI immediately to the connection screen for instant feedback.
        navController.navigate(R.id.action_global_to_posConnectionFragment)

        // 2. Then, tell the ViewModel to perform the session clearing.
        loginViewModel.performLogout(navController)
    }


    private fun observeMainUiState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection only runs while the activity is at least STARTED and restarts on each
                // return, so the names are refreshed from the latest state.
                mainViewModel.uiState.collectLatest { state ->
                    binding.mainToolbar.cafeNameText.text = state.restaurantName
                    binding.customDrawerRoot.cafeName.text = state.userName

                }
            }
        }}

    private fun showProfilePopupMenu(anchorView: View) {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupBinding = PopupProfileMenuBinding.inflate(inflater)

        viewModel.userName {it ->
            popupBinding.userNameText.text = it
        }
        // Set the click listener for the logout row
        popupBinding.logoutRow.setOnClickListener {
            profilePopupWindow?.dismiss() // Dismiss the popup first
            showLogoutConfirmationDialog() // Show the existing logout confirmation dialog
        }

        // Create the PopupWindow instance
        profilePopupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Set focusable so it dismisses on outside touch
        ).apply {
            elevation = 8f // Add a shadow effect
            // A background drawable is set so the focusable popup closes on an outside touch and
            // the custom shape shows through.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Make the background transparent to see our custom shape
        }

        // Show the popup anchored directly below the anchor view (the button)
        profilePopupWindow?.showAsDropDown(anchorView, 0, 0, Gravity.END)
    }

    // Observe connection state and show/hide the error dialog
    private fun observeConnectionState() {
        lifecycleScope.launch {
            socketManager.connectionState.collectLatest { state ->
                // Don't show connection errors on the splash or login screen.
                if (navController.currentDestination?.id == R.id.splashFragment) return@collectLatest
                if (navController.currentDestination?.id == R.id.loginFragment) return@collectLatest

                // If we are actively trying to reconnect, show a notification.
                if (state is ConnectionState.Retrying) {
                    // Show the full-screen loader when retrying (once the activity is started).
                    withStarted { showLoader() }
                    // The attempt counter comes straight from the Retrying state, e.g. attempt 2
                    // of maxAttempts 5 reads "Retrying (2/5)...".
                    notificationManager.show(
                        activity = this@MainActivity,
                        state = NotificationState(
                            type = NotificationType.ERROR,
                            title = "Connection Error",
                            message = "Connection failed. Retrying (${state.attempt}/${state.maxAttempts})..."
                        )
                    )
                    // Returning here keeps the error dialog hidden for the whole retry sequence;
                    // the loader shown above is left up until the state moves on.
                    return@collectLatest // Exit here to avoid showing the full-screen dialog yet.
                }
                // Any other state ends the retry (reconnected, or down), so its loader goes.
                hideLoader()

                // Show the critical error dialog ONLY if the connection is definitively down or in a generic error state.
                if (state !is ConnectionState.Connected && state !is ConnectionState.Connecting) {
                    val isDefinitivelyDisconnected = state is ConnectionState.Disconnected
                    val isGenericError = state is ConnectionState.Error

                    if (isDefinitivelyDisconnected || isGenericError) {
                        // Check if the dialog is already showing to avoid duplicates.
                        if (supportFragmentManager.findFragmentByTag("ConnectionErrorDialog") == null) {
                            // Only Disconnected and Error reach this point, so the fallback text
                            // is not expected to be used in practice.
                            val message = when (state) {
                                is ConnectionState.Disconnected -> state.reason
                                is ConnectionState.Error -> state.message
                                else -> "An unknown error occurred."
                            }
                            val dialog = ConnectionErrorDialogFragment.newInstance(message)
                            // In the background the dialog waits until the activity is started.
                            withStarted { dialog.show(supportFragmentManager, "ConnectionErrorDialog") }
                        }
                    } else {
                        (supportFragmentManager.findFragmentByTag("ConnectionErrorDialog") as? DialogFragment)?.dismissAllowingStateLoss()
                    }
                } else {
                    // If state is Connected or Connecting, hide our dialog.
                    (supportFragmentManager.findFragmentByTag("ConnectionErrorDialog") as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the app (not a configuration change) drops the POS connection, so the next start
        // resumes the saved session through the splash instead of waiting on a connection still open.
        if (isFinishing) socketManager.disconnect("App closed")
    }

    private fun listenForConnectionDialogResults() {
        // Unknown or missing actions are ignored; "action_close" finishes the activity, which
        // closes the app only if nothing sits beneath it.
        supportFragmentManager.setFragmentResultListener("connection_error_request", this) { _, bundle ->
            val action = bundle.getString("connection_error_result")
            when (action) {
                "action_reconnect" -> {
                    // Navigate to the connection screen.
                    navController.navigate(R.id.action_global_to_posConnectionFragment)
                }
                "action_close" -> {
                    // Close the application.
                    finish()
                }
            }
        }
    }

}
