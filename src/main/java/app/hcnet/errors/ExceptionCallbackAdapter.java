/*
 * Forwards SDK exception callbacks into the listener lists kept by HcNetEventHub. The callback's
 * type code picks one list, and each listener in it is called on the thread that delivers the
 * callback, with the same user id and handle, in the order the listeners were added.
 */
package app.hcnet.errors;

import com.hikvision.netsdk.ExceptionCallBack;

import java.util.Iterator;

class ExceptionCallbackAdapter implements ExceptionCallBack {
    final HcNetEventHub eventHub;

    ExceptionCallbackAdapter(HcNetEventHub eventHub) {
        super();
        this.eventHub = eventHub;
    }

    @Override
    public void fExceptionCallBack(int type, int userId, int handle) {
        // Type 32769 goes to the exception listeners, 32784 to the event listeners; other types are ignored
        if(type == 32769) {
            // The iterator walks a copy-on-write snapshot, so listeners added or removed during
            // delivery do not change this pass; a listener that throws stops delivery to the rest.
            Iterator iterator = this.eventHub.exceptionListeners.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                HcNetEventHub.ExceptionListener listener = (HcNetEventHub.ExceptionListener) iterator.next();
                listener.onException(userId, handle);
            }
        }
        else if(type != 32784) {
            return;
        }
        else {
            Iterator iterator = this.eventHub.eventListeners.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                HcNetEventHub.EventListener listener = (HcNetEventHub.EventListener) iterator.next();
                listener.onEvent(userId, handle);
            }
        }
    }
}
