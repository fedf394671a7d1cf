/*
 * Collects the business scope and service-fee rate for a merchant application, restoring and
 * saving them through AccountBusiness's deserialize and serialize. The category list is fetched
 * from "shop/category" and cached in rangeData. A two-column linkage picker built from that list
 * sets the parent and child ids (pacte, ccate) and writes "parent-child" into mTvRange. The rate
 * picker offers 15% to 50%. The next button reads both displayed texts back into the business
 * object, saves it and opens ApplyIdentityActivity.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.linkagepicker.provider.StringProvider;
import com.garbezo.xiaoba.life.response.category.CategoryResponse;
import com.garbezo.xiaoba.life.response.store.AccountBusiness;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyBusinessActivity extends BaseActivity {
    /**
     * Holds the form state and is never null after initData, since a fresh instance is used when
     * nothing is saved.
     */
    private AccountBusiness business;
    /**
     * Parent categories with their children; it starts empty so getFanwei knows to fetch, and is
     * reused once filled.
     */
    private List<CategoryResponse.DataBean> rangeData = new ArrayList<>();
    /**
     * Shown as the only second-column entry when a parent has no children, and rejected on
     * confirm.
     */
    private static final String PLACEHOLDER = "-";
    /**
     * Joins parent and child names in mTvRange and in the saved rangeName; split also uses it,
     * where a lone hyphen matches itself as a regex.
     */
    private static final String NAME_DIVIDER = "-";

    @Bind(R.id.top_bar_title)
    TextView mTvTitle;

    @Bind(R.id.rl_choose_fanwei)
    View mRlChooseFanwei;

    @Bind(R.id.rl_choose_bili)
    View mRlChooseBili;

    @Bind(R.id.rl_next)
    TextView mRlNext;

    @Bind(R.id.tv_choose_fanwei)
    TextView mTvRange;

    @Bind(R.id.tv_choose_bili)
    TextView mTvChooseBili;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_apply_business);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText("申请商家");
        AccountBusiness ab = new AccountBusiness();
        business = (AccountBusiness) ab.deserialize(this);
        if (business == null) {
            business = ab;
        } else {
            // The scope text is restored only when a child id was saved.
            if (!TextUtils.isEmpty(business.getCcate())) {
                mTvRange.setText(business.getRangeName());
            }
            // The rate is shown with a percent sign, e.g. 20 becomes "20%", the same form as the
            // picker entries, so showBiliDialog can find it again.
            mTvChooseBili.setText(String.format("%s%%", business.getRate()));
        }
        // Fetches categories without opening the dialog, so a saved range name can be turned back
        // into a child id.
        getFanwei(false);
    }

    @Override
    @OnClick({R.id.rl_choose_fanwei, R.id.tv_choose_fanwei, R.id.rl_next, R.id.rl_choose_bili, R.id.tv_choose_bili})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_fanwei:
            case R.id.tv_choose_fanwei:
                getFanwei(true);
                break;
            case R.id.rl_choose_bili:
            case R.id.tv_choose_bili:
                showBiliDialog();
                break;
            case R.id.rl_next:
                // Validation reads the displayed texts; setRangeName runs before the rate check,
                // so an empty rate leaves the new name in memory but not saved.
                String rangeName = mTvRange.getText().toString();
                if (TextUtils.isEmpty(rangeName)) {
                    ToastUtils.showToast("请先选择经营范围");
                    break;
                }
                business.setRangeName(rangeName);

                String rate = mTvChooseBili.getText().toString();
                if (TextUtils.isEmpty(rate)) {
                    ToastUtils.showToast("请先选择服务费比例");
                    break;
                }
                // Strips the percent sign before parsing, e.g. "35%" becomes 35.
                business.setRate(StringUtils.strToInt(rate.replace("%", "")));
                business.serialize(this);

                startActivity(new Intent(this, ApplyIdentityActivity.class));
                break;
            default:
                break;
        }
    }

    private void showBiliDialog() {
        final ArrayList<String> data = new ArrayList<>();
        // Builds 36 entries, "15%" through "50%" inclusive.
        for (int i = 15; i <= 50; i++) {
            String s = ((Integer) i).toString() + '%';
            data.add(s);
        }
        // The index stays -1 when the text is empty or not among the entries; otherwise it is the
        // entry's position, e.g. "20%" gives 5.
        int index = -1;
        String selectedItem = mTvChooseBili.getText().toString();
        if (!TextUtils.isEmpty(selectedItem)) {
            index = data.indexOf(selectedItem);
        }
        DialogUtils.showOptionPicker(this, data, index, new DialogUtils.OptionPickerCallback() {
            @Override
            public void onOptionSelect(int index) {
                mTvChooseBili.setText(data.get(index));
            }
        });
    }

    private void getFanwei(final boolean showDialog) {
        // A non-empty cache skips the request, and the dialog opens directly if it was asked for.
        if (rangeData != null && rangeData.size() > 0) {
            if (showDialog) {
                showFanweiDialog();
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // Posts type 1 with a loading indicator; rangeData is assigned only in onSuccess, so until
        // a request succeeds each call posts again.
        VolleyUtils.with(this).postShowLoading("shop/category", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                CategoryResponse bean = new Gson().fromJson(json.toString(), CategoryResponse.class);
                rangeData = bean.getData();
                rangeData.get(0).isChoose = true;
                String rangeName = business.getRangeName();
                // A saved name like "A-B" splits into ["A","B"], and "B" is looked up under the
                // parent whose id equals the saved pacte to restore ccate.
                if (rangeName != null && rangeName.contains(NAME_DIVIDER)) {
                    String[] rangeNames = rangeName.split(NAME_DIVIDER);
                    changeFanweiChildIdByName(rangeNames[1]);
                }
                if (showDialog) {
                    showFanweiDialog();
                }
            }
        });
    }

    /**
     * Searches only the first parent whose id equals business.getPacte(). It sets ccate and
     * returns true when one of that parent's children has the given name; otherwise it returns
     * false and ccate is unchanged.
     */
    private boolean changeFanweiChildIdByName(String selectedItem) {
        boolean changed = false;
        for (CategoryResponse.DataBean dataBean : rangeData) {
            if (!dataBean.getId().equals(business.getPacte())) {
                continue;
            }
            List<CategoryResponse.DataBean.ChildrenBean> children = dataBean.getChildren();
            if (children == null) {
                break;
            }
            for (CategoryResponse.DataBean.ChildrenBean bean : children) {
                if (!bean.getName().equals(selectedItem)) {
                    continue;
                }
                changed = true;
                business.setCcate(bean.getId());
                break;
            }
            break;
        }
        return changed;
    }

    /**
     * Matches by name, not id: only the first parent named first is searched, and pacte and ccate
     * are set together only when one of its children is named second.
     */
    private boolean changeFanweiByNames(String first, String second) {
        for (CategoryResponse.DataBean dataBean : rangeData) {
            if (!dataBean.getName().equals(first)) {
                continue;
            }
            List<CategoryResponse.DataBean.ChildrenBean> children = dataBean.getChildren();
            if (children == null) {
                return false;
            }
            for (CategoryResponse.DataBean.ChildrenBean bean : children) {
                if (bean.getName().equals(second)) {
                    business.setPacte(dataBean.getId());
                    business.setCcate(bean.getId());
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private void showFanweiDialog() {
        // provideSecondData reads rangeList, so provideFirstData must run first. pacte and ccate
        // are set together only when a selection is confirmed.
        StringProvider stringProvider = new StringProvider() {
            // Maps a first-column index back to a parent name for provideSecondData.
            private ArrayList<String> rangeList = new ArrayList<>();

            @NonNull
            @Override
            public List<String> provideFirstData() {
                rangeList.clear();
                for (CategoryResponse.DataBean dataBean : rangeData) {
                    rangeList.add(dataBean.getName());
                }
                return rangeList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                String firstItem = rangeList.get(firstIndex);
                ArrayList<String> result = new ArrayList<>();
                for (CategoryResponse.DataBean dataBean : rangeData) {
                    if (!dataBean.getName().equals(firstItem)) {
                        continue;
                    }
                    List<CategoryResponse.DataBean.ChildrenBean> children = dataBean.getChildren();
                    if (children == null) {
                        // Keeps the second column non-empty for a parent without children.
                        result.add(PLACEHOLDER);
                    } else {
                        for (CategoryResponse.DataBean.ChildrenBean child : children) {
                            result.add(child.getName());
                        }
                    }
                    break;
                }
                return result;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // isOnlyTwo returns true, so no third column is supplied.
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };
        // Initial picker positions come from the current text, and unknown names fall back to 0.
        int firstIndex, secondIndex, thirdIndex;
        String selectedItem = mTvRange.getText().toString();
        if (TextUtils.isEmpty(selectedItem)) {
            firstIndex = secondIndex = thirdIndex = 0;
        } else if (selectedItem.contains(NAME_DIVIDER)) {
            // For "A-B", A positions the first column and B is looked up among A's children.
            String[] selectedItems = selectedItem.split(NAME_DIVIDER);
            firstIndex = stringProvider.provideFirstData().indexOf(selectedItems[0]);
            if (firstIndex == -1) {
                firstIndex = 0;
            }
            secondIndex = stringProvider.provideSecondData(firstIndex).indexOf(selectedItems[1]);
            if (secondIndex == -1) {
                secondIndex = 0;
            }
            thirdIndex = 0;
        } else {
            firstIndex = stringProvider.provideFirstData().indexOf(selectedItem);
            if (firstIndex == -1) {
                firstIndex = 0;
            }
            secondIndex = thirdIndex = 0;
        }
        DialogUtils.showLinkagePicker(this, stringProvider, firstIndex, secondIndex, thirdIndex,
                new DialogUtils.LinkagePickerCallback() {
                    @Override
                    public void onLinkageSelect(String first, String second, String third) {
                        // Choosing the placeholder leaves mTvRange, pacte and ccate as they were.
                        if (PLACEHOLDER.equals(second)) {
                            DialogUtils.showAlert(activity, "该类没有二级分类，请更换其他分类");
                        } else if (changeFanweiByNames(first, second)) {
                            // The text becomes "first-second", which onClick saves as rangeName
                            // and getFanwei later splits.
                            mTvRange.setText(first);
                            mTvRange.append(NAME_DIVIDER);
                            mTvRange.append(second);
                        } else {
                            DialogUtils.showAlert(activity, "选择的二级分类无效，请更换其他分类");
                        }
                    }
                });
    }
}
