/*
 * Runs the login screen that connects this app to a POS host in one of three ways: a scanned QR
 * code, typed IP, port and user ID, or a tapped recent user. onViewCreated wires the inputs and
 * starts collectors that run while the view is at least STARTED. Those collectors turn view-model
 * state and one-shot events into loader visibility, status text, button enabling, toasts and
 * navigation to the dashboard. When the host reports update info, the update dialog is shown
 * instead of navigating. The dialog's callbacks then either open the download link or continue to
 * the dashboard. View access is valid only between onCreateView and onDestroyView.
 */
package com.dalraria.kds.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalraria.kds.R
import com.dalraria.kds.data.model.VersionResponse
import com.dalraria.kds.data.socket.ConnectionState
import com.dalraria.kds.databinding.FragmentLoginBinding
import com.dalraria.kds.di.LoaderManager
import com.dalraria.kds.domain.model.UserSessionPos
import com.dalraria.kds.ui.activitys.ProfessionalScannerActivity
import com.dalraria.kds.ui.adapters.RecentUserAdapter
import com.dalraria.kds.ui.dialogs.AppUpdateDialogFragment
import com.dalraria.kds.ui.viewmodels.ConnectionEvent
import com.dalraria.kds.ui.viewmodels.LoginViewModel
import com.dalraria.kds.ui.viewmodels.NotificationState
import com.dalraria.kds.ui.viewmodels.NotificationType
import com.dalraria.kds.ui.viewmodels.PosConnectionViewModel
import com.dalraria.kds.ui.viewmodels.SyncViewModel
import com.dalraria.kds.util.AppNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), AppUpdateDialogFragment.UpdateDialogListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView; binding's !! throws if a
     * collector or listener touches views outside that window.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to this fragment, so they survive configuration changes but not
     * leaving the screen.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val posConnectionViewModel: PosConnectionViewModel by viewModels()
    private lateinit var recentUserAdapter: RecentUserAdapter
    
    /**
     * Filled in by Hilt before any view callback runs; the loader is shown and hidden from several
     * collectors, so whichever emits last decides its state.
     */
    @get:JvmName("getAppLoaderManager") @set:JvmName("setAppLoaderManager")
    @Inject lateinit var loaderManager: LoaderManager
    @Inject lateinit var notificationManager: AppNotificationManager

    /**
     * Registered as a property initializer so registration happens during construction, which the
     * Activity Result API requires. Only RESULT_OK with a non-null "SCAN_RESULT" string starts a
     * connection; a cancelled scan or a missing extra does nothing.
     */
    private val scannerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val qrData = result.data?.getStringExtra("SCAN_RESULT")
            Log.d("LoginFragment", "Scan result: $qrData")
            qrData?.let { posConnectionViewModel.connectWithQr(it) }
        }
    }

    private val syncViewModel: SyncViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run before observeRecentUsers, since that collector calls
        // submitList on the lateinit adapter and would throw if it were not yet assigned.
        setupRecyclerView()
        setupClickListeners()
        observeUiState()
        observeNotifications()
        observeConnectionState()
        observeConnectionEvents()
        observeRecentUsers()
    }

    private fun observeNotifications() {
        // If the fragment is detached when a notification arrives, activity is null and the
        // notification is dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationFlow.collect { state ->
                    activity?.let { 
                        notificationManager.show(it, state)
                    }
                }
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state.isLoading) {
                        loaderManager.show()
                    } else {
                        loaderManager.hide()
                    }
                    
                    // observeConnectionState also sets this button's enabled state, so the last
                    // emission from either flow wins.
                    binding.loginForm.scanQrButton.isEnabled = !state.isLoading
                    
                    // Reporting the error back clears it in the state, so the same toast is not
                    // shown again when the state re-emits or collection restarts after STARTED.
                    state.error?.let {
                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                        viewModel.onErrorMessageShown()
                    }
                    // The flag is reset right after navigating so a later emission does not
                    // navigate a second time.
                    if (state.navigateToDashboard) {
                        findNavController().navigate(R.id.action_loginFragment_to_dashboardFragment)
                        viewModel.onNavigatedToDashboard()
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Auto-inserts dots while an IPv4 address is typed in three-digit groups, for example
        // "192" becomes "192." and "192.168" becomes "192.168.".
        binding.loginForm.ipAddressEditText.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false
            private var deleted: Boolean = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // A deletion replaces more characters than it adds (count > after), so backspacing
                // over an auto-inserted dot is not immediately undone.
                deleted = count > after
            }

            override fun afterTextChanged(s: Editable?) {
                // append below re-enters this watcher; the flag makes that nested call return at
                // once. The nested beforeTextChanged sees count 0 and after 1, so deleted stays
                // false.
                if (isFormatting) return
                isFormatting = true

                if (deleted) {
                    isFormatting = false
                    return
                }

                val input = s.toString()
                // A dot follows a full three-digit group among the first three, however long the
                // earlier groups are: "10.10.100" becomes "10.10.100.", "10.10.1" stays as it is.
                if (input.substringAfterLast('.').length == 3 && input.count { it == '.' } < 3) {
                    s?.append('.')
                }

                isFormatting = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.loginForm.scanQrButton.setOnClickListener {
            val intent = Intent(requireContext(), ProfessionalScannerActivity::class.java)
            scannerLauncher.launch(intent)
        }

        binding.loginForm.connectManualButton.setOnClickListener {
            val ip = binding.loginForm.ipAddressEditText.text.toString()
                .replace(Regex("(\\d{3})(?=\\d)"), "$1.")
                .trim()
            val portStr = binding.loginForm.portEditText.text.toString().trim()
            val userId = binding.loginForm.userIdEditText.text.toString().trim()

            // All three fields are checked before returning, so every empty field shows its error
            // in a single tap.
            var hasError = false
            if (ip.isEmpty()) {
                binding.loginForm.ipAddressEditText.error = "IP is required"
                hasError = true
            } else {
                binding.loginForm.ipAddressEditText.error = null
            }

            // Only empty text and the exact string "0" are caught here; text that is not a number
            // is caught by toIntOrNull below.
            if (portStr.isEmpty() || portStr == "0") {
                binding.loginForm.portEditText.error = "Valid port is required"
                hasError = true
            } else {
                binding.loginForm.portEditText.error = null
            }

            if (userId.isEmpty()) {
                binding.loginForm.userIdEditText.error = "User ID is required"
                hasError = true
            } else {
                binding.loginForm.userIdEditText.error = null
            }

            if (hasError) return@setOnClickListener

            // toIntOrNull yields null both for non-digit text and for values beyond Int range,
            // such as "99999999999"; a number outside 1-65535 is no port either.
            val port = portStr.toIntOrNull()?.takeIf { it in 1..65535 }
            if (port == null) {
                notificationManager.show(requireActivity(), NotificationState(
                    NotificationType.ERROR,
                    "Connection Error",
                    "Invalid port number."
                ))
                return@setOnClickListener
            }

            // Arguments are positional: the typed IP, port and user ID, then three fixed strings
            // for the remaining fields.
            val userSession = UserSessionPos(
                ip,
                port,
                userId,
                "Manual Restaurant",
                "ManualSSID",
                "ManualUser"
            )
            posConnectionViewModel.connectManually(userSession)
        }
    }

    private fun observeConnectionState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The first when sets the loader and a provisional status. The second when then
                // overwrites the status text for every state, so Disconnected finally shows
                // "Status: …" rather than "Disconnected: …".
                posConnectionViewModel.connectionState.collect { state ->
                    when (state) {
                        is ConnectionState.Connected -> {
                            loaderManager.hide()
                            binding.loginForm.connectionStatusText.text = "Connected. Syncing data..."
                            
                            // Check for an optional update; navigating to the dashboard is left
                            // to the NavigateToDashboard event, which follows the initial sync.
                            state.optionalUpdateInfo?.let {
                                // Navigation is deferred to onLaterClicked; the dialog decides
                                // whether the user leaves this screen.
                                showUpdateDialog(it)
                            }
                        }
                        ConnectionState.Connecting -> {
                            loaderManager.show()
                            binding.loginForm.connectionStatusText.text = "Connecting..."
                        }
                        is ConnectionState.Disconnected -> {
                            loaderManager.hide()
                            binding.loginForm.connectionStatusText.text = "Disconnected: ${state.reason}"
                        }
                        is ConnectionState.Error -> {
                            binding.loginForm.connectionStatusText.text = "Error: ${state.message}"
                            loaderManager.hide()
                        }
                        is ConnectionState.UpdateRequired -> {
                            loaderManager.hide()
                            // With no versionInfo, no dialog appears and only the "Update
                            // Required" text is shown.
                            state.versionInfo?.let { showUpdateDialog(it) }
                        }
                        is ConnectionState.Retrying -> {}
                    }

                    // The progress bar and both connect buttons follow only the Connecting state;
                    // they are independent of loaderManager.
                    val isConnecting = state is ConnectionState.Connecting
                    binding.progressBar.visibility = if (isConnecting) View.VISIBLE else View.GONE

                    binding.loginForm.connectManualButton.isEnabled = !isConnecting
                    binding.loginForm.scanQrButton.isEnabled = !isConnecting
                    binding.loginForm.connectionStatusText.text = when (state) {
                        is ConnectionState.Connecting -> "Connecting..."
                        is ConnectionState.Connected -> "Connected. Syncing data..."
                        is ConnectionState.Disconnected -> "Status: ${state.reason}"
                        is ConnectionState.Error -> "Error: ${state.message}"
                        is ConnectionState.UpdateRequired -> "Update Required"
                        is ConnectionState.Retrying -> "Connection failed. Retrying (${state.attempt}/${state.maxAttempts})..."
                    }
                }
            }
        }
    }

    private fun observeConnectionEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One-shot events: NavigateToDashboard, sent once the initial sync is done, is the
                // one navigation to the dashboard (deferring to the update dialog when it carries
                // update info), and ShowError becomes a long toast.
                posConnectionViewModel.connectionEvent.collect { event ->
                    when (event) {
                        is ConnectionEvent.NavigateToDashboard -> {
                            event.optionalUpdateInfo?.let {
                                showUpdateDialog(it)
                                return@collect
                            }
                            findNavController().navigate(R.id.action_loginFragment_to_dashboardFragment)
                        }
                        is ConnectionEvent.ShowError -> {
                            Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Tapping a recent user reconnects with that stored session through the same path as the
        // manual connect button.
        recentUserAdapter = RecentUserAdapter { userPos ->
            posConnectionViewModel.connectManually(userPos)
        }
        // cardViewIllustration is nullable in the binding, so in layouts without it the
        // recent-users list is never given an adapter.
        binding.cardViewIllustration?.let { card ->
            val recyclerView = card.findViewById<RecyclerView>(R.id.recent_users_recycler_view)
            recyclerView?.apply {
                adapter = recentUserAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun observeRecentUsers() {
        // Runs on the view's lifecycle, as its body touches binding views, so a new view does not
        // add a second collector.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recentUsers.collect { users ->
                    val isEmpty = users.isEmpty()
                    
                    // Show the recent logins section only when there are users
                    binding.recentLoginsGroup?.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    
                    // Anchor the illustration above the guideline when the list is shown
                    val params = binding.illustrationImage.layoutParams as ConstraintLayout.LayoutParams
                    // The illustration's bottom is constrained to the guideline only when users
                    // exist; when the list empties again the constraint is left as it was.
                    if (!isEmpty) {
                        binding.illustrationImageGuideline?.let { guide ->
                            params.bottomToTop = guide.id
                            binding.illustrationImage.layoutParams = params
                        }
                    }
                    
                    // The list is submitted even when empty, so the adapter always mirrors the
                    // latest emission.
                    recentUserAdapter.submitList(users)
                }
            }
        }
    }

    private fun showUpdateDialog(versionInfo: VersionResponse) {
        // Both the connection state and the connection event can carry update info; the tag check
        // keeps a second emission from stacking a duplicate dialog.
        if (childFragmentManager.findFragmentByTag("AppUpdateDialogFragment") == null) {
            // Missing response fields fall back to fixed display text, so the dialog always
            // receives non-null strings.
            val latestVersion = versionInfo.data?.versionCode ?: "N/A"
            val releaseNotes = versionInfo.data?.formattedReleaseNotes ?: "Bug fixes and performance improvements."
            val updateUrl = versionInfo.data?.downloadLink ?: "N/A"
            val message = versionInfo.message ?: "N/A"

            AppUpdateDialogFragment.newInstance(
                latestVersion,
                releaseNotes,
                updateUrl,
                message,
                versionInfo.isForced
            ).show(childFragmentManager, "AppUpdateDialogFragment")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view is released; the view-scoped collectors have already
        // stopped with the view lifecycle.
        _binding = null
    }

    override fun onUpdateClicked(updateUrl: String) {
        // Hands the link passed into the dialog to whichever app handles ACTION_VIEW for it; this
        // screen stays in place. A missing link ("N/A") or one no app opens gives a toast.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app can open the update link.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onLaterClicked() {
        // Continues the navigation to the dashboard that showing the dialog interrupted.
        findNavController().navigate(R.id.action_loginFragment_to_dashboardFragment)
    }
}
