/*
 * Value-type load state that is compared, hashed and printed only by its end-of-pagination flag.
 */
package app.paging.loadstate;

/**
 * NotLoading 未在加载的状态
 */
public final class NotLoading extends LoadState
{

    /**
     * Unlike Loading and None, this class has no INSTANCE constant; two instances with the same
     * flag still compare equal.
     */
    public NotLoading(boolean endOfPaginationReached)
    {

        super(endOfPaginationReached);

    }

    @Override
    public boolean equals(Object o)
    {

        if (!(o instanceof NotLoading))
            return false;

        NotLoading it = (NotLoading) o;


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


        return "NotLoading(endOfPaginationReached=" + endOfPaginationReached + ')';

    }
}
