/*
 * Load-state value type whose equals, hashCode and toString depend only on the end-of-pagination
 * flag; an instance of another LoadState subclass is never equal to it.
 */
package app.paging.loadstate;

/**
 * Loading 正在加载
 */

public final class Loading extends LoadState

{

    /**
     * Shared instance with the flag false; any new Loading(false) also equals it, so comparisons
     * need not rely on identity.
     */
    public static final Loading INSTANCE = new Loading(false);

    public Loading(boolean endOfPaginationReached)
    {

        super(endOfPaginationReached);

    }


    @Override
    public boolean equals(Object o)
    {

        if (!(o instanceof Loading))
            return false;

        Loading it = (Loading) o;

        return endOfPaginationReached == it.endOfPaginationReached;

    }

    @Override
    public int hashCode()
    {

        return Boolean.hashCode(endOfPaginationReached);
    }


    @Override
    public String toString()
    {


        return "Loading(endOfPaginationReached=" + endOfPaginationReached + ')';

    }
}
