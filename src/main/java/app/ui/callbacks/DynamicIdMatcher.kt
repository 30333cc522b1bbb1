package app.ui.callbacks

import com.yang.lib_common.data.DynamicData

/** True when the entry's `id` differs from the target's. */
class DynamicIdMatcher(private val target: DynamicData) : suspend (DynamicData) -> Boolean {
    /**
     * Despite the name, returns true for non-matching ids, same as DynamicIdFilter.
     */
    override suspend fun invoke(other: DynamicData): Boolean = other.id != target.id
}
