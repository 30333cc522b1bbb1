package com.yang.module_mine.ui.activity

import app.mediapreview.ChatDialogFragment

/**
 * Permissions granted: opens the picture picker of the feedback screen's upload view (its result
 * comes back in SuggestionActivity.onActivityResult) and closes the permission prompt.
 */
fun ChatDialogFragment.dispatchTakePictureIntent(activity: SuggestionActivity) {
    activity.mViewBinding.pictureUpload.navigateToCreateMedia(activity)
    // Allows state loss, so closing after the picker has started does not throw.
    dismissAllowingStateLoss()
}
