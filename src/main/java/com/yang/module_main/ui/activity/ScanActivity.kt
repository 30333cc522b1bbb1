package com.yang.module_main.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import app.binding.ScannerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.journeyapps.barcodescanner.CaptureManager
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.viewmodel.MainViewModel

/**
 * Capture screen for ScanOptions.setCaptureActivity: decodes one code with ZXing and returns the
 * scanned text to the caller as the activity result.
 */
@Route(path = "/module_login/activity/ScanActivity")
class ScanActivity : BaseActivity<ScannerBinding, MainViewModel>() {

    lateinit var capture: CaptureManager

    override fun initViewBinding(): ScannerBinding = ScannerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes after super.onCreate, since it needs the binding's scanner view.
        capture = CaptureManager(this, mViewBinding.scannerView)
        // Reads the scan options from the launching intent and, after a recreation, the saved
        // state.
        capture.initializeFromIntent(intent, savedInstanceState)
        // Starts one decode. The first code read ends the screen with the result.
        capture.decode()
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initViewModel() {
    }

    override fun onResume() {
        super.onResume()
        // The camera follows the screen's lifecycle: it opens here and is released in onPause and
        // onDestroy.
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the capture state so initializeFromIntent can restore it after a recreation.
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the capture manager can start the camera once the camera permission is
        // granted.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys the scanner view consumes stop here. All others get the normal handling.
        return mViewBinding.scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
