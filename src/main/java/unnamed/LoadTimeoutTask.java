/*
 * Runnable that, unless the worker has already timed out, switches the owning listener's worker to
 * the next ad source, records a load failure made from a decoded prefix plus requestId and detail,
 * and then notifies the load state.
 */
package unnamed;

public final class LoadTimeoutTask implements Runnable{
    public final AdLoadListener owner;
    public final String requestId;
    public final String detail;
    @Override
    public final void run() {
        AdLoadListener listener=this.owner;
        String requestId=this.requestId;
        String detail=this.detail;
        if(!listener.worker.isTimeOut){
            listener.worker.loadNext();
            listener.worker.loadFailStat(StringHelper.appendDecoded("irl6tXNRIRAX2XwIq29JujDQUpJC+69n4msgq/eexrw=",StringHelper.newBuilderFrom(requestId),detail));
            listener.worker.notifyLoadState("",0,4);
        }
    }
    public LoadTimeoutTask(AdLoadListener listener,String str,String str2){
        this.owner=listener;
        this.requestId=str;
        this.detail=str2;
    }
}
