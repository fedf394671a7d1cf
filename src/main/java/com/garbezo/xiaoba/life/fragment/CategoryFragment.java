/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list that
 * lays out the chosen category's children three per row. initData first tries JSON cached under
 * CacheKey.ONLINE_CATEGORY and returns without a network call if it parses. Otherwise it posts to
 * "shop/category", caches the raw response and fills both lists the same way. The "category_id"
 * argument picks the first selected left row through findPositionById. Left-row clicks move the
 * isChoose flag and rebuild the right adapter. A LoadingPager over the container shows wait,
 * success and error states, and its reload runs initData again.
 */
package com.garbezo.xiaoba.life.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsListActivity;
import com.garbezo.xiaoba.life.activity.goods.GoodsSearchActivity;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.QrcodeHandler;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.module.qrcode.QrCodeUtils;
import com.garbezo.xiaoba.life.response.category.CategoryResponse;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PermCheckUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * <pre>
 * 类描述：分类Fragment
 * </pre>
 */
public class CategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        LoadingPager.OnReloadListener {

    /**
     * The four view fields are filled by ButterKnife.bind in initView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.category_container)
    View vCategoryContainer;
    @Bind(R.id.category_left)
    ListView lvCategoryLeft;
    @Bind(R.id.category_right)
    ListView lvCategoryRight;
    @Bind(R.id.v_message_badge)
    MessageBadgeView badgeView;
    /**
     * Created in initView around vCategoryContainer, so initView must run before initData, which
     * calls refreshViewByState on it.
     */
    private LoadingPager pager;
    /**
     * One adapter instance lives for the whole fragment. Its updateData overloads either replace
     * its list or only move the selected flag.
     */
    private CategoryLeftAdapter categoryLeftAdapter = new CategoryLeftAdapter();
    /**
     * Index in the left adapter's list of the row whose isChoose is true. onItemClick reads it to
     * clear the old row before moving the flag.
     */
    private int lastChoose = 0;
    /**
     * Handle returned by VolleyUtils.post for the latest request, handed to cancelRequest in
     * onDestroyView. It stays null if every initData call was answered from the cache.
     */
    private UUID uuid = null;

    @Override
    public View initView() {
        View mView = View.inflate(activity, R.layout.fragment_category, null);
        ButterKnife.bind(this, mView);
        lvCategoryLeft.setAdapter(categoryLeftAdapter);
        lvCategoryLeft.setOnItemClickListener(this);
        pager = new LoadingPager(vCategoryContainer);
        pager.setOnReloadListener(this);
        return mView;
    }

    @Override
    public void initData() {
        StatusBar.setTransparentForImageViewInFragment(activity, rootView.findViewById(R.id.category_status_bar_offset));
        // Defaults to 0 when there are no arguments or no "category_id" key. findPositionById then
        // selects the row whose id is "0", or row 0 when none matches.
        int categoryId = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("category_id", 0);
        }
        LogUtils.d("will choose category: id=" + categoryId);

        //尝试使用缓存数据
        String jsonStr = CacheUtils.getCache(activity, CacheKey.ONLINE_CATEGORY);
        // Success is shown before parsing. If anything below throws, such as a null or empty
        // category list making get(lastChoose) fail, the exception is only logged and control
        // falls through to the network request, which resets the pager to Wait.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                pager.refreshViewByState(EnumValue.LoadingState_Success);

                CategoryResponse bean = new Gson().fromJson(jsonStr, CategoryResponse.class);
                List<CategoryResponse.DataBean> data = bean.getData();

                // The cached and network paths use the same steps. The chosen index must be valid
                // for data, because updateData and getItem index it directly.
                lastChoose = findPositionById(data, categoryId);

                categoryLeftAdapter.updateData(data, lastChoose);
                // Scrolls the left list so the preselected category is in view, not only
                // highlighted.
                lvCategoryLeft.setSelection(lastChoose);
                lvCategoryRight.setAdapter(new CategoryRightAdapter
                        (categoryLeftAdapter.getItem(lastChoose).getChildren()));

                LogUtils.d("线上商品分类数据缓存未过期，不从网络获取");
                // Skips the network request entirely once the cache could be shown.
                return;
            } catch (Exception e) {
                LogUtils.w(e);
            }
        }

        // The request's only parameter is type=0.
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("type", "0");

        pager.refreshViewByState(EnumValue.LoadingState_Wait);
        // categoryId is reassigned above and so cannot be captured by the anonymous callback. This
        // final copy carries it in.
        final int finalCategoryId = categoryId;
        // The returned handle replaces any earlier one. Only the latest request can be cancelled
        // in onDestroyView.
        uuid = VolleyUtils.post("shop/category", mMap, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                //请求成功
                pager.refreshViewByState(EnumValue.LoadingState_Success);

                // The whole response is cached before its data is checked. A response with no
                // categories is therefore cached as well, and the next cached read then throws
                // inside the try and requests again.
                String jsonStr = jsonObject.toString();
                CacheUtils.setCache(activity, CacheKey.ONLINE_CATEGORY, jsonStr);

                CategoryResponse bean = new Gson().fromJson(jsonStr, CategoryResponse.class);
                List<CategoryResponse.DataBean> data = bean.getData();

                // With no categories the pager stays in the Success state and both lists keep
                // whatever they showed before.
                if (data == null || data.isEmpty()) {
                    return;
                }
                lastChoose = findPositionById(data, finalCategoryId);

                categoryLeftAdapter.updateData(data, lastChoose);
                lvCategoryLeft.setSelection(lastChoose);
                lvCategoryRight.setAdapter(new CategoryRightAdapter
                        (categoryLeftAdapter.getItem(lastChoose).getChildren()));
            }

            @Override
            public void onFailure(int code, String msg) {
                //请求失败
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                // A server-reported failure shows the default empty icon with the server's message
                // as text.
                pager.setErrorIcon(R.drawable.xb_empty_default);
                pager.setErrorText(msg);
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                // No connection gets a fixed title plus the network-unavailable string.
                // onNetworkError ignores isNoConnection.
                pager.setErrorText("当前无网络", getString(R.string.tips_network_unavailable));
            }

            @Override
            public void onServerError() {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                pager.setErrorText(getString(R.string.tips_server_error));
            }

            @Override
            public void onOtherError(Throwable throwable) {
                // Only the error state is set here. The pager's error icon and text are whatever
                // was last set on it.
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering the badge's receiver in onStart and unregistering it in onStop keeps the two
        // calls paired for each visible period of the fragment.
        badgeView.registerReceiver(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        badgeView.unregisterReceiver(activity);
    }

    @Override
    public void onReload() {
        // Reload goes through the cache check again, so it only reaches the network when the
        // cached JSON is missing or fails to parse.
        initData();
    }

    /**
     * The three ids are wired to this method by the view binder. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_scan, R.id.search_et_input, R.id.tv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_et_input:
                //搜索动作
                activity.startActivity(new Intent(activity, GoodsSearchActivity.class));
                break;
            case R.id.tv_scan:
                //扫一扫动作
                ServerConfig.checkScanPaySwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context context) {
                        if (PermCheckUtils.checkHasCameraPermission(CategoryFragment.this)) {
                            QrCodeUtils.launchCaptureActivity(activity, new QrcodeHandler(activity));
                        }
                    }
                });
                break;
            case R.id.tv_message:
                RYChatUtils.openConversationListAct(getActivity());
                break;
        }
    }
    ////////////////////////扫一扫相关///////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to PermCheckUtils as well as to the superclass.
        PermCheckUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the left list registers this listener, so the id check keeps clicks from any other
        // adapter view out.
        if (parent.getId() == R.id.category_left) {
            // The flag is cleared on the old lastChoose before it is overwritten. When the same
            // row is clicked again, both indexes are equal and the row ends up chosen.
            categoryLeftAdapter.updateData(lastChoose, position);
            lastChoose = position;
            CategoryResponse.DataBean item = categoryLeftAdapter.getItem(position);
            LogUtils.d("position=" + position + ",id=" + item.getId());
            List<CategoryResponse.DataBean.ChildrenBean> children = item.getChildren();
            // A new right adapter is built on every click, because CategoryRightAdapter splits its
            // children into columns only in its constructor.
            lvCategoryRight.setAdapter(new CategoryRightAdapter(children));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. The pending request is cancelled next, because
        // its callbacks use lvCategoryLeft, lvCategoryRight and the categoryLeftAdapter.
        ButterKnife.unbind(this);

        NetImageUtils.clearMemoryCache();
        VolleyUtils.cancelRequest(uuid);
    }

    /**
     * Linear scan that compares each item's string id with the decimal text of id; the first match
     * wins, null items are skipped, and no match or no data gives 0. Example: ids "3","7","9" with
     * id 7 return 1, and with id 5 return 0.
     */
    private int findPositionById(List<CategoryResponse.DataBean> data, int id) {
        int position = 0;
        if (data == null || data.size() == 0) {
            position = 0;
        } else {
            int count = data.size();
            for (int i = 0; i < count; i++) {
                CategoryResponse.DataBean item = data.get(i);
                if (item != null && item.getId().equals(String.valueOf(id))) {
                    position = i;
                    break;
                }
            }
        }
        LogUtils.d("find position=" + position + " by category id=" + id);
        return position;
    }

    /**
     * Holds the top-level categories. The selected row is marked by each DataBean's isChoose flag
     * rather than by an index kept in the adapter.
     */
    private static class CategoryLeftAdapter extends BaseAdapter {
        private List<CategoryResponse.DataBean> mData = new ArrayList<>();

        /**
         * Moves the flag from one row to another. Both indexes must be within mData, which comes
         * from the last list-taking updateData call.
         */
        public void updateData(int lastChoose, int position) {
            mData.get(lastChoose).isChoose = false;
            mData.get(position).isChoose = true;
            notifyDataSetChanged();
        }

        /**
         * Sets the flag on the incoming list before adopting it, so lastChoose must be a valid
         * index into data. Flags on the replaced list are not cleared, but that list is no longer
         * used.
         */
        public void updateData(List<CategoryResponse.DataBean> data, int lastChoose) {
            data.get(lastChoose).isChoose = true;
            mData = data;
            notifyDataSetChanged();
        }

        public List<CategoryResponse.DataBean> getData() {
            return mData;
        }


        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public CategoryResponse.DataBean getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder viewHolder;
            // Rows are inflated once and reused. The holder stored in the tag spares repeated
            // findViewById calls when a row is recycled.
            if (convertView == null) {
                viewHolder = new CategoryViewHolder();

                convertView = View.inflate(parent.getContext(), R.layout.item_category_left, null);
                viewHolder.containerView = convertView.findViewById(R.id.category_item_container);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.category_item_name);
                viewHolder.dividerNormalView = convertView.findViewById(R.id.category_item_divider_normal);
                viewHolder.dividerSelectedView = convertView.findViewById(R.id.category_item_divider_selected);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CategoryViewHolder) convertView.getTag();
            }

            // Every branch sets background, both dividers and text color, so a recycled row never
            // keeps the style of the row it last showed.
            if (mData.get(position).isChoose) {
                viewHolder.containerView.setBackgroundColor(0xfff0f0f0);
                viewHolder.dividerNormalView.setVisibility(View.GONE);
                viewHolder.dividerSelectedView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setTextColor(UIUtils.getColor(R.color.Red));
            } else {
                viewHolder.containerView.setBackgroundColor(0X00000000);
                viewHolder.dividerNormalView.setVisibility(View.VISIBLE);
                viewHolder.dividerSelectedView.setVisibility(View.GONE);
                viewHolder.nameView.setTextColor(UIUtils.getColor(R.color.Gray));
            }

            viewHolder.nameView.setText(mData.get(position).getName());

            // Runs after the style branch, which may have made the normal divider visible. The
            // last row never shows it.
            if (position == getCount() - 1) {
                viewHolder.dividerNormalView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    private static class CategoryViewHolder {
        View containerView;
        TextView nameView;
        View dividerNormalView;
        View dividerSelectedView;
    }

    /**
     * Lays children out row-wise across three columns. Example: 7 children give children1 [0,3,6],
     * children2 [1,4], children3 [2,5] and itemCount 3, so the last row has only a first cell.
     */
    private static class CategoryRightAdapter extends BaseAdapter {
        private List<CategoryResponse.DataBean.ChildrenBean> children1 = new ArrayList<>();
        private List<CategoryResponse.DataBean.ChildrenBean> children2 = new ArrayList<>();
        private List<CategoryResponse.DataBean.ChildrenBean> children3 = new ArrayList<>();
        /**
         * Ends up as the number of rows: size divided by 3, rounded up. It is 0 for an empty list.
         */
        private int itemCount = 0;

        /**
         * children must not be null, since its size is read first. The loop steps by 3, adding one
         * row each time.
         */
        CategoryRightAdapter(List<CategoryResponse.DataBean.ChildrenBean> children) {
            int size = children.size();
            for (int i = 0; i < size; ) {
                itemCount++;
                children1.add(children.get(i));
                if (i + 1 < size)
                    children2.add(children.get(i + 1));
                if (i + 2 < size)
                    children3.add(children.get(i + 2));
                i += 3;
            }
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        /**
         * 为了避免误用,重写了该方法
         *
         * @throws java.lang.UnsupportedOperationException
         */
        @Deprecated
        @Override
        public CategoryResponse.DataBean.ChildrenBean getItem(int position) {
            // Callers must use getItem1, getItem2 or getItem3, because one row holds up to three
            // children.
            throw new UnsupportedOperationException("please use getItem1/getItem2/getItem3 instead");
        }

        public CategoryResponse.DataBean.ChildrenBean getItem1(int position) {
            // No bounds check is needed for row indexes below getCount, because children1 gets one
            // entry per row.
            return children1.get(position);
        }

        public CategoryResponse.DataBean.ChildrenBean getItem2(int position) {
            // The second and third columns return null for the missing cells of a short last row.
            return position < children2.size() ? children2.get(position) : null;
        }

        public CategoryResponse.DataBean.ChildrenBean getItem3(int position) {
            return position < children3.size() ? children3.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GoodsViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new GoodsViewHolder();

                convertView = View.inflate(parent.getContext(), R.layout.item_category_right, null);

                viewHolder.dividerView = convertView.findViewById(R.id.category_item_divider);

                viewHolder.containerView1 = convertView.findViewById(R.id.category_item_container_1);
                viewHolder.iconView1 = (ImageView) convertView.findViewById(R.id.category_item_icon_1);
                viewHolder.nameView1 = (TextView) convertView.findViewById(R.id.category_item_name_1);

                viewHolder.containerView2 = convertView.findViewById(R.id.category_item_container_2);
                viewHolder.iconView2 = (ImageView) convertView.findViewById(R.id.category_item_icon_2);
                viewHolder.nameView2 = (TextView) convertView.findViewById(R.id.category_item_name_2);

                viewHolder.containerView3 = convertView.findViewById(R.id.category_item_container_3);
                viewHolder.iconView3 = (ImageView) convertView.findViewById(R.id.category_item_icon_3);
                viewHolder.nameView3 = (TextView) convertView.findViewById(R.id.category_item_name_3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GoodsViewHolder) convertView.getTag();
            }

            if (children1 == null) {
                convertView.setVisibility(View.INVISIBLE);
            } else {
                convertView.setVisibility(View.VISIBLE);

                if (position == 0) {
                    // Only the first row shows the top divider.
                    viewHolder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.dividerView.setVisibility(View.GONE);
                }

                // The hosting activity is looked up from the row view and captured by the click
                // listeners below to start GoodsListActivity.
                final Activity activity = UIUtils.getActivityFromView(convertView);

                // Missing cells are hidden with INVISIBLE rather than GONE, so they keep their
                // space and the remaining cells stay in their columns.
                if (position < children1.size()) {
                    viewHolder.containerView1.setVisibility(View.VISIBLE);

                    // The listener is set again on each bind because recycled rows carry over a
                    // listener that captured an earlier position.
                    viewHolder.containerView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // GoodsListActivity receives the child's id and "category" as the
                            // origin.
                            Intent intent = new Intent(activity, GoodsListActivity.class);
                            CategoryResponse.DataBean.ChildrenBean childrenBean = children1.get(position);
                            intent.putExtra("id", childrenBean.getId());
                            intent.putExtra("origin", "category");
                            activity.startActivity(intent);

                            System.out.println("containerView1:id======" + childrenBean.getId());
                        }
                    });

                    // The thumbnail and name are set every time the row is bound, so recycled rows
                    // do not show the previous child.
                    NetImageUtils.loadSimpleImage(children1.get(position).getThumb(), viewHolder.iconView1);
                    viewHolder.nameView1.setText(children1.get(position).getName());
                } else {
                    viewHolder.containerView1.setVisibility(View.INVISIBLE);
                }

                // Same steps as the first column, reading children2, which is shorter when the
                // child count is not a multiple of 3.
                if (position < children2.size()) {
                    viewHolder.containerView2.setVisibility(View.VISIBLE);

                    viewHolder.containerView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, GoodsListActivity.class);
                            CategoryResponse.DataBean.ChildrenBean childrenBean = children2.get(position);
                            intent.putExtra("id", childrenBean.getId());
                            intent.putExtra("origin", "category");
                            activity.startActivity(intent);

                            System.out.println("containerView2:id======" + childrenBean.getId());
                        }
                    });

                    NetImageUtils.loadSimpleImage(children2.get(position).getThumb(), viewHolder.iconView2);
                    viewHolder.nameView2.setText(children2.get(position).getName());
                } else {
                    viewHolder.containerView2.setVisibility(View.INVISIBLE);
                }

                // Same steps again for the third column, using children3.
                if (position < children3.size()) {
                    viewHolder.containerView3.setVisibility(View.VISIBLE);

                    viewHolder.containerView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, GoodsListActivity.class);
                            CategoryResponse.DataBean.ChildrenBean childrenBean = children3.get(position);
                            intent.putExtra("id", childrenBean.getId());
                            intent.putExtra("origin", "category");
                            activity.startActivity(intent);

                            System.out.println("containerView3:id======" + childrenBean.getId());
                        }
                    });

                    NetImageUtils.loadSimpleImage(children3.get(position).getThumb(), viewHolder.iconView3);
                    viewHolder.nameView3.setText(children3.get(position).getName());
                } else {
                    viewHolder.containerView3.setVisibility(View.INVISIBLE);
                }
            }

            return convertView;
        }
    }

    /**
     * Holds one row's divider and three cells, each made of a container, an icon and a name, so a
     * recycled row can be rebound without new lookups.
     */
    private static class GoodsViewHolder {
        View dividerView;
        View containerView1;
        ImageView iconView1;
        TextView nameView1;
        View containerView2;
        ImageView iconView2;
        TextView nameView2;
        View containerView3;
        ImageView iconView3;
        TextView nameView3;
    }
}
