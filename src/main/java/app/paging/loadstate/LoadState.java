/*
 * Abstract base for paging load states, carrying one final end-of-pagination flag.
 */
package app.paging.loadstate;

public abstract class LoadState
{

    //  是否达到分页的末尾
    public final boolean endOfPaginationReached;


    public LoadState(boolean endOfPaginationReached)
    {

        this.endOfPaginationReached = endOfPaginationReached;


    }


}
