/*
 * Sets app-wide defaults for SmartRefreshLayout headers and footers and finishes refresh or
 * load-more states after a page loads. The init methods install process-wide header and footer
 * creators. Several methods also write the static text fields of ClassicsFooter, so their effect
 * reaches every footer in the app and the last write wins. Callers pass PULL_REFRESH_FLAG or
 * PULL_LOAD_MORE_FLAG to setRefreshLoadState to say which gesture the finished load answers.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.Context;
import android.text.TextUtils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.garbezo.xiaoba.life.widget.CustomRefreshHeader;

import java.util.List;

public class SmartRefreshHelper {
    /**
     * Text written to ClassicsFooter.REFRESH_FOOTER_FINISH when a load-more page returns data.
     */
    private static String LOAD_HAVE_DATA_TIPS = "加载完成";
    /**
     * Text written to REFRESH_FOOTER_FINISH when a load-more returns nothing. It is static and
     * mutable, and setLoadNoMoreTips overwrites it.
     */
    private static String LOAD_NO_MORE_TIPS = "别拉啦！我也是有底线的~";

    /***
     * 刷新
     */
    public static final int PULL_REFRESH_FLAG = 10;
    /***
     * 加载更多
     */
    public static final int PULL_LOAD_MORE_FLAG = 20;
    /**
     * 默认每页的数据量
     */

    public static final String PAGE_SIZE = "10";
    //给其他页面初始化SmartRefreshLayoutInApplication 使用
    public static void initInApplication() {
        // Supplies the default "no more data" text used by the footer.
        initInApplication("别拉了，小巴也是有底线的");
    }
    private static void initInApplication(String noMoreDataText) {
        // Passing -1 for both resource ids makes the footer keep the library's icons, because the
        // creator applies only positive ids.
        initInApplication(noMoreDataText, -1, -1);
    }

    //给其他页面初始化SmartRefreshLayoutInApplication 使用
    public static void initInApplication375() {
        // Uses the same default text and the same -1 resource ids as initInApplication.
        initInApplication375("别拉了，小巴也是有底线的", -1, -1);
    }

    public static void setLoadNoMoreTips(String noMoreDataText) {
        // After this call, setRefreshLoadState writes the same text on both load-more branches.
        // The argument only reaches REFRESH_FOOTER_NOTHING.
        LOAD_NO_MORE_TIPS = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = noMoreDataText;
    }
    public static void resetNoMoreTips() {
        // Restores both footer texts but leaves LOAD_NO_MORE_TIPS as it is.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "别拉了，小巴也是有底线的";
    }
    private static void initInApplication(String noMoreDataText, final int footerProgressResource, final int footerArrowResource) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each layout that asks the default creator gets its own new CustomRefreshHeader.
                CustomRefreshHeader refreshHeader = new CustomRefreshHeader(context);
                return refreshHeader;
            }
        });

        // A null or empty text leaves the library's current "nothing" text unchanged.
        if (!TextUtils.isEmpty(noMoreDataText)){
            ClassicsFooter.REFRESH_FOOTER_NOTHING = noMoreDataText;
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(12);
                footer.setDrawableSize(15);
                // Resource ids are applied only when positive, so -1 or 0 keeps the default arrow
                // and progress drawables.
                if (footerArrowResource > 0) {
                    footer.setArrowResource(footerArrowResource);
                }
                if (footerProgressResource > 0) {
                    footer.setProgressResource(footerProgressResource);
                }

                return footer;
            }
        });
    }
    /**
     * The body is identical to the three-argument initInApplication.
     */
    private static void initInApplication375(String noMoreDataText, final int footerProgressResource, final int footerArrowResource) {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                CustomRefreshHeader refreshHeader = new CustomRefreshHeader(context);
                return refreshHeader;
            }
        });

        if (!TextUtils.isEmpty(noMoreDataText)){
            ClassicsFooter.REFRESH_FOOTER_NOTHING = noMoreDataText;
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(12);
                footer.setDrawableSize(15);
                if (footerArrowResource > 0) {
                    footer.setArrowResource(footerArrowResource);
                }
                if (footerProgressResource > 0) {
                    footer.setProgressResource(footerProgressResource);
                }

                return footer;
            }
        });
    }


    public static <T> void setRefreshLoadState(int pullFlag,SmartRefreshLayout mSmartRefreshLayout, List<T> singlePageData ) {
        if (mSmartRefreshLayout == null){
            return;
        }
        // A refresh reloads the first page, so the no-more-data flag is cleared here to allow
        // load-more to fire again.
        if(pullFlag == PULL_REFRESH_FLAG){
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        }else if(pullFlag == PULL_LOAD_MORE_FLAG){
            // Only a null or empty page counts as the end. A partial page, for example 3 items
            // when PAGE_SIZE is 10, still takes the "has data" branch, so the next pull sends
            // another request.
            if (singlePageData == null || singlePageData.size() == 0) {
                // The finish text is set before finishing so the footer shows it for this load.
                // Any flag other than the two constants does nothing.
                ClassicsFooter.REFRESH_FOOTER_FINISH = LOAD_NO_MORE_TIPS;
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//加载更多完成，并没有更多数据时调用，无论调用前是否处于没有更多数据状态都会设置为没有更多数据状态（显示没有更多数据标签
            }else{
                ClassicsFooter.REFRESH_FOOTER_FINISH = LOAD_HAVE_DATA_TIPS;
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 以总页数形式判断
     * */

    public static void setRefreshLoadState(int pullFlag,SmartRefreshLayout mSmartRefreshLayout, int currentPage,int totalPage) {
        if (mSmartRefreshLayout == null){
            return;
        }
        if(pullFlag == PULL_REFRESH_FLAG){
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setNoMoreData(false);
        }else if(pullFlag == PULL_LOAD_MORE_FLAG){
            // For example, currentPage 3 with totalPage 3 ends paging, while currentPage 2
            // finishes normally. A totalPage of 0 with currentPage 1 also ends paging.
            if (currentPage >=totalPage) {
                ClassicsFooter.REFRESH_FOOTER_FINISH = LOAD_NO_MORE_TIPS;
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//加载更多完成，并没有更多数据时调用，无论调用前是否处于没有更多数据状态都会设置为没有更多数据状态（显示没有更多数据标签
            }else{
                ClassicsFooter.REFRESH_FOOTER_FINISH = LOAD_HAVE_DATA_TIPS;
                mSmartRefreshLayout.finishLoadMore();//加载更多成功
            }
        }
    }
}
