/*
 * Full-screen QR scanner started by LoginFragment for the POS connection code. The ZXing
 * CaptureManager drives the DecoratedBarcodeView: it asks for the camera permission, decodes one
 * code and finishes with RESULT_OK and the text under "SCAN_RESULT" (Intents.Scan.RESULT), which
 * is the extra LoginFragment reads. The close button finishes with RESULT_CANCELED.
 */
package com.dalraria.kds.ui.activitys

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalraria.kds.databinding.ActivityProfessionalScannerBinding
import com.journeyapps.barcodescanner.CaptureManager

class ProfessionalScannerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfessionalScannerBinding
    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfessionalScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // PolishedViewfinder draws the scrim, frame and laser, so the scanner's own viewfinder
        // and status text are hidden; bottom_panel carries the hint.
        binding.barcodeScanner.viewFinder.visibility = View.GONE
        binding.barcodeScanner.setStatusText("")

        capture = CaptureManager(this, binding.barcodeScanner)
        capture.decode()

        binding.closeButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
