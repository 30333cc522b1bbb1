/*
 * Final data class declared with no fields or methods.
 */
package com.yang.lib_common.data;

public final class AppInfoData {


}
