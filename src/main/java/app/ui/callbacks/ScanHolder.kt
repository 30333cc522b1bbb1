package app.ui.callbacks

import capture.CaptureController

/** Holds the scan screen's capture controller for the scan-result step. */
class ScanHolder(val controller: CaptureController)
