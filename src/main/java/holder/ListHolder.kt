package holder

/**
 * Owner of a list of items shown by position (interceptor.InterceptorCallbackImpl keeps the owner,
 * its items and one index).
 */
interface ListHolder
