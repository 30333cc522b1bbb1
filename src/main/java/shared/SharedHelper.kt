package shared

/** The shared object RouterHelper.sharedHelper may hold; none of its members are used. */
class SharedHelper
