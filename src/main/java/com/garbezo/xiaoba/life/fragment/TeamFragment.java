/*
 * Shows the user's team screen: member counts for up to three levels plus merchant and store
 * counts, loaded from the "member/team" endpoint. initView inflates the layout and binds the
 * views. initData then shows or hides the level rows based on the stored level id and starts the
 * request. The response fills the counts, is kept for click handling, and is also posted as a
 * NewRecommonMememberEvent carrying the weekly recommend value. Tapping a row opens the matching
 * detail screen, unless that row's count is the string "0", in which case a toast is shown.
 */
package com.garbezo.xiaoba.life.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.team.FirstVipActivity;
import com.garbezo.xiaoba.life.activity.team.MyBusinessActivity;
import com.garbezo.xiaoba.life.activity.team.SecondVipActivity;
import com.garbezo.xiaoba.life.activity.team.ThirdVipActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.event.NewRecommonMememberEvent;
import com.garbezo.xiaoba.life.response.team.MyTeamBean;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.TeamMemberTextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamFragment extends BaseFragment {
    @Bind(R.id.tv_member_number)
    TeamMemberTextView tvMemberNumber;
    @Bind(R.id.first_vip)
    TextView firstVip;
    @Bind(R.id.rl_level_one)
    RelativeLayout rlLevelOne;
    @Bind(R.id.second_vip)
    TextView secondVip;
    @Bind(R.id.rl_level_two)
    RelativeLayout rlLevelTwo;
    @Bind(R.id.third_vip)
    TextView thirdVip;
    @Bind(R.id.rl_level_three)
    RelativeLayout rlLevelThree;
    @Bind(R.id.tv_merchant_number)
    TeamMemberTextView tvMerchantNumber;
    @Bind(R.id.tv_store_number)
    TextView tvStoreNumber;
    @Bind(R.id.rl_merchant)
    RelativeLayout rlMerchant;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    /**
     * Stays null until the first successful response. Until then, every row tap skips the "0"
     * check and opens its detail screen.
     */
    private MyTeamBean myTeamBean;


    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_team, null);
        // Binding here pairs with ButterKnife.unbind in onDestroyView. Between those two calls the
        // bound fields are non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Only the exact strings "2" and "3" get extra rows. "2" shows levels one and two with one
        // divider, and "3" shows all three levels with both dividers. Any other value, including
        // null, shows level one only and hides both dividers.
        String levelId = Constants.getLevelId();
        if ("2" .equals(levelId)) {
            rlLevelOne.setVisibility(View.VISIBLE);
            rlLevelTwo.setVisibility(View.VISIBLE);
            rlLevelThree.setVisibility(View.GONE);
            viewLine1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);


        } else if ("3" .equals(levelId)) {
            rlLevelOne.setVisibility(View.VISIBLE);
            rlLevelTwo.setVisibility(View.VISIBLE);
            rlLevelThree.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.VISIBLE);
        } else {
            rlLevelOne.setVisibility(View.VISIBLE);
            rlLevelTwo.setVisibility(View.GONE);
            rlLevelThree.setVisibility(View.GONE);

            viewLine1.setVisibility(View.GONE);
            viewLine2.setVisibility(View.GONE);
        }

        // Runs on every initData call, so the counts are fetched again each time the fragment
        // reloads its data.
        httpData();

    }

    private void httpData() {
        VolleyUtils.with(getActivity())
                .postShowLoading("member/team", new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // Reads the "data" object of the response. If that key is missing,
                        // getJSONObject throws JSONException, which onSuccess declares.
                        myTeamBean = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), MyTeamBean.class);
                        // The response can arrive after onDestroyView has unbound the views.
                        // unbind clears all the fields together, so checking this one field guards
                        // every setText below.
                        if (tvMemberNumber != null) {
                            // Builds a label such as "我的会员(12)" when getChild returns "12". The
                            // store count is used both in the merchant label and on its own.
                            tvMemberNumber.setText(String.format("我的会员(%s)", myTeamBean.getChild()));
                            firstVip.setText(myTeamBean.getChild1());
                            secondVip.setText(myTeamBean.getChild2());
                            thirdVip.setText(myTeamBean.getChild3());

                            tvMerchantNumber.setText(String.format("我的商家(%s)", myTeamBean.getStore()));
                            tvStoreNumber.setText(myTeamBean.getStore());
                        }

                        String member_week_recommend = myTeamBean.getMember_week_recommend();

                        // Posted even when the views are gone, so the event's subscribers still
                        // receive the weekly recommend value.
                        EventBus.getDefault().post(new NewRecommonMememberEvent(StringUtils.notNullStr(member_week_recommend)));

                    }
                });
    }


    /**
     * Each case blocks navigation only when the bean is loaded and its count is exactly "0". A
     * null bean or a null count falls through to startActivity.
     */
    @OnClick({R.id.rl_level_one, R.id.rl_level_two, R.id.rl_level_three, R.id.rl_merchant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_level_one://一级会员
                if (myTeamBean != null && myTeamBean.getChild1() != null && myTeamBean.getChild1().equals("0")) {
                    ToastUtils.showToast("您还没有一级会员");
                } else {
                    startActivity(new Intent(getActivity(), FirstVipActivity.class));
                }

                break;
            case R.id.rl_level_two://二级会员
                if (myTeamBean != null && myTeamBean.getChild2() != null && myTeamBean.getChild2().equals("0")) {
                    ToastUtils.showToast("您还没有二级会员");
                } else {
                    startActivity(new Intent(getActivity(), SecondVipActivity.class));
                }

                break;
            case R.id.rl_level_three://三级会员
                if (myTeamBean != null && myTeamBean.getChild3() != null && myTeamBean.getChild3().equals("0")) {
                    ToastUtils.showToast("您还没有三级会员");
                } else {
                    startActivity(new Intent(getActivity(), ThirdVipActivity.class));
                }
                break;
            case R.id.rl_merchant://商家
                if (myTeamBean != null && myTeamBean.getStore() != null && myTeamBean.getStore().equals("0")) {
                    ToastUtils.showToast("您还没有任何商家");
                } else {
                    startActivity(new Intent(getActivity(), MyBusinessActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
