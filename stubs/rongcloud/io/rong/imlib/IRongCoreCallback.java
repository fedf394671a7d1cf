/* Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: only the members this app calls. */
package io.rong.imlib;

/** Callbacks of the core (chat room) API. */
public interface IRongCoreCallback {

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }
}
