/*
 * A bound property reference whose value is the simple class name of its non-null receiver.
 */
package app.paging

class ClassNameProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return receiver!!.javaClass.simpleName
    }
}
