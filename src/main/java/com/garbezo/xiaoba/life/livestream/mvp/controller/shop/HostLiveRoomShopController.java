/*
 * For the host, the buy button on a goods row turns that item's explaining state on or off through
 * LiveRoomShopApiController. Nothing changes locally until the server answers. On a SUCCESS code
 * the clicked item's flag is flipped, the first other item still marked as explaining is cleared,
 * and the whole list is redrawn, so one item shows as explained at a time.
 * closeRoomNeedCloseTeaching sends an off request for every item still marked on.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller.shop;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.adapter.shop.BaseChatRoomShopAdapter;
import com.garbezo.xiaoba.life.livestream.adapter.shop.HostShopAdapter;
import com.garbezo.xiaoba.life.livestream.mvp.impl.HostTeachListener;
import com.garbezo.xiaoba.life.livestream.mvp.impl.LiveRoomGoodsListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;

import java.util.List;

public class HostLiveRoomShopController extends BaseLiveRoomShopController implements HostTeachListener {
    private int position = 0;
    /**
     * The item from the most recent button tap; the success callback changes this one, even when
     * the reply belongs to an earlier request.
     */
    private LiveRoomShopItemMode liveRoomShopItemMode;

    private HostShopAdapter hostShopAdapter;

    public HostLiveRoomShopController(BaseActivity activity, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView, String liveRoomId,String clientType,LiveRoomGoodsListener liveRoomGoodsListener) {
        super(activity, smartRefreshLayout, recyclerView, liveRoomId,clientType,liveRoomGoodsListener);
    }
    @Override
    BaseChatRoomShopAdapter getAdapter() {
        hostShopAdapter = new HostShopAdapter(activity);
        return hostShopAdapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        this.position = position;
        if (view.getId() == R.id.tvShopOrBuy) {
            Object obj = adapter.getItem(position);
            if (obj instanceof LiveRoomShopItemMode) {
                liveRoomShopItemMode = (LiveRoomShopItemMode) obj;
                // Requests the opposite of the current flag: 1 becomes 0, and any other value
                // becomes 1.
                int introduce = liveRoomShopItemMode.getIs_introduce() == 1 ? 0 : 1;
                liveRoomShopApiController.setHostTeach(liveRoomShopItemMode.getId(), introduce, this);
            }
        }
    }

    @Override
    public void hostSetTeachIingSuc(CommonBean bean) {
        // Replies with any other code leave the list unchanged.
        if ("SUCCESS".equals(bean.getCodeStr())) {
            //主播设置成功  刷新数据
            if (liveRoomShopItemMode != null) {
                // Repeats the inversion used for the request, so each successful reply flips the
                // item once. An item at 0 asks for 1 and, on success, becomes 1.
                int introduce = liveRoomShopItemMode.getIs_introduce() == 1 ? 0 : 1;
                liveRoomShopItemMode.setIs_introduce(introduce);
            }
            //其他讲解关闭
            LiveRoomShopItemMode oth = cheHasTeachingAndRefreshStatus();
            if (oth != null) {
                oth.setIs_introduce(0);
            }
            hostShopAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Returns the first item other than the last tapped one whose flag is 1, or null.
     * liveRoomShopItemMode is set before any request uses this object as its listener, so it is
     * non-null here.
     */
    private LiveRoomShopItemMode cheHasTeachingAndRefreshStatus() {
        List<LiveRoomShopItemMode> list = hostShopAdapter.getData();
        for (LiveRoomShopItemMode mode : list) {
            if (liveRoomShopItemMode.getId() != mode.getId()) {
                if (mode.getIs_introduce() == 1) {
                    return mode;
                }

            }

        }

        return null;
    }

    /**
     * A failed request leaves every flag as it was before the tap.
     */
    @Override
    public void hostSetTeachIngFial(ApiException apiException) {

    }


    /**
     * An empty list sends nothing.
     */
    public void closeRoomNeedCloseTeaching() {
        List<LiveRoomShopItemMode> list = hostShopAdapter.getData();
        if (!list.isEmpty()) {
            for (LiveRoomShopItemMode liveRoomShopItemMode :list){
                if (liveRoomShopItemMode.getIs_introduce() ==1){
                    // This listener only logs, so the local flags stay at 1 and the list is not
                    // redrawn after these requests.
                    liveRoomShopApiController.setHostTeach(liveRoomShopItemMode.getId(),0,new HostTeachListener(){

                        @Override
                        public void hostSetTeachIingSuc(CommonBean bean) {
                            Log.e("tag","关闭所有讲解成功");
                        }

                        @Override
                        public void hostSetTeachIngFial(ApiException apiException) {
                            Log.e("tag","关闭所有讲解失败");
                        }
                    });
                }

            }
        }
    }

    /**
     * Row taps do nothing for the host; only the buy button acts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
