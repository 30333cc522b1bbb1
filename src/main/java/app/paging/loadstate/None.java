/*
 * Value-type load state, equal to another None only when the end-of-pagination flags match.
 */
package app.paging.loadstate;

/**
 * None 状态
 */

public final class None extends LoadState
{

    public static final None INSTANCE = new None(false);

    public None(boolean endOfPaginationReached)
    {

        super(endOfPaginationReached);

    }

    @Override
    public boolean equals(Object o)
    {

        if (!(o instanceof None))
            return false;

        None it = (None) o;

        return endOfPaginationReached == it.endOfPaginationReached;

    }

    @Override
    public int hashCode()
    {

        // Boolean.hashCode gives 1231 for true and 1237 for false, the same values Loading and
        // NotLoading produce, which is harmless because equals still tells the classes apart.
        return Boolean.hashCode(endOfPaginationReached);
    }


    @Override
    public String toString()
    {


        return "None(endOfPaginationReached=" + endOfPaginationReached + ')';

    }
}
