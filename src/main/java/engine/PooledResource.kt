package engine

/** The object RouterHelper's pool factory hands out when no other kind is asked for. */
class PooledResource
