/*
 * Shows a bottom-anchored dialog, 300dp tall, with two or three linked ListViews for picking a
 * cascading choice such as province, city and county. A DataProvider supplies the first-level list
 * and, for given indices, the lists below it. The picker keeps one selected index and one selected
 * item per level. showBefore builds the adapters from the stored indices and wires click handlers
 * that reload every lower level from index 0. Callers can preset the selection by index or by
 * matching items before showing, and Confirm dismisses the dialog and passes the chosen items to
 * the single pick listener.
 */
package com.garbezo.xiaoba.life.linkagepicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.linkagepicker.adapter.LinkageFirstAdapter;
import com.garbezo.xiaoba.life.linkagepicker.adapter.LinkageSecondAdapter;
import com.garbezo.xiaoba.life.linkagepicker.adapter.LinkageThirdAdapter;
import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageFirst;
import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageSecond;
import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageThird;
import com.garbezo.xiaoba.life.linkagepicker.listener.OnPickListener;
import com.garbezo.xiaoba.life.linkagepicker.listener.OnStringPickListener;
import com.garbezo.xiaoba.life.linkagepicker.provider.DataProvider;
import com.garbezo.xiaoba.life.linkagepicker.provider.StringProvider;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * 三级联动的省市区：
 * <p>
 * class ProvinceEntity extends LinkageFirst<CityEntity>{}
 * <p>
 * class CityEntity extends LinkageSecond<CountyEntity>{}
 * <p>
 * class CountyEntity extends LinkageThird{}
 */
public class LinkagePicker<Fst extends LinkageFirst<Snd>, Snd extends LinkageSecond<Trd>, Trd extends LinkageThird> extends BaseDialog {

    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    private ListView firstView;
    private ListView secondView;
    private ListView thirdView;

    //当前被选中项的索引
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;
    //当前被选中项
    protected Fst selectedFirstItem;
    protected Snd selectedSecondItem;
    protected Trd selectedThirdItem;
    //联动数据提供者
    protected DataProvider provider;

    //回调
    private OnPickListener onPickListener;

    /**
     * Both constructors store the provider in the same raw-typed field, so the rest of the class
     * treats the two kinds of provider alike, and a tap outside the dialog cancels it.
     */
    public LinkagePicker(Context context, DataProvider<Fst, Snd, Trd> provider) {
        super(context);
        setCanceledOnTouchOutside(true);
        this.provider = provider;
    }
    public LinkagePicker(Context context, StringProvider provider) {
        super(context);
        setCanceledOnTouchOutside(true);
        this.provider = provider;
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWindowHeight() {
        return UIUtils.dip2Px(300);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_linkage_picker;
    }

    @Override
    protected void findViewAndSetListener(View view) {
        // These IDs must exist in dialog_linkage_picker, or findViewById returns null and the
        // setOnClickListener calls below throw.
        firstView = view.findViewById(R.id.linkage_picker_list1);
        secondView = view.findViewById(R.id.linkage_picker_list2);
        thirdView = view.findViewById(R.id.linkage_picker_list3);
        view.findViewById(R.id.linkage_picker_cancel).setOnClickListener(this);
        view.findViewById(R.id.linkage_picker_confirm).setOnClickListener(this);
        setContentView(view);
    }

    /**
     * Selections preset through setSelectedIndex or setSelectedItem are read here when the
     * adapters are built, so they take effect only if made before this runs.
     */
    @Override
    protected void showBefore() {
        if (provider == null)
            throw new IllegalArgumentException("please set data provider before show");

        // In two-level mode the third list is hidden, and its adapter stays null below; later code
        // uses that null as a second guard.
        if (provider.isOnlyTwo()) {//只显示两级的
            thirdView.setVisibility(View.GONE);
        } else {//显示三级的
            thirdView.setVisibility(View.VISIBLE);
        }

        //数据
        final List<Fst> fsts = (List<Fst>) provider.initFirstData();
        List<Snd> snds = null;
        List<Trd> trds = null;

        //adapters
        final LinkageFirstAdapter<Fst> linkageFirstAdapter = new LinkageFirstAdapter<>(fsts, selectedFirstIndex);
        // The cached selected items are filled from the adapters here, so the getters return them
        // instead of looking them up again from the indices.
        selectedFirstItem = linkageFirstAdapter.getItem(selectedFirstIndex);
        snds = (List<Snd>) provider.linkageSecondData(selectedFirstIndex);
        final LinkageSecondAdapter<Snd> linkageSecondAdapter = new LinkageSecondAdapter<>(snds,selectedSecondIndex);
        selectedSecondItem = linkageSecondAdapter.getItem(selectedSecondIndex);
        final LinkageThirdAdapter<Trd> linkageThirdAdapter;
        if (provider.isOnlyTwo()) {
            linkageThirdAdapter = null;
        } else {
            // The third-level list is fetched with both preset indices. With indices (2, 1), this
            // is the list under the second child of the third first-level entry.
            trds = (List<Trd>) provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
            linkageThirdAdapter = new LinkageThirdAdapter<>(trds,selectedThirdIndex);
            selectedThirdItem = linkageThirdAdapter.getItem(selectedThirdIndex);
        }

        //绑定第一行监听器
        firstView.setAdapter(linkageFirstAdapter);
        // setSelection only scrolls the list so the preset row is visible; the highlighted row
        // comes from the index passed to the adapter.
        firstView.setSelection(selectedFirstIndex);
        firstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                //更新选中
                linkageFirstAdapter.updateData(pos);
                selectedFirstItem = (Fst) provider.initFirstData().get(pos);
                selectedFirstIndex = pos;
                // Lower indices are reset to 0 because the old positions belong to the previous
                // first-level entry's lists and may point past the end of the new ones.
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;

                List<Snd> snds = provider.linkageSecondData(selectedFirstIndex);
                // The second-level item is read at index 0 with no emptiness check, unlike the
                // third-level handler below, which allows an empty list.
                selectedSecondItem = snds.get(selectedSecondIndex);
                //更新第二行
                linkageSecondAdapter.updateData(snds, selectedSecondIndex);
                secondView.setSelection(selectedSecondIndex);

                //更新第三行
                if (!provider.isOnlyTwo() && linkageThirdAdapter != null) {
                    List<Trd> trds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                    selectedThirdItem = trds.get(selectedThirdIndex);
                    linkageThirdAdapter.updateData(trds, selectedThirdIndex);
                    thirdView.setSelection(selectedThirdIndex);
                }

                LogUtils.d(String.format("first clicked: item=%s,%s,%s",
                        selectedFirstItem, selectedSecondItem, selectedThirdItem));

            }
        });

        //绑定第二行监听器
        secondView.setAdapter(linkageSecondAdapter);
        secondView.setSelection(selectedSecondIndex);
        secondView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                //更新选中
                linkageSecondAdapter.updateData(pos);
                // The item is looked up again through the provider by position, using the
                // first-level index that is current at the time of the click.
                selectedSecondItem = (Snd) provider.linkageSecondData(selectedFirstIndex).get(pos);
                selectedSecondIndex = pos;

                //更新第三行
                if (!provider.isOnlyTwo() && linkageThirdAdapter != null) {
                    selectedThirdIndex = 0;
                    List<Trd> trds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                    // An empty third-level list leaves the selected third item null. The confirm
                    // path then reloads it through getSelectedThirdItem, which also returns null
                    // for an empty list.
                    selectedThirdItem = trds.isEmpty() ? null : trds.get(selectedThirdIndex);
                    linkageThirdAdapter.updateData(trds, selectedThirdIndex);
                    thirdView.setSelection(selectedThirdIndex);
                }

                LogUtils.d(String.format("second clicked: item=%s,%s,%s",
                        selectedFirstItem, selectedSecondItem, selectedThirdItem));
            }
        });

        //绑定第三行监听器
        if (!provider.isOnlyTwo() && linkageThirdAdapter != null ){
            thirdView.setAdapter(linkageThirdAdapter);
            thirdView.setSelection(selectedThirdIndex);
            thirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    //更新选中
                    linkageThirdAdapter.updateData(pos);
                    // Only the third-level state changes here; the first and second selections
                    // stay as they were.
                    selectedThirdItem = (Trd) provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex).get(pos);
                    selectedThirdIndex = pos;
                    LogUtils.d(String.format("third clicked: item=%s,%s,%s",
                            selectedFirstItem, selectedSecondItem, selectedThirdItem));
                }
            });
        }
    }

    /**
     * 通过索引选择地址
     * @param pFirstIndex 省会队列的索引
     * @param pSecondIndex 市区队列的索引
     */
    public void setSelectedIndex(int pFirstIndex, int pSecondIndex) {
        this.setSelectedIndex(pFirstIndex, pSecondIndex, 0);
    }

    /**
     * 通过索引选择地址
     * @param pFirstIndex 省会队列的索引
     * @param pSecondIndex 市区队列的索引
     * @param pThirdIndex 县域队列的索引
     */
    public void setSelectedIndex(int pFirstIndex, int pSecondIndex, int pThirdIndex) {
        // Only the indices are stored: they are not checked against list sizes, the views are not
        // refreshed, and any cached selected items are kept, so the getters return the cached
        // items while those are not null.
        this.selectedFirstIndex = pFirstIndex;
        this.selectedSecondIndex = pSecondIndex;
        this.selectedThirdIndex = pThirdIndex;
    }

    /**
     * 通过类型选择地址，自动查找索引值
     * @param fst 省会类型
     * @param snd 市区类型
     */
    public void setSelectedItem(Fst fst, Snd snd) {
        // A null trd is passed on. With three levels it selects the first third-level entry, and
        // two-level pickers never touch it.
        this.setSelectedItem(fst, snd, null);
    }

    /**
     * 通过类型选择地址，自动查找索引值
     * @param fst 省会类型
     * @param snd 市区类型
     * @param trd 县域类型
     */
    public void setSelectedItem(Fst fst, Snd snd, Trd trd) {
        if (provider == null) {
            throw new IllegalArgumentException("please set data provider at first");
        }
        // The order below matters. findSecondIndex reads selectedFirstIndex, and findThirdIndex
        // reads both earlier indices, so each level must be resolved after the one above it.
        LogUtils.d("will find index by " + fst + " " + snd + " " + trd);
        selectedFirstIndex = findFirstIndex(fst);
        selectedSecondIndex = findSecondIndex(snd);
        if (!provider.isOnlyTwo()) {
            // In two-level mode the third index is left at its previous value.
            selectedThirdIndex = trd == null ? 0 : findThirdIndex(trd);
        }
    }

    /**
     * 查找指定省会在数据提供者中的位置
     * @param fst 省会
     */
    private int findFirstIndex(Fst fst) {
        // Each entry is tried in order: equals first, then a matching non-empty id, then whether
        // the entry's name contains the wanted name. The first hit wins, and no hit gives 0.
        List<Fst> fsts = provider.initFirstData();
        int index = 0;
        int i = 0;
        for (Fst f : fsts) {//通过equals查找
            // An entry named "全国" is never picked through equals, but it can still match on its id
            // or name in the next check.
            if (f.equals(fst) && !f.getName().equals("全国")) {
                index = i;
                break;
            }
            Object id = f.getId();
            String name = f.getName();
            //通过id或者名称进行查找
            if ((id != null && id.toString().length() > 0 && id.equals(fst.getId()))
                    || (!TextUtils.isEmpty(name) && name.contains(fst.getName()))) {
                index = i;
                break;
            }
            i++;
        }
        LogUtils.d("init select first: " + fst.getName() + ", index:" + index);
        return index;
    }
    /**
     * 查找指定城市在数据提供者中的位置
     * @param snd 市区
     */
    private int findSecondIndex(Snd snd) {
        //这里需要确定第二级联动的数据范围
        List<Snd> snds = provider.linkageSecondData(selectedFirstIndex);
        // 0 is the fallback, so an item that is not found selects the first entry of the list, the
        // same as an explicit index 0 would.
        int index = 0;
        int j = 0;
        for (Snd s : snds) {//首先通过equals查找
            if (s.equals(snd)) {
                index = j;
                break;
            }
            Object id = s.getId();
            String name = s.getName();
            //通过id或者名称进行查找
            if ((id != null && id.toString().length() > 0 && id.equals(snd.getId()))
                    || (!TextUtils.isEmpty(name) && name.contains(snd.getName()))) {
                index = j;
                break;
            }
            j++;
        }
        LogUtils.d("init select second: " + snd.getName() + ", index:" + index);
        return index;
    }
    /**
     * Uses the same equals, id, then name-substring search as the other levels, within the
     * third-level list under the current first and second indices.
     */
    private int findThirdIndex(Trd trd) {
        List<Trd> trds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
        int index = 0;
        int k = 0;
        for (Trd t : trds) {
            if (t.equals(trd)) {
                index = k;
                break;
            }
            Object id = t.getId();
            String name = t.getName();
            if ((id != null && id.toString().length() > 0 && id.equals(trd.getId()))
                    || (!TextUtils.isEmpty(name) && name.contains(trd.getName()))) {
                index = k;
                break;
            }
            k++;
        }
        LogUtils.d("init select third: " + trd + ", index:" + index);
        return index;
    }

    public Fst getSelectedFirstItem() {
        // The item is resolved from the stored index only when nothing has cached it yet, for
        // example when no view has been built or clicked.
        if (selectedFirstItem == null) {
            selectedFirstItem = (Fst) provider.initFirstData().get(selectedFirstIndex);
        }
        return selectedFirstItem;
    }
    public Snd getSelectedSecondItem() {
        if (selectedSecondItem == null) {
            selectedSecondItem = (Snd) provider.linkageSecondData(selectedFirstIndex).get(selectedSecondIndex);
        }
        return selectedSecondItem;
    }
    public Trd getSelectedThirdItem() {
        if (selectedThirdItem == null) {
            List<Trd> thirdData = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
            // With an empty third list the item stays null and null is returned. On a later call
            // the lookup is tried again, because null is never cached.
            if (thirdData.size() > 0) {
                //点击确定时如果第三行是空的，会引发角标越界异常
                selectedThirdItem = thirdData.get(selectedThirdIndex);
            }
        }
        return selectedThirdItem;
    }

    public int getSelectedFirstIndex() {
        return selectedFirstIndex;
    }

    public int getSelectedSecondIndex() {
        return selectedSecondIndex;
    }

    public int getSelectedThirdIndex() {
        return selectedThirdIndex;
    }

    /**
     * Both setters write the same field, so the listener set last is the only one called.
     */
    public void setOnPickListener(OnPickListener<Fst, Snd, Trd> listener) {
        this.onPickListener = listener;
    }
    public void setOnStringPickListener(OnStringPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.linkage_picker_cancel:
                dismiss();
                break;
            case R.id.linkage_picker_confirm:
                // The dialog is dismissed before the listener runs. The items are read through the
                // getters so that any level still not cached is resolved from its index.
                dismiss();

                //回调被选中项
                Fst firstItem = getSelectedFirstItem();
                Snd secondItem = getSelectedSecondItem();
                Trd thirdItem = getSelectedThirdItem();
                LogUtils.d("first=" + firstItem + ", second=" + secondItem + ", third=" + thirdItem);
                if (provider.isOnlyTwo()) {
                    if (onPickListener != null) {
                        // In two-level mode the third item is passed as null even if one was
                        // resolved above.
                        onPickListener.onPicked(firstItem, secondItem, null);
                    }
                } else {
                    if (onPickListener != null) {
                        onPickListener.onPicked(firstItem, secondItem, thirdItem);
                    }
                }
                break;
            default:break;
        }
    }
}
