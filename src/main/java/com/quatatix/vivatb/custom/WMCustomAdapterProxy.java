package com.quatatix.vivatb.custom;

import android.text.TextUtils;

import com.quatatix.vivatb.WMNetworkInitListener;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.IWMCustomAdapterProxy;

/**
 * Base for channel adapter proxies. It holds the channel id, name and init listener that the
 * framework passes in, and forwards the init outcome to that listener.
 */
public abstract class WMCustomAdapterProxy implements IWMCustomAdapterProxy {

    public static final String adapterProxyTag = "AdapterProxy";

    public WMNetworkInitListener initListener;
    public int channelId;
    public String channelName;

    @Override
    public int getAdapterSdkVersion() {
        // Every subclass reports this fixed value unless it overrides the method. It is
        // independent of baseOnToBidCustomAdapterVersion.
        return 47000;
    }

    /**
     * Obtain the adapter version of the channel sdk by default, version control is required
     *
     * @return The version of Adapter compiled against the channel SDK. Version queries can be used to adjust adapter compatibility
     */
    public abstract int baseOnToBidCustomAdapterVersion();


    /**
     * Return the channel name configured in the platform, or an empty string if none is set.
     */
    public String getChannelName() {
        // Callers always get a non-null name here, so log tags read "AdapterProxy" rather than
        // "nullAdapterProxy" when no name is set.
        return TextUtils.isEmpty(channelName) ? "" : channelName;
    }

    /**
     * The Mediation framework passes the channel id, name and init listener to the Adapter
     *
     * @param channelName Media name
     */
    @Override
    public final void setInitListener(int channelId, String channelName, WMNetworkInitListener initListener) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.initListener = initListener;
    }

    /**
     * After the Adapter completes the configuration and before execution, it calls back to the Mediation framework
     *
     * @param initInstance Initialize the adapter object
     */
    public final void callInitBefore(final Object initInstance) {
        LogFactory.getLogger().d(getChannelName() + "AdapterProxy", () -> "callInitBefore  initInstance " + initInstance);
        // The field is read once into a local, so the null check and the call use the same
        // listener even if setInitListener replaces it meanwhile.
        WMNetworkInitListener listener = this.initListener;
        if (listener != null) {
            listener.onNetworkInitBefore(channelId, initInstance);
        }
    }


    /**
     * After the Adapter has been initialized, notify that the Adapter is completed and successful
     */
    public final void callInitSuccess() {
        LogFactory.getLogger().d(getChannelName() + "AdapterProxy", () -> "callInitSuccess " + channelId + " sdkVersion: " + getNetworkSdkVersion());
        // Exceptions thrown by the listener are swallowed, so a failing callback never propagates
        // back into the adapter's init path. callInitBefore has no such guard.
        try {
            WMNetworkInitListener listener = this.initListener;
            if (listener != null) {
                listener.onNetworkInitSuccess(channelId);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * After the Adapter completes initialization, if fails notify that the Adapter is completed and failure
     *
     * @param errorCode    error code
     * @param errorMessage error message
     */
    public final void callInitFail(final int errorCode, final String errorMessage) {
        LogFactory.getLogger().e(getChannelName() + "AdapterProxy", () -> "callInitFail " + channelId + " error code " + errorCode + " message " + errorMessage + " sdkVersion: " + getNetworkSdkVersion());
        try {
            WMNetworkInitListener listener = this.initListener;
            if (listener != null) {
                listener.onNetworkInitFailed(channelId, errorCode, errorMessage);
            }

        } catch (Exception ignored) {
        }
    }
}
