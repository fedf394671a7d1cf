/*
 * Runs a car filter screen with a price range slider, a server-loaded grid of car types, and
 * single-choice chip rows for gearbox and displacement. onCreate binds views, sets defaults,
 * registers listeners and posts the car models request. Only after that response fills mData and
 * builds the adapter can fromSeeCarTypeEdit replay a filter handed over by the see-car-type
 * screen. Each choice writes shared fields (resultStr, checkAudiIdStr, two flags and their codes)
 * and re-decides whether btnWatch reads view-all or view-selected. btnWatch turns those fields
 * into extras for SeeCarTypeActivity and then finishes.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.CarTypeAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.MoreCarTypeBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.widget.RangeSeekBar;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCarModelActivity extends BaseActivity {


    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.seekbar1)
    RangeSeekBar seekbar1;
    @Bind(R.id.gv_car_type)
    NoScrollGridView gvCarType;
    @Bind(R.id.tv_more_type)
    TextView tvMoreType;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.btn_hand_operation)
    TextView btnHandOperation;
    @Bind(R.id.btn_auto)
    TextView btnAuto;
    @Bind(R.id.btn_auto_handle)
    TextView btnAutoHandle;
    @Bind(R.id.btn_capacity_no_limit)
    TextView btnCapacityNoLimit;
    @Bind(R.id.btn_under_one)
    TextView btnUnderOne;
    @Bind(R.id.btn_between_one_half)
    TextView btnBetweenOneHalf;
    @Bind(R.id.btn_between_half_point_eight)
    TextView btnBetweenHalfPointEight;
    @Bind(R.id.btn_above_one_point_eight)
    TextView btnAboveOnePointEight;
    @Bind(R.id.btn_watch)
    Button btnWatch;
    @Bind(R.id.btn_unlimited)
    TextView btnUnlimited;

    //赋值起始和末尾值

    private float leftVlaue;
    /**
     * leftVlaue and rightValue hold the slider ends, counted in units of 10,000 of the price sent
     * on. A rightValue of 0 means the slider has not reported a change yet, and 60 is the top end
     * shown as unlimited; most label checks accept either one as no upper limit.
     */
    private float rightValue;
    /**
     * priceLeftValue is already scaled, e.g. a left end of 5 gives 50000. priceRightValue is empty
     * when the right end sits at 60, which leaves the range with no upper bound.
     */
    private int priceLeftValue;
    private String priceRightValue;

    private CarTypeAdapter adapter;
    /**
     * Created once in initView and refilled in place by each response, so grid positions, mData
     * indexes and isShow keys all line up.
     */
    private List<MoreCarTypeBean.DataBean> mData;

    //变速箱的选择值
    private int flagBSXValue = 0; //0是变速箱不限，1是手动，2是自动，3是手自一体
    //排量的选择值
    private int flagPLValue = 10; //默认值是10 ，也就是排量不限

    //选中车型的id
    private String checkAudiIdStr = "";

    //定义变速箱的选择语句
    private String bsxDescribeStr;
    //定义排量的选择语句
    private String plDescribeStr;

    /**
     * Maps each grid position to whether it is highlighted. The map is static and handed to
     * CarTypeAdapter through a static setter, so each selection path rewrites every position
     * before calling notifyDataSetChanged.
     */
    public static HashMap<Integer,Boolean> isShow;

    /**
     * Empty at start and after reset. Once the slider moves it holds "min,max" in full units, with
     * max left empty for unlimited, e.g. "50000," or "50000,200000". It is sent unchanged as
     * priceSection.
     */
    private String resultStr;//价格区间的请求参数

    private Intent mIntent;

    //从查看车型页面进入时，相应的参数值
    private String  editprice;
    private String  editCarType;
    private String  editBsx;
    private String editPl;

    /**
     * The selected-chip text colour and background, kept for fromSeeCarTypeEdit; onClick uses
     * local copies with the same values.
     */
    private int selectedColor;//标记颜色为选中颜色
    private int red_filled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_model);
        // The views must be bound here, before initView and registerListener dereference them.
        ButterKnife.bind(this);

        initView();
        registerListener();
        // The request is asynchronous: until its callback runs, mData is empty and adapter is
        // null. That is why the reset branch in onClick checks adapter before refreshing.
        httpData();
    }

    private void initView() {
        //车型选中状态的集合
        isShow = new HashMap<>();

        //设置标题
        setActivityTitle();

        //初始化价格区间
        seekbar1.setValue(0);
        seekbar1.setLeftProgressDescription("0");
        seekbar1.setRightProgressDescription("不限");

        resultStr = "";

        if(mData == null){
            mData = new ArrayList<>();
        }

        // Stored because fromSeeCarTypeEdit styles the displacement chips directly instead of
        // clicking them.
        red_filled = R.drawable.shape_button_red_filled_bg_three_corner;
        selectedColor = getResources().getColor(R.color.white);
    }

    /**
     * 从查看车型页面进入时
     *
     * 先处理seekbar的赋值情况
     *
     * 赋值的时候有很多的情况
     */
    private void fromSeeCarTypeEdit() {
        // mIntent is set by httpData just before calling here, so this method must only run after
        // the models response. Each of the four sections sets btnWatch's text, and each later
        // section overwrites the last. The displacement section runs in every case, so its result
        // is the label the user finally sees.
        editprice = mIntent.getStringExtra("editprice");
        editCarType = mIntent.getStringExtra("editCarType");
        editBsx = mIntent.getStringExtra("editBsx");
        editPl = mIntent.getStringExtra("editPl");

        //赋值：首先处理seekbar的情况，接着处理gridview的选择狀態 接着处理变速箱状态 ，最后处理排量状态

        if(editprice != null && !"".equals(editprice)){
            // The price extra has the resultStr format. Java's split drops trailing empty strings,
            // so "30000," gives one part: 30000 / 10000 = 3, resultStr "30000,". "50000,200000"
            // gives the ends 5 and 20. Integer division truncates, so 55000 becomes 5 and is
            // rebuilt as 50000. A value with more than two parts sets neither the slider nor
            // resultStr.
            String[] split = editprice.split(",");
            if(split.length == 1){//只选择了最小值的情况
                int leftVal = StringUtils.strToInt(split[0]) / 10000;
                seekbar1.setRules(0, 60, 1, 59);
                seekbar1.setValue(leftVal);
                seekbar1.setLeftProgressDescription(String.valueOf(leftVal));
                seekbar1.setRightProgressDescription("不限");
                resultStr = leftVal*10000 + ",";
            }else if(split.length == 2){
                int leftVal = StringUtils.strToInt(split[0]) / 10000;
                int rightVal = StringUtils.strToInt(split[1]) / 10000;
                seekbar1.setRules(0, 60, 1, 59);
                seekbar1.setValue(leftVal, rightVal);
                seekbar1.setLeftProgressDescription(String.valueOf(leftVal));
                seekbar1.setRightProgressDescription(String.valueOf(rightVal));
                resultStr = leftVal*10000 + "," + rightVal*10000;
            }
            btnWatch.setText("查看选定车型");
        }else{
            seekbar1.setRules(0, 60, 1, 59);
            seekbar1.setValue(0);
            seekbar1.setLeftProgressDescription("0");
            seekbar1.setRightProgressDescription("不限");

            resultStr = "";

            //按钮相应的文字显示
            if (("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType())) && flagBSXValue == 0 && flagPLValue == 10) {//为空
                btnWatch.setText("查看全部车型");
            } else {
                btnWatch.setText("查看选定车型");
            }
            // Without a price extra both ends are zeroed, which the later label checks read as an
            // untouched slider.
            leftVlaue = 0;
            rightValue = 0;
        }

        // A matching id is highlighted, stored in checkAudiIdStr and its name shown. If no id
        // matches, every position is cleared and tvMoreType becomes empty. An empty label matches
        // neither placeholder, so later checks count it as a specific type.
        if(editCarType != null && !"".equals(editCarType)){
            String selectedType = "";
            //选中项
            for (int i = 0; i < mData.size(); i++) {
                if (editCarType.equals(mData.get(i).getId())) {
                    isShow.put(i, true);
                    checkAudiIdStr = editCarType;
                    selectedType = mData.get(i).getModel_name();
                }else {
                    isShow.put(i,false);
                }
                CarTypeAdapter.setIsShow(isShow);
            }
            //刷新
            adapter.notifyDataSetChanged();

            tvMoreType.setText(selectedType);
            tvMoreType.setTextColor(getResources().getColor(R.color.title_color));
            //按钮相应的文字显示
            btnWatch.setText("查看选定车型");
        }else{
            //没有传入车型时默认选中第一项
            for (int i = 0; i < mData.size(); i++) {
                // With no type extra, position 0 is highlighted and the placeholder label comes
                // back, the same state that reset produces.
                if (i == 0) {
                    isShow.put(i, true);
                }else {
                    isShow.put(i,false);
                }
                CarTypeAdapter.setIsShow(isShow);
            }
            adapter.notifyDataSetChanged();

            tvMoreType.setText("更多车型");
            tvMoreType.setTextColor(getResources().getColor(R.color.text_1A1A1A));
            //按钮相应的文字显示
            if (flagBSXValue == 0 && leftVlaue == 0 && (rightValue == 60 || rightValue == 0) && flagPLValue == 10) {//为空
                btnWatch.setText("查看全部车型");
            } else {
                btnWatch.setText("查看选定车型");
            }
        }

        //下面是变速箱的操作
        if(editBsx != null && !"".equals(editBsx)){
            // The gearbox extra holds the codes, not the flags: "1" is btnAuto with flag 2, "2" is
            // manual with flag 1, and "3" is the combined chip with flag 3. callOnClick styles the
            // chip through onClick, and the fields are then assigned here again with the same
            // values.
            if("1".equals(editBsx)){
                btnAuto.callOnClick();
                bsxDescribeStr = "1";
                flagBSXValue = 2;
            }else if("2".equals(editBsx)){
                btnHandOperation.callOnClick();
                bsxDescribeStr = "2";
                flagBSXValue = 1;
            }else if("3".equals(editBsx)){
                btnAutoHandle.callOnClick();
                bsxDescribeStr="3";
                flagBSXValue = 3;
            }
            btnWatch.setText("查看选定车型");
        }else{
            if (leftVlaue == 0 && (rightValue == 60 || rightValue == 0) && flagPLValue == 10 && ("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType()))) {//为空
                btnWatch.setText("查看全部车型");
            } else {
                btnWatch.setText("查看选定车型");
            }
            flagBSXValue = 0;
            // Clicking the unlimited chip styles it and re-checks the view-all label by itself.
            btnUnlimited.callOnClick();
        }

        //下面是排量的操作
        if(editPl!=null && !"".equals(editPl)){
            // The displacement chips are styled directly, one code per flag from 11 to 14, e.g.
            // "1.6,1.8" gives 13. A code that matches no branch leaves the chips and the flag as
            // they were, yet the label still becomes view-selected.
            if("0,1.0".equals(editPl)){
                clearVolumeState();
                btnUnderOne.setTextColor(selectedColor);
                btnUnderOne.setBackgroundResource(red_filled);
                flagPLValue = 11;
                plDescribeStr = "0,1.0";
            }else if("1.0,1.5".equals(editPl)){
                clearVolumeState();
                btnBetweenOneHalf.setTextColor(selectedColor);
                btnBetweenOneHalf.setBackgroundResource(red_filled);
                flagPLValue = 12;
                plDescribeStr = "1.0,1.5";
            }else if("1.6,1.8".equals(editPl)){
                clearVolumeState();
                btnBetweenHalfPointEight.setTextColor(selectedColor);
                btnBetweenHalfPointEight.setBackgroundResource(red_filled);
                flagPLValue = 13;
                plDescribeStr = "1.6,1.8";
            }else if("1.8,".equals(editPl)){
                clearVolumeState();
                btnAboveOnePointEight.setTextColor(selectedColor);
                btnAboveOnePointEight.setBackgroundResource(red_filled);
                flagPLValue = 14;
                plDescribeStr = "1.8,";
            }
            btnWatch.setText("查看选定车型");
        }else{
            clearVolumeState();
            btnCapacityNoLimit.setTextColor(selectedColor);
            btnCapacityNoLimit.setBackgroundResource(red_filled);
            flagPLValue = 10;

            // Decides the final label when no displacement code was passed, using the slider ends,
            // gearbox flag and tvMoreType as the earlier sections left them.
            if (leftVlaue == 0 && (rightValue == 60 || rightValue == 0) && flagBSXValue == 0 && ("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType()))) {//为空
                btnWatch.setText("查看全部车型");
            } else {
                btnWatch.setText("查看选定车型");
            }
        }

    }

    /**
     * On success Gson parses the whole JSON response into MoreCarTypeBean, and its data list
     * replaces mData's contents.
     */
    private void httpData() {
        VolleyUtils.with(this).postShowLoading("car/car/models", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String carTypeData = jsonObject.toString();
                Gson gson = new Gson();
                MoreCarTypeBean moreCarTypeBean = gson.fromJson(carTypeData, MoreCarTypeBean.class);

                // Clearing and refilling keeps the same list object, and each response builds a
                // new adapter over it.
                mData.clear();
                mData.addAll(moreCarTypeBean.getData());

                //车型的适配器
                adapter = new CarTypeAdapter(SelectCarModelActivity.this, mData);
                gvCarType.setAdapter(adapter);

                // mIntent is assigned only here, so the replay can only run from this callback.
                // Any other from value leaves isShow as empty as initView left it.
                mIntent = getIntent();
                //从哪个页面进入到这个页面来
                String fromStr = mIntent.getStringExtra("from");
                if("seeCarType".equals(fromStr)){
                    fromSeeCarTypeEdit();
                }

            }
        });

    }

    //注册监听器
    private void registerListener() {

        // Every range change stores both ends, rebuilds resultStr and refreshes the labels. For
        // example, min 5.0 and max 20.0 give labels 5 and 20 and resultStr "50000,200000", while
        // max 60 gives an unlimited label and "50000,". The (int) cast applies before the
        // multiply, so fractional ends are truncated first.
        seekbar1.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                seekbar1.setRules(0, 60, 5, 59);
                leftVlaue = min;
                // Unlike the other label checks, this one takes only max 60 as an unlimited right
                // end, not 0.
                rightValue = max;
                //按钮状态的设置
                if (min == 0 && max ==60 && ("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType())) && flagBSXValue == 0 && flagPLValue == 10) {//为空
                    btnWatch.setText("查看全部车型");
                } else {
                    btnWatch.setText("查看选定车型");
                }

                if (max == 60) {
                    seekbar1.setRightProgressDescription("不限");
                    priceRightValue = "";
                } else {
                    seekbar1.setRightProgressDescription("" + (int) max);
                    priceRightValue = "" + (int) max * 10000;
                }
                if (min == 0) {
                    seekbar1.setLeftProgressDescription("" + (int) min);
                } else {
                    seekbar1.setLeftProgressDescription("" + (int) min);
                }
                priceLeftValue = (int) min * 10000;

                resultStr = priceLeftValue + "," + priceRightValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //车型的点击事件
        gvCarType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A tap shows the tapped model's name, stores its id for the extras, and rewrites
            // isShow so only that position is highlighted. This label check accepts only the
            // all-types name, so tapping any other entry gives view-selected.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //点击哪个item，就要出现对应的图标
                tvMoreType.setText(mData.get(position).getModel_name());
                checkAudiIdStr = mData.get(position).getId();
                tvMoreType.setTextColor(getResources().getColor(R.color.title_color));

                //判断按钮的文字显示
                if (("全部车型".equals(getSelectedCarType())) && flagBSXValue == 0 && leftVlaue == 0 && (rightValue == 60 || rightValue == 0) && flagPLValue == 10) {//为空
                    btnWatch.setText("查看全部车型");
                } else {
                    btnWatch.setText("查看选定车型");
                }


                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        isShow.put(i, true);
                    }else {
                        isShow.put(i,false);
                    }
                    CarTypeAdapter.setIsShow(isShow);
                }

                adapter.notifyDataSetChanged();

            }
        });

    }

    //设置标题内容
    private void setActivityTitle() {
        tvTitle.setText("筛选车型");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("重置");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

    }

    /**
     * One handler for every clickable view, dispatched on the view id. In each chip row a chip
     * first clears the whole row and then styles itself, so exactly one chip per row looks
     * selected. Picking a specific chip always sets view-selected, while picking an unlimited chip
     * re-checks all four filters.
     */
    @Override
    @OnClick({R.id.rl_back, R.id.tv_more_type, R.id.btn_hand_operation, R.id.btn_auto, R.id.btn_auto_handle, R.id.btn_capacity_no_limit, R.id.btn_under_one, R.id.btn_between_one_half, R.id.btn_between_half_point_eight, R.id.btn_above_one_point_eight, R.id.tv_subtitle, R.id.iv_right, R.id.btn_watch, R.id.btn_unlimited})
    public void onClick(View view) {
        //选中按钮的样式
        int red_filled = R.drawable.shape_button_red_filled_bg_three_corner;
        int selectedColor = getResources().getColor(R.color.white);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Both views open MoreCarTypeActivity with request code 10, the code onActivityResult
            // checks for.
            case R.id.iv_right://右边的跳转都是一样的
            case R.id.tv_more_type:
                Intent intent = new Intent(SelectCarModelActivity.this, MoreCarTypeActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.btn_watch:
                 intent = new Intent(SelectCarModelActivity.this, SeeCarTypeActivity.class);
                // priceSection is always sent, possibly empty. The type id and name go only when
                // tvMoreType shows neither placeholder, the gearbox code only when its flag is
                // above 0, and the displacement code only above 10. After an unlimited chip the
                // code strings may still hold an earlier choice, so the flags decide what is sent.
                intent.putExtra("priceSection", resultStr);
                if (!("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType()))) {
                    intent.putExtra("carTypeId", checkAudiIdStr);
                    intent.putExtra("carTypeName", getSelectedCarType());
                }
                if (flagBSXValue > 0) {
                    intent.putExtra("bsx", bsxDescribeStr);
                }
                if (flagPLValue > 10) {
                    intent.putExtra("pl", plDescribeStr);
                }
                // Passes the current label, so the next screen knows whether view-all or
                // view-selected was shown.
                intent.putExtra("btnStr",btnWatch.getText().toString().trim());
                startActivity(intent);
                finish();

                break;
            case R.id.btn_unlimited://变速箱的不限
                clearGearBoxState();
                btnUnlimited.setTextColor(selectedColor);
                btnUnlimited.setBackgroundResource(red_filled);
                flagBSXValue = 0;
                if (flagPLValue == 10 && leftVlaue == 0 && (rightValue == 60 || rightValue == 0) && ("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType()))) {//为空
                    btnWatch.setText("查看全部车型");
                } else {
                    btnWatch.setText("查看选定车型");
                }
                break;
            // Manual sends code "2" and auto sends "1", the reverse of their flags 1 and 2;
            // fromSeeCarTypeEdit maps them back the same way.
            case R.id.btn_hand_operation:
                clearGearBoxState();
                btnHandOperation.setTextColor(selectedColor);
                btnHandOperation.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagBSXValue = 1;
                bsxDescribeStr = "2";
                break;
            case R.id.btn_auto:
                clearGearBoxState();
                btnAuto.setTextColor(selectedColor);
                btnAuto.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagBSXValue = 2;
                bsxDescribeStr = "1";
                break;
            case R.id.btn_auto_handle:
                clearGearBoxState();
                btnAutoHandle.setTextColor(selectedColor);
                btnAutoHandle.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagBSXValue = 3;
                bsxDescribeStr = "3";
                break;
            case R.id.btn_capacity_no_limit:
                clearVolumeState();
                btnCapacityNoLimit.setTextColor(selectedColor);
                btnCapacityNoLimit.setBackgroundResource(red_filled);
                flagPLValue = 10;
                if (flagBSXValue == 0 && leftVlaue == 0 &&(rightValue == 60 || rightValue == 0 )  && ("更多车型".equals(getSelectedCarType()) || "全部车型".equals(getSelectedCarType()))) {//为空
                    btnWatch.setText("查看全部车型");
                } else {
                    btnWatch.setText("查看选定车型");
                }
                break;
            // Displacement codes are "min,max" strings, with max left empty for the top range; the
            // flags run from 11 to 14 in chip order.
            case R.id.btn_under_one:
                clearVolumeState();
                btnUnderOne.setTextColor(selectedColor);
                btnUnderOne.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagPLValue = 11;
                plDescribeStr = "0,1.0";
                break;
            case R.id.btn_between_one_half:
                clearVolumeState();
                btnBetweenOneHalf.setTextColor(selectedColor);
                btnBetweenOneHalf.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagPLValue = 12;
                plDescribeStr = "1.0,1.5";
                break;
            case R.id.btn_between_half_point_eight:
                clearVolumeState();
                btnBetweenHalfPointEight.setTextColor(selectedColor);
                btnBetweenHalfPointEight.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagPLValue = 13;
                plDescribeStr = "1.6,1.8";
                break;
            case R.id.btn_above_one_point_eight:
                clearVolumeState();
                btnAboveOnePointEight.setTextColor(selectedColor);
                btnAboveOnePointEight.setBackgroundResource(red_filled);
                btnWatch.setText("查看选定车型");
                flagPLValue = 14;
                plDescribeStr = "1.8,";
                break;
            // Reset returns the slider, grid, gearbox and displacement to unlimited, then sets
            // view-all directly, since all four conditions now hold. rightValue becomes 60 so that
            // later checks see an unlimited right end.
            case R.id.tv_subtitle://重置
                //将选择的条件清空 就是 1 车型不限 2 变速箱不限 3 排量不限
                rightValue = 60;
                leftVlaue = 0;
                resultStr = "";
                if(seekbar1!=null){
                    seekbar1.setRules(0, 60, 1, 59);
                    seekbar1.setValue(0);
                    seekbar1.setLeftProgressDescription("0");
                    seekbar1.setRightProgressDescription("不限");
                }

                // Highlights position 0 as on a fresh entry; before data arrives the loop does
                // nothing and adapter may still be null.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == 0) {
                        isShow.put(i, true);
                    }else {
                        isShow.put(i,false);
                    }
                    CarTypeAdapter.setIsShow(isShow);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                clearGearBoxState();
                btnUnlimited.setTextColor(selectedColor);
                btnUnlimited.setBackgroundResource(red_filled);
                clearVolumeState();
                btnCapacityNoLimit.setTextColor(selectedColor);
                btnCapacityNoLimit.setBackgroundResource(red_filled);
                btnWatch.setText("查看全部车型");
                tvMoreType.setText("更多车型");
                tvMoreType.setTextColor(getResources().getColor(R.color.text_1A1A1A));
                // The chip styling above leaves the flags and checkAudiIdStr alone, so they are
                // cleared here.
                flagBSXValue = 0;
                flagPLValue = 10;
                checkAudiIdStr = "";
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 for request 10 is handled; any other result leaves the selection
        // unchanged. The text check uses the returned name because the label is only updated
        // afterwards. This check also looks at flagPLValue.
        if(data != null && requestCode == 10){
            switch (resultCode) {
                case 11:
                    String typename = data.getStringExtra("typename");
                    String typeCarId = data.getStringExtra("typeCarId");


                    // The returned id is matched by equality. If none matches, every position is
                    // cleared and checkAudiIdStr keeps its old value.
                    for (int i = 0; i < mData.size(); i++) {
                        if (typeCarId.equals(mData.get(i).getId())) {
                            isShow.put(i, true);
                            checkAudiIdStr = typeCarId;
                        }else {
                            isShow.put(i,false);
                        }
                        CarTypeAdapter.setIsShow(isShow);
                    }
                    adapter.notifyDataSetChanged();
                    //按钮相应的文字显示
                    if ("全部车型".equals(typename) && flagBSXValue == 0 && leftVlaue == 0 && (rightValue == 60 || rightValue == 0) && flagPLValue == 10) {//为空
                        btnWatch.setText("查看全部车型");
                    } else {
                        btnWatch.setText("查看选定车型");
                    }

                    // From here on, getSelectedCarType and the extras from btnWatch reflect the
                    // returned name.
                    tvMoreType.setText(typename);
                    tvMoreType.setTextColor(getResources().getColor(R.color.title_color));
                    break;
                default:
                    break;

            }
        }
    }

    //变速箱的清空状态
    private void clearGearBoxState() {
        //初始化按钮状态
        int red_edge = R.drawable.shape_bg_gray_edge_three_corner;
        // Puts all four gearbox chips back to the grey edged background and unselected text
        // colour; callers then style the chosen chip.
        int unSelectedColor = getResources().getColor(R.color.text_666666);
        btnUnlimited.setBackgroundResource(red_edge);
        btnHandOperation.setBackgroundResource(red_edge);
        btnAuto.setBackgroundResource(red_edge);
        btnAutoHandle.setBackgroundResource(red_edge);

        btnUnlimited.setTextColor(unSelectedColor);
        btnHandOperation.setTextColor(unSelectedColor);
        btnAuto.setTextColor(unSelectedColor);
        btnAutoHandle.setTextColor(unSelectedColor);
    }
    //排量的 重置状态

    private void clearVolumeState() {
        //初始化按钮状态
        int red_edge = R.drawable.shape_bg_gray_edge_three_corner;
        // Does the same reset for the five displacement chips.
        int unSelectedColor = getResources().getColor(R.color.text_666666);
        btnCapacityNoLimit.setTextColor(unSelectedColor);
        btnCapacityNoLimit.setBackgroundResource(red_edge);
        btnUnderOne.setTextColor(unSelectedColor);
        btnUnderOne.setBackgroundResource(red_edge);
        btnBetweenOneHalf.setTextColor(unSelectedColor);
        btnBetweenOneHalf.setBackgroundResource(red_edge);
        btnBetweenHalfPointEight.setTextColor(unSelectedColor);
        btnBetweenHalfPointEight.setBackgroundResource(red_edge);
        btnAboveOnePointEight.setTextColor(unSelectedColor);
        btnAboveOnePointEight.setBackgroundResource(red_edge);
    }

    /**
     * The shown label doubles as the car type state: every label check and btnWatch compare it
     * with the two placeholder names, so those strings must stay the same in every place.
     */
    public String getSelectedCarType(){
        return tvMoreType.getText().toString().trim();
    }
}
