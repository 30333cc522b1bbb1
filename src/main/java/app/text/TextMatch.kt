package app.text

import android.text.TextUtils

/** True when both texts are equal (both null counts as equal). */
fun matchesText(expected: CharSequence?, actual: CharSequence?): Boolean = TextUtils.equals(expected, actual)
