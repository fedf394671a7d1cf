/*
 * Hosts the garage screen: a title bar with a back button and a two-tab bar whose selection puts a
 * new CarOrderFragment or CarStoreFragment into R.id.mFrameLayout. initData reads the two tab
 * colours, sets the titles, registers the tab listener and shows the order list first. A tab
 * change recolours both tabs, shows the indicator under the chosen tab, and replaces the contained
 * fragment with a fresh instance.
 */
package com.garbezo.xiaoba.life.carmodule.garage.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

public class MyGarageFragment extends BaseFragment implements TabBarGroup.OnCheckedChangeListener {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.mTabBarGroup)
    TabBarGroup mTabBarGroup;
    @Bind(R.id.tab1)
    RadioButton tab1;
    @Bind(R.id.tab2)
    RadioButton tab2;
    @Bind(R.id.tv_left_title)
    TextView tvLeftTitle;
    /**
     * Both colours are resolved in initData before the listener is registered, so refreshTab
     * always sees them set.
     */
    private int unSelectedColor;
    private int selectedColor;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_my_garage, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        unSelectedColor = getActivity().getResources().getColor(R.color.text_7f7f7f);
        selectedColor = getActivity().getResources().getColor(R.color.text_141414);
        setFragmentTitle();
        registerListener();
        switchFragment(new CarOrderFragment());
    }


    private void registerListener() {
        mTabBarGroup.setOnCheckedChangeListener(this);
    }

    private void setFragmentTitle() {
        tvTitle.setText("我的车库");
        tvLeftTitle.setText("返回");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    private void refreshTab(int position) {
        // Both tabs and both indicators are reset first, so only the chosen one ends up
        // highlighted. A position other than 0 or 1 leaves neither highlighted.
        tab1.setTextColor(unSelectedColor);
        tab2.setTextColor(unSelectedColor);

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);

        switch (position) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                tab1.setTextColor(selectedColor);
                switchFragment(new CarOrderFragment());
                break;
            case 1:
                view2.setVisibility(View.VISIBLE);
                tab2.setTextColor(selectedColor);
                switchFragment(new CarStoreFragment());
                break;
        }
    }

    private void switchFragment(Fragment fragment) {
        // Uses the activity's fragment manager, so the swapped-in fragment belongs to the
        // activity.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.mFrameLayout, fragment);
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // has saved its state. The change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        // checkedId is a view id. Ids other than tab1 and tab2 are ignored.
        switch (checkedId) {
            case R.id.tab1: {
                refreshTab(0);
                switchFragment(new CarOrderFragment());
            }
            break;
            case R.id.tab2: {
                refreshTab(1);
                switchFragment(new CarStoreFragment());
            }
            break;
        }
    }

}
