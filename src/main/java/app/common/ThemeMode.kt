package app.common

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the theme the settings screen stores under "theme_type" (its row: 0 默认主题, 1 浅色主题,
 * 2 深色主题) to this screen as AppCompat's night mode. Read as each screen is created, so the
 * settings screen's recreate after a choice shows the new theme.
 */
fun AppCompatActivity.applyStoredTheme() {
    // Any stored value other than 1 or 2, such as 0, follows the system's night mode.
    delegate.localNightMode = when (SpUtils.get(0, "theme_type")) {
        1 -> AppCompatDelegate.MODE_NIGHT_NO
        2 -> AppCompatDelegate.MODE_NIGHT_YES
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
