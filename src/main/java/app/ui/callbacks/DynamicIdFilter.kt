package app.ui.callbacks

import com.yang.lib_common.data.DynamicData

/** True when the entry's `id` differs from the target's. */
class DynamicIdFilter(private val target: DynamicData) : suspend (DynamicData) -> Boolean {
    /**
     * Keeps every entry whose id differs from the target's, so it drops matches.
     */
    override suspend fun invoke(other: DynamicData): Boolean = other.id != target.id
}
