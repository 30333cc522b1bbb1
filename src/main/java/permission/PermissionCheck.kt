package permission

/**
 * Add-picture request of an UploadPictureView: the screen checks the media permissions (asking
 * for them when missing) and then opens the picker.
 */
interface PermissionCheck {
    /**
     * Called for each add-picture request, before any picker is opened.
     */
    fun onCheckPermissions()
}
