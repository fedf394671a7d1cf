/*
 * Backs the order list screen's title bar. showMenuPop opens a type picker anchored on the title
 * view. Each pick updates mPlatformId, the static TakeNavBean.CURRENT_ID and the title text, and
 * posts a TAKEOUT_ORDER_TYPE_CHANGE event.
 */
package com.garbezo.xiaoba.life.takeout.vm;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.takeout.activity.MainTakeOutMainActivity;
import com.garbezo.xiaoba.life.takeout.beans.TakeNavBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityOrderListBinding;
import com.garbezo.xiaoba.life.takeout.utils.OrderTypePopUtil;

import org.github.jimu.msg.EventManager;

public class OrderListViewModelImpl extends BaseVM<MainTakeOutMainActivity> implements OrderListVM{
    private BaseActivity mActivity;
    private TakeoutActivityOrderListBinding mTakeoutActivityOrderListBinding;
    /**
     * Selected platform id. It is 1 before any pick, and the callback gives 1 the default title.
     */
    public int mPlatformId=1;
    public OrderTypePopUtil mOrderTypePopUtil;
    public OrderListViewModelImpl(BaseActivity activity ,TakeoutActivityOrderListBinding takeoutActivityOrderListBinding){
        this.mActivity=activity;
        this.mTakeoutActivityOrderListBinding=takeoutActivityOrderListBinding;
    }


    public void showMenuPop() {
        // The popup helper is created on first use and reused by later calls.
        if(mOrderTypePopUtil==null){
            mOrderTypePopUtil=new OrderTypePopUtil();
        }
        mOrderTypePopUtil.showMenuPop(mActivity, mTakeoutActivityOrderListBinding.titleBarLayout.tvTitle, new OrderTypePopUtil.OrderCheckedListener() {
            @Override
            public void onOrderTypeChecked(int type) {
                // Ids match those used in the takeout navigation, plus 1 for the default title. An
                // unlisted type such as 2004 still becomes mPlatformId and CURRENT_ID, while the
                // title keeps the same default as 1.
                mPlatformId=type;
                String title="全部";
                if(type==1){
                    title="全部";
                }else if(type==502){
                    title="美团外卖";
                }else if(type== 101){
                    title="饿了么";
                }else if(type== 505){
                    title="大众点评";
                }else if(type== 504){
                    title="美团团购";
                }else if(type== 1201){
                    title="电影演出";
                }else if(type== 801){
                    title="肯德基";
                }

                // CURRENT_ID is static, so every reader of TakeNavBean shares it. It is set before
                // the event is posted, so handlers reacting to the event read the new type.
                TakeNavBean.CURRENT_ID = type;
                EventManager.getInstance().postEvent(new CommonEvent(EventType.TAKEOUT_ORDER_TYPE_CHANGE));
                mTakeoutActivityOrderListBinding.titleBarLayout.tvTitle.setText(title);
            }


        });
    }
}
