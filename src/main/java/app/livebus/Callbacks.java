package app.livebus;

/**
 * Every field is final, so an observer keeps the same channel for this object's lifetime.
 */
public final class Callbacks {
    /**
     * callback1 to callback9 are raw-typed, so any payload can be posted and observers receive
     * Object.
     */
    public final SingleEventLiveData callback1 = new SingleEventLiveData();
    public final SingleEventLiveData callback2 = new SingleEventLiveData();
    public final SingleEventLiveData callback3 = new SingleEventLiveData();
    public final SingleEventLiveData callback4 = new SingleEventLiveData();
    public final SingleEventLiveData callback5 = new SingleEventLiveData();
    public final SingleEventLiveData callback6 = new SingleEventLiveData();
    public final SingleEventLiveData callback7 = new SingleEventLiveData();
    public final SingleEventLiveData callback8 = new SingleEventLiveData();
    public final SingleEventLiveData callback9 = new SingleEventLiveData();
    /** Posted after the follow / fans list changed (unfollow, fan removed); the list screen queries again. */
    public final SingleEventLiveData friendListEvent = new SingleEventLiveData();
    /** A message from the view model to its screen (MessageEvent.msg). */
    public final SingleEventLiveData<MessageEvent> messageEvent = new SingleEventLiveData<>();
}
