/*
 * Fans out HCNetSDK exception notifications to any number of listeners. The single instance,
 * created on the first getInstance call, installs one SDK exception callback in its constructor,
 * and each invocation of that callback is passed in turn to every registered listener.
 * VoiceTalkManager registers while a voice session runs and unregisters on stop.
 */
package hik.business.yyrj.offlinethermal.presentation.online.voicetalk;

import com.hikvision.netsdk.ExceptionCallBack;
import com.hikvision.netsdk.HCNetSDK;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class NETSDKExceptionManager {

    public interface SDKExceptionCallBackListener{
        void onException(int dwType, int lUserID, int lHandle);
    }

    /**
     * The copy-on-write list lets the SDK callback iterate while listeners are added or removed.
     * Adding the same listener twice makes it receive each event twice, and remove takes out one
     * copy.
     */
    private volatile CopyOnWriteArrayList<SDKExceptionCallBackListener> mListenerList =
            new CopyOnWriteArrayList<SDKExceptionCallBackListener>();

    private static NETSDKExceptionManager mInstance=null;

    public synchronized static NETSDKExceptionManager getInstance(){
        if(mInstance==null){
            mInstance = new NETSDKExceptionManager();
        }
        return mInstance;
    }

    private NETSDKExceptionManager (){
        mListenerList.clear();
        HCNetSDK.getInstance().NET_DVR_SetExceptionCallBack(
                new ExceptionCallBack() {
                    @Override
                    public void fExceptionCallBack(int dwType, int lUserID,
                                                   int lHandle) {
                        // One try wraps the whole loop, so a listener that throws ends this pass:
                        // the exception is printed and later listeners miss this event.
                        try {
                            Iterator<SDKExceptionCallBackListener> iterator = mListenerList.iterator();
                            while(iterator.hasNext()){
                                final SDKExceptionCallBackListener listener = iterator.next();
                                listener.onException(dwType, lUserID, lHandle);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Null listeners are ignored.
     */
    public synchronized void registerExceptionListener(SDKExceptionCallBackListener listener){
        if(listener!=null) {
            mListenerList.add(listener);
        }
    }

    public synchronized void unregisterExceptionListener(SDKExceptionCallBackListener listener){
        mListenerList.remove(listener);
    }

}
