package strings

/** 判断字符串是否以给定前缀开头（前缀在前，被检查的字符串在后）；null 视为不匹配 */
fun startsWith(prefix: String, value: String?): Boolean = value?.startsWith(prefix) == true
