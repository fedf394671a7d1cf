/*
 * Screen for adding a train passenger or, when isShowDeleteText is true, editing or deleting one
 * whose JSON arrives in passengerMsgDetail. onCreate parses that JSON into dataBean, fills the
 * form from it and wires every click through onClick. The passenger-type buttons keep
 * mPassengerType and their styling in step. The ID-type popup writes the tvIdType label, and
 * judgeIsShow shows the birth and expiry rows only for the two permit types. On confirm, judge
 * checks the fields in a fixed order, builds a string map of server codes and sends it to the add
 * or update API. A response with code 0 shows a toast, optionally posts a refresh event and closes
 * the screen.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.AddPassengerApi;
import com.garbezo.xiaoba.life.train.api.HomeBottomNoticeApi;
import com.garbezo.xiaoba.life.train.api.PassengerDeleteApi;
import com.garbezo.xiaoba.life.train.api.UpdatePassengerMessageApi;
import com.garbezo.xiaoba.life.train.beans.HomeBottomNoticeBean;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainAddPassengerActivityBinding;
import com.garbezo.xiaoba.life.train.utils.CommonPopupWindow;
import com.garbezo.xiaoba.life.wheelpicker.ValidPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * <p/>添加/编辑乘车人
 */
public class TrainAddOrEditPassengerActivity extends BaseActivity {
    /**
     * Edit-mode flag. When true it shows the delete action, makes initData parse
     * passengerMsgDetail into dataBean, and makes judge send an update carrying the passenger id
     * instead of an add.
     */
    boolean isShowDeleteText = false;
    /**
     * When true, back, delete, add and update each post TRAIN_REFRESH_PASSENGER_LIST before
     * finishing.
     */
    boolean isFromChoosePassengerActivity = false;
    /**
     * JSON of a PassengerListBean.DataBean, read only in edit mode; initView then reads fields
     * from the parsed bean without a null check, so edit mode needs this to parse.
     */
    String passengerMsgDetail;
    private TrainAddPassengerActivityBinding mTrainAddPassengerActivityBinding;
    /**
     * Holds the chosen gender as the label 男 or 女. judge maps 男 to sex 1 and 女 to 0, and any other
     * value, including null, adds no sex key.
     */
    private String mSex;
    /**
     * Last date picked in either date picker, formatted yyyy-MM-dd. Because both pickers share it,
     * showTimePicker opens either one on whatever was picked last.
     */
    private String mValidFrom;
    //二代身份证或港澳台居民居住证、港澳居民往来内地通行证、台湾居民往来大陆通行证
    private String mSecondGenerationIdentityCard = "二代身份证或港澳台居民居住证";
    private String mHkAndMacaoHomeReturnPermit = "港澳居民往来内地通行证";
    private String mTaiwanHomeReturnPermit = "台湾居民往来大陆通行证";
    /**
     * Set while a validation message is open so repeated failed confirms do not stack dialogs;
     * cleared in that dialog's onConfirm.
     */
    private boolean isAlreadyShowDialog = false;
    /**
     * Current ID-type popup; showPopWindow replaces it on each call, and the popup's own listeners
     * dismiss it through this field.
     */
    private CommonPopupWindow window;
    /**
     * The server's passenger_type is this value plus one; for example, student (2) is sent as 3.
     */
    private int mPassengerType = 0;//旅行类型(0:成人,1:儿童,2:学生,3:残军)
    /**
     * Stays null in add mode; it is read only on paths that require isShowDeleteText to be true.
     */
    private PassengerListBean.DataBean dataBean;//编辑乘车人时的信息

    @Override
    protected void onCreateViewBefore() {
        // initData, initView and initListener read the fields filled from the intent extras, so
        // this autowiring has to happen before onCreate calls them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.train_add_passenger_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);

        // The binding is created here, so every helper that touches
        // mTrainAddPassengerActivityBinding must run after this line.
        mTrainAddPassengerActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_add_passenger_activity);
        // Order matters: initView reads dataBean, which initData parses, and initListener attaches
        // the gender listeners only after initView has set the checkboxes.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        if (isShowDeleteText) {//展示删除按钮的时候说明要是编辑乘车人信息
            // initView later reads number type, sex, passenger type, dates, name, number and phone
            // from this bean.
            dataBean = JsonUtils.fromJson(passengerMsgDetail, PassengerListBean.DataBean.class);
        }

        HomeBottomNoticeApi api = new HomeBottomNoticeApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        api.setCache(true);
        // Cached request with a cookie network time of 600, written as 60 * 10.
        api.setCookieNetWorkTime(60 * 10);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean s) {
                        HomeBottomNoticeBean bean = JsonUtils.fromJson(s.getJson(), HomeBottomNoticeBean.class);
                        // tvPassengerQuestion is overwritten only when the response carries data;
                        // otherwise, and on error, its text is left unchanged.
                        if (bean.getData() != null) {
                            mTrainAddPassengerActivityBinding.tvPassengerQuestion.setText(bean.getData().getPassenger_question());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }
        );
    }

    private void initView() {
        mTrainAddPassengerActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        if (isShowDeleteText) {//展示删除按钮的时候说明要是编辑乘车人信息
            mTrainAddPassengerActivityBinding.titleBarLayout.tvOperate.setText("删除");
            mTrainAddPassengerActivityBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
            mTrainAddPassengerActivityBinding.titleBarLayout.tvTitle.setText("编辑乘车人");
            mTrainAddPassengerActivityBinding.tvSure.setText("完成");
            //设置初始证件类型和乘车人信息
            if ("1".equals(dataBean.getNumber_type())) {
                mTrainAddPassengerActivityBinding.tvIdType.setText(mSecondGenerationIdentityCard);
                judgeIsShow(mSecondGenerationIdentityCard);
            } else if ("C".equals(dataBean.getNumber_type())) {
                mTrainAddPassengerActivityBinding.tvIdType.setText(mHkAndMacaoHomeReturnPermit);
                judgeIsShow(mHkAndMacaoHomeReturnPermit);
            } else if ("G".equals(dataBean.getNumber_type())) {
                mTrainAddPassengerActivityBinding.tvIdType.setText(mTaiwanHomeReturnPermit);
                judgeIsShow(mTaiwanHomeReturnPermit);
            }
            // Any sex value other than 1 is shown as female. The gender listeners are not attached
            // yet, so setChecked does not update mSex, which is therefore set directly.
            if (dataBean.getSex() == 1) {
                mSex = "男";
                mTrainAddPassengerActivityBinding.cbGenderMale.setChecked(true);
            } else {
                mSex = "女";
                mTrainAddPassengerActivityBinding.cbGenderFemale.setChecked(true);
            }
            // Server passenger_type 1 to 4 becomes mPassengerType 0 to 3, with the same styling
            // calls onClick uses. For example, 3 gives mPassengerType 2 and shows the bottom
            // notice. Any other value keeps mPassengerType 0 and applies no styling.
            if (dataBean.getPassenger_type() == 1) {//成人
                mPassengerType = 0;
                initPassengerType(View.GONE, "#0087FF", R.drawable.train_tv_blue_edge, View.VISIBLE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, "#999999", R.drawable.train_tv_gray_edge, View.GONE);
            } else if (dataBean.getPassenger_type() == 2) {//儿童
                mPassengerType = 1;
                initPassengerType(View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#0087FF", R.drawable.train_tv_blue_edge, View.VISIBLE, "#999999", R.drawable.train_tv_gray_edge, "#999999", R.drawable.train_tv_gray_edge, View.GONE);
            } else if (dataBean.getPassenger_type() == 3) {//学生
                mPassengerType = 2;
                initPassengerType(View.VISIBLE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#0087FF", R.drawable.train_tv_blue_edge, "#999999", R.drawable.train_tv_gray_edge, View.GONE);
            } else if (dataBean.getPassenger_type() == 4) {//残军
                mPassengerType = 3;
                initPassengerType(View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, "#0087FF", R.drawable.train_tv_blue_edge, View.VISIBLE);
            }
            // Dates are filled only for the permit types. This must stay after the judgeIsShow
            // call above, because judgeIsShow empties both date fields.
            if ("C".equals(dataBean.getNumber_type()) || "G".equals(dataBean.getNumber_type())) {
                mTrainAddPassengerActivityBinding.etDateOfBirth.setText(String.valueOf(dataBean.getBirthday_date()));
                mTrainAddPassengerActivityBinding.etExpireTime.setText(String.valueOf(dataBean.getNumber_end_time()));
            }
            mTrainAddPassengerActivityBinding.etAccount.setText(dataBean.getName());
            mTrainAddPassengerActivityBinding.etIdNumber.setText(dataBean.getNumber());
            mTrainAddPassengerActivityBinding.etPhoneNumber.setText(dataBean.getPhone());
        } else {
            mTrainAddPassengerActivityBinding.titleBarLayout.tvTitle.setText("新增乘车人");
            mTrainAddPassengerActivityBinding.tvSure.setText("确定");
        }
    }

    /**
     * @param bottomNoticeVisibility        底部警示语（同时用于学生图标）
     * @param adultColor                    成人
     * @param adultBackground
     * @param adultIconVisibility
     * @param childrenColor                 儿童
     * @param childrenBackground
     * @param childrenIconVisibility
     * @param studentColor                  学生
     * @param studentBackground
     * @param remnantArmyColor              残疾军人
     * @param remnantArmyBackground
     * @param remnantArmyIconVisibility
     */
    private void initPassengerType(int bottomNoticeVisibility, String adultColor, int adultBackground, int adultIconVisibility, String childrenColor, int childrenBackground, int childrenIconVisibility, String studentColor, int studentBackground, String remnantArmyColor, int remnantArmyBackground, int remnantArmyIconVisibility) {
        // bottomNoticeVisibility is also passed to setTvBackground as the student icon visibility,
        // so the notice and the student icon are shown or hidden together.
        mTrainAddPassengerActivityBinding.rlBottomNotice.setVisibility(bottomNoticeVisibility);
        setTvBackground(adultColor, adultBackground, adultIconVisibility, childrenColor, childrenBackground, childrenIconVisibility, studentColor, studentBackground, bottomNoticeVisibility, remnantArmyColor, remnantArmyBackground, remnantArmyIconVisibility);
    }

    private void initListener() {
        // Each of these views is handled by onClick below, which dispatches on the view id.
        mTrainAddPassengerActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTrainAddPassengerActivityBinding.rlAdult.setOnClickListener(this);//成人
        mTrainAddPassengerActivityBinding.rlChildren.setOnClickListener(this);//儿童
        mTrainAddPassengerActivityBinding.rlStudent.setOnClickListener(this);//学生
        mTrainAddPassengerActivityBinding.rlRemnantArmy.setOnClickListener(this);//残军
        mTrainAddPassengerActivityBinding.rlExpireTimeInner.setOnClickListener(this);//证件有效期
        mTrainAddPassengerActivityBinding.etExpireTime.setOnClickListener(this);//证件有效期
        mTrainAddPassengerActivityBinding.tvSure.setOnClickListener(this);//确定
        mTrainAddPassengerActivityBinding.rlIdType.setOnClickListener(this);//证件类型
        mTrainAddPassengerActivityBinding.rlDateOfBirthInner.setOnClickListener(this);//出生日期
        mTrainAddPassengerActivityBinding.etDateOfBirth.setOnClickListener(this);//出生日期
        // The delete action is wired only in edit mode, so showDialog, which reads dataBean,
        // cannot run while adding.
        if (isShowDeleteText) {
            mTrainAddPassengerActivityBinding.titleBarLayout.tvOperate.setOnClickListener(this);//点击删除按钮
        }
        // Checking one gender box unchecks the other, keeping them mutually exclusive. Unchecking
        // a box never clears mSex. Each check also resets tv2 from the warning colour judge may
        // have set.
        mTrainAddPassengerActivityBinding.cbGenderMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check reacts. When setChecked(false) on the other box triggers its
                // listener, isChecked is false and nothing happens, so the two listeners cannot
                // loop.
                if (isChecked) {
                    mSex = "男";
                    //字体变色
                    mTrainAddPassengerActivityBinding.tv2.setTextColor(Color.parseColor("#333333"));
                    mTrainAddPassengerActivityBinding.cbGenderFemale.setChecked(false);
                }
            }
        });
        mTrainAddPassengerActivityBinding.cbGenderFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSex = "女";
                    //字体变色
                    mTrainAddPassengerActivityBinding.tv2.setTextColor(Color.parseColor("#333333"));
                    mTrainAddPassengerActivityBinding.cbGenderMale.setChecked(false);
                }
            }
        });
        //当点击的时候完善信息
        mTrainAddPassengerActivityBinding.etAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch listener returns false so the touch still reaches the field and focus
                // works normally. It only restores the label from the warning red that judge may
                // have set.
                mTrainAddPassengerActivityBinding.tv1.setTextColor(Color.parseColor("#333333"));
                return false;
            }
        });
        mTrainAddPassengerActivityBinding.etIdNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTrainAddPassengerActivityBinding.tv5.setTextColor(Color.parseColor("#333333"));
                return false;
            }
        });
        mTrainAddPassengerActivityBinding.etExpireTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTrainAddPassengerActivityBinding.tv6.setTextColor(Color.parseColor("#333333"));
                return false;
            }
        });
        mTrainAddPassengerActivityBinding.etPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTrainAddPassengerActivityBinding.tv7.setTextColor(Color.parseColor("#333333"));
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores the tap when MyCommonUtils.isFastDoubleClick reports it as a fast repeat of an
        // earlier tap on this view.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (isFromChoosePassengerActivity) {
                // Posted before finish even when nothing was saved on this screen.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_PASSENGER_LIST));
            }
            finish();
        } else if (id == R.id.rl_adult) {//成人
            // Each type button sets mPassengerType and restyles all four buttons together. Only
            // student passes VISIBLE for the bottom notice.
            mPassengerType = 0;
            initPassengerType(View.GONE, "#0087FF", R.drawable.train_tv_blue_edge, View.VISIBLE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, "#999999", R.drawable.train_tv_gray_edge, View.GONE);
        } else if (id == R.id.rl_children) {//儿童
            mPassengerType = 1;
            initPassengerType(View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#0087FF", R.drawable.train_tv_blue_edge, View.VISIBLE, "#999999", R.drawable.train_tv_gray_edge, "#999999", R.drawable.train_tv_gray_edge, View.GONE);
        } else if (id == R.id.rl_student) {//学生
            mPassengerType = 2;
            initPassengerType(View.VISIBLE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#0087FF", R.drawable.train_tv_blue_edge, "#999999", R.drawable.train_tv_gray_edge, View.GONE);
        } else if (id == R.id.rl_remnant_army) {//残军
            mPassengerType = 3;
            initPassengerType(View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, View.GONE, "#999999", R.drawable.train_tv_gray_edge, "#0087FF", R.drawable.train_tv_blue_edge, View.VISIBLE);
        } else if (id == R.id.rl_expire_time_inner) {//证件有效期
            mTrainAddPassengerActivityBinding.tv6.setTextColor(Color.parseColor("#333333"));//字体变色
            // This branch also restores tv6 itself. Tapping et_expire_time directly restores tv6
            // through its touch listener instead.
            showTimePicker("expire_time");
        } else if (id == R.id.tv_sure) {//确定
            judge();
        } else if (id == R.id.et_expire_time) {//证件有效期
            showTimePicker("expire_time");
        } else if (id == R.id.rl_id_type) {//证件类别
            // The current label is passed so the popup highlights the type already selected.
            showPopWindow(mTrainAddPassengerActivityBinding.tvIdType.getText().toString().trim());
        } else if (id == R.id.et_date_of_birth) {//出生日期
            showTimePicker("date_of_birth");
        } else if (id == R.id.rl_date_of_birth_inner) {
            mTrainAddPassengerActivityBinding.tvDateOfBirthHead.setTextColor(Color.parseColor("#333333"));//出生日期字体变色
            showTimePicker("date_of_birth");
        } else if (id == R.id.tv_operate) {
            showDialog();
        }
    }

    /**
     * 显示删除Dialog
     */
    private void showDialog() {
        // Confirm sends PassengerDeleteApi with the passenger id; cancel does nothing and leaves
        // the form open.
        CommonTipsDialog.show(activity)
                .setTitle("")
                .setLinearLayoutVisble()
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setDialogContent("您确定要删除该乘车人吗?")
                .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                .setLeftButtonBackgroundAndTextColor(R.drawable.train_dialog_left_tv_bg, Color.parseColor("#00CBA3"))
                .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {//点击确定直接调删除乘车人的接口
                        Map<String, String> map = new HashMap<>();
                        // The API takes a String map, so the numeric id is turned into a string by
                        // concatenation.
                        map.put("id", "" + dataBean.getId());

                        PassengerDeleteApi api = new PassengerDeleteApi(map);
                        api.setUseProgressWrapStyle(true);
                        api.setShowProgress(true);
                        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                                    @Override
                                    public void onSuccess(CommonBean s) {
                                        // Only code 0 counts as success. Any other code, or an
                                        // error, keeps the screen open, and this callback shows no
                                        // message.
                                        if (s.getCode() == 0) {
                                            ToastUtils.showToast("删除乘车人成功");
                                            if (isFromChoosePassengerActivity) {
                                                EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_PASSENGER_LIST));
                                            }
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {

                                    }
                                }
                        );
                    }

                    @Override
                    public void onCancel() {

                    }
                }).contentCenter();//居中显示
    }

    /**
     * 点击确定后对是否完善信息进行判断
     */
    private void judge() {
        // Every field is trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        String account = mTrainAddPassengerActivityBinding.etAccount.getText().toString().trim();
        String idNumber = mTrainAddPassengerActivityBinding.etIdNumber.getText().toString().trim();
        String dateOfBirth = mTrainAddPassengerActivityBinding.etDateOfBirth.getText().toString().trim();
        String expireTime = mTrainAddPassengerActivityBinding.etExpireTime.getText().toString().trim();
        String phone = mTrainAddPassengerActivityBinding.etPhoneNumber.getText().toString().trim();
        String idType = mTrainAddPassengerActivityBinding.tvIdType.getText().toString().trim();
        // The permanent-validity label set by the expiry picker is swapped for a fixed date string
        // before any check. That makes the field non-empty, and that string is what gets sent as
        // number_end_time.
        if ("永久有效".equals(expireTime)) expireTime = "2099-01-01";
        // Checks run in form order (name, gender, ID number, birth date, expiry, phone) and stop
        // at the first failure. That failure turns its label #FF5666 and shows a single message.
        if (TextUtils.isEmpty(account)) {
            mTrainAddPassengerActivityBinding.tv1.setTextColor(Color.parseColor("#FF5666"));//警示
            judgeIsShowDialog("请填写姓名");
            return;
        }
        // The non-short-circuit | evaluates both isChecked calls; the result is the same as with
        // ||.
        if (!(mTrainAddPassengerActivityBinding.cbGenderMale.isChecked() | mTrainAddPassengerActivityBinding.cbGenderFemale.isChecked())) {
            mTrainAddPassengerActivityBinding.tv2.setTextColor(Color.parseColor("#FF5666"));//警示
            judgeIsShowDialog("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            mTrainAddPassengerActivityBinding.tv5.setTextColor(Color.parseColor("#FF5666"));//警示
            judgeIsShowDialog("请填写证件号码");
            return;
        }
        // Birth date and expiry are required only while their rows are visible, that is, for the
        // two permit types.
        if (mTrainAddPassengerActivityBinding.rlDateOfBirth.getVisibility() == View.VISIBLE && TextUtils.isEmpty(dateOfBirth)) {
            mTrainAddPassengerActivityBinding.tvDateOfBirthHead.setTextColor(Color.parseColor("#FF5666"));//警示
            judgeIsShowDialog("请选择出生日期");
            return;
        }
        if (mTrainAddPassengerActivityBinding.rlExpireTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(expireTime)) {
            mTrainAddPassengerActivityBinding.tv6.setTextColor(Color.parseColor("#FF5666"));//警示
            judgeIsShowDialog("请选择证件有效期截止日期");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mTrainAddPassengerActivityBinding.tv7.setTextColor(Color.parseColor("#FF5666"));//警示
            judgeIsShowDialog("请填写手机号码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Reverse of the code-to-label mapping in initView. A label matching none of the three
        // adds no number_type key.
        if (mSecondGenerationIdentityCard.equals(idType))  {
            map.put("number_type", "1");
        } else if (mHkAndMacaoHomeReturnPermit.equals(idType)) {
            map.put("number_type", "C");
        } else if (mTaiwanHomeReturnPermit.equals(idType)){
            map.put("number_type", "G");
        }
        map.put("name", account);
        // mPassengerType 0 to 3 is sent as passenger_type 1 to 4; for example, children (1)
        // becomes 2.
        if (mPassengerType == 0)
            map.put("passenger_type", "1");
        else if (mPassengerType == 1)
            map.put("passenger_type", "2");
        else if (mPassengerType == 2)
            map.put("passenger_type", "3");
        else if (mPassengerType == 3)
            map.put("passenger_type", "4");
        map.put("number", idNumber);
        map.put("phone", phone);
        if ("男".equals(mSex))
            map.put("sex", "1");
        else if ("女".equals(mSex))
            map.put("sex", "0");
        // Hidden date rows keep their keys out of the map, so an ID-card passenger sends neither
        // birthday_date nor number_end_time.
        if (mTrainAddPassengerActivityBinding.rlDateOfBirth.getVisibility() == View.VISIBLE)
            map.put("birthday_date", dateOfBirth);
        if (mTrainAddPassengerActivityBinding.rlExpireTime.getVisibility() == View.VISIBLE)
            map.put("number_end_time", expireTime);
        // Edit mode adds the existing id so the update targets that passenger. Both paths receive
        // the same map otherwise.
        if (isShowDeleteText) {//当具有删除按钮的时候，编辑
            map.put("id", "" + dataBean.getId());
            editPassenger(map);
        } else {//添加
            addPassenger(map);
        }
    }

    /**
     * 编辑乘车人信息
     * @param map
     */
    private void editPassenger(Map<String, String> map) {
        // On code 0 this shows a toast, posts the refresh event when opened from the
        // choose-passenger screen, and finishes. Other codes and errors leave the form filled so
        // the user can try again.
        UpdatePassengerMessageApi api = new UpdatePassengerMessageApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean s) {
                        if (s.getCode() == 0) {
                            ToastUtils.showToast("更新信息成功");
                            if (isFromChoosePassengerActivity) {
                                EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_PASSENGER_LIST));
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }
        );
    }

    /**
     * 添加乘车人信息
     * @param map
     */
    private void addPassenger(Map<String, String> map) {
        // Same handling as editPassenger, except for the toast text. Only code 0 closes the
        // screen.
        AddPassengerApi api = new AddPassengerApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean s) {
                        if (s.getCode() == 0) {
                            ToastUtils.showToast("新增乘车人成功");
                            if (isFromChoosePassengerActivity) {
                                EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_PASSENGER_LIST));
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }
        );
    }

    /**
     * 展示时间选择器
     *
     * @param fromWhere 从何处进入
     */
    private void showTimePicker(String fromWhere) {
        // fromWhere picks the target field: expire_time or date_of_birth. Any other value only
        // updates mValidFrom.
        final ValidPicker popup = new ValidPicker(this, "#0087FF");
        popup.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // formatTime zero-pads month and day, so month 3 and day 5 become 03 and 05 in the
                // yyyy-MM-dd string. The result is stored in the shared mValidFrom before it is
                // written to a field.
                mValidFrom = String.format("%s-%s-%s", year, formatTime(month), formatTime(day));
                if ("expire_time".equals(fromWhere)) {
                    mTrainAddPassengerActivityBinding.etExpireTime.setText(mValidFrom);
                } else if ("date_of_birth".equals(fromWhere)) {
                    mTrainAddPassengerActivityBinding.etDateOfBirth.setText(mValidFrom);
                }
            }
        });
        // 默认选中上次选择的日期，没有则为今天
        Calendar instance = Calendar.getInstance();
        // With nothing picked yet, the default is today; otherwise the last pick from either
        // picker is parsed with the same pattern it was written in.
        if (!TextUtils.isEmpty(mValidFrom)) {
            Date date = MyDateUtils.parseDate(mValidFrom, "yyyy-MM-dd");
            instance.setTime(date);
        }
        int year = instance.get(Calendar.YEAR);
        // Calendar months are zero based, so one is added to give the 1-to-12 month stored in
        // DateEntity.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        DateEntity dateEntity = new DateEntity(year, month, day);
        popup.setDefaultValue(dateEntity);
        popup.showAtBottom();
        // Only the expiry picker turns its title into a permanent-validity shortcut. Choosing it
        // writes the label text, dismisses the picker and leaves mValidFrom unchanged; judge later
        // swaps the label for a fixed date.
        if ("expire_time".equals(fromWhere)) {//证件有效期展示永久有效时间
            popup.getTitleTextView().setText("永久有效");
            popup.getTitleTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTrainAddPassengerActivityBinding.etExpireTime.setText("永久有效");
                    popup.dismiss();
                }
            });
            popup.getTitleTextView().setTextColor(Color.parseColor("#333333"));
            //设置Tv为下划线
            popup.getTitleTextView().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //抗锯齿
            popup.getTitleTextView().getPaint().setAntiAlias(true);
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, while 12 stays 12.
     */
    private String formatTime(int time) {
        return (time < 10 ? "0" + time : String.valueOf(time));
    }

    /**
     * 展示popupWindow
     */
    private void showPopWindow(String tvContent) {
        // A new popup is built on every call and stored in window. The background and item
        // listeners dismiss it through that field.
        window = new CommonPopupWindow(this, R.layout.train_popup_id_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
                RelativeLayout rlSecondGenerationIdentityCard = (RelativeLayout) view.findViewById(R.id.rl_second_generation_identity_card);
                RelativeLayout rlHkAndMacaoHomeReturnPermit = (RelativeLayout) view.findViewById(R.id.rl_hk_and_macao_home_return_permit);
                RelativeLayout rlTaiwanHomeReturnPermit = (RelativeLayout) view.findViewById(R.id.rl_taiwan_home_return_permit);
                final TextView tvSecondGenerationIdentityCard = (TextView) view.findViewById(R.id.tv_second_generation_identity_card);
                final TextView tvHkAndMacaoHomeReturnPermit = (TextView) view.findViewById(R.id.tv_hk_and_macao_home_return_permit);
                final TextView tvTaiwanHomeReturnPermit = (TextView) view.findViewById(R.id.tv_taiwan_home_return_permit);
                final ImageView ivSecondGenerationIdentityCard = (ImageView) view.findViewById(R.id.iv_second_generation_identity_card);
                final ImageView ivHkAndMacaoHomeReturnPermit = (ImageView) view.findViewById(R.id.iv_hk_and_macao_home_return_permit);
                final ImageView ivTaiwanHomeReturnPermit = (ImageView) view.findViewById(R.id.iv_taiwan_home_return_permit);
                // If tvContent matches none of the three labels, every item keeps the style its
                // layout gives it.
                if (tvContent.equals(mSecondGenerationIdentityCard)) {//根据tv来判断是哪个text和icon要变色
                    //二代身份证  变蓝
                    judgePopupItemShowingStyle(tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, "#0087FF", "#333333", "#333333", View.VISIBLE, View.GONE, View.GONE);
                } else if (tvContent.equals(mHkAndMacaoHomeReturnPermit)) {
                    //港澳居民来往内地通行证  变蓝
                    judgePopupItemShowingStyle(tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, "#333333", "#0087FF", "#333333", View.GONE, View.VISIBLE, View.GONE);
                } else if (tvContent.equals(mTaiwanHomeReturnPermit)) {
                    //台湾居民往来大陆通行证  变蓝
                    judgePopupItemShowingStyle(tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, "#333333", "#333333", "#0087FF", View.GONE, View.GONE, View.VISIBLE);
                }
                // Tapping rl dismisses the popup without changing the selected type or the dates.
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrainAddOrEditPassengerActivity.this.window.getPopupWindow().dismiss();
                    }
                });
                // Each item is given its own highlight pattern and the label it writes into
                // tvIdType when tapped.
                clickPopupItem(rlSecondGenerationIdentityCard, tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, "#0087FF", "#333333", "#333333", View.VISIBLE, View.GONE, View.GONE, mSecondGenerationIdentityCard);
                clickPopupItem(rlHkAndMacaoHomeReturnPermit, tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, "#333333", "#0087FF", "#333333", View.GONE, View.VISIBLE, View.GONE, mHkAndMacaoHomeReturnPermit);
                clickPopupItem(rlTaiwanHomeReturnPermit, tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, "#333333", "#333333", "#0087FF", View.GONE, View.GONE, View.VISIBLE, mTaiwanHomeReturnPermit);
            }

            @Override
            protected void initEvent() {

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // However the popup closes, this listener undoes the dimming applied after
                // showAtLocation below.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = TrainAddOrEditPassengerActivity.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        TrainAddOrEditPassengerActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        TrainAddOrEditPassengerActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }
        };
        window.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        window.showAtLocation(mTrainAddPassengerActivityBinding.ll, Gravity.BOTTOM, 0, 0);
        // Dims the activity to alpha 0.4 behind the popup. The dismiss listener restores alpha 1
        // and clears FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 判断item显示分别展示
     * @param tvSecondGenerationIdentityCard
     * @param tvHkAndMacaoHomeReturnPermit
     * @param tvTaiwanHomeReturnPermit
     * @param ivSecondGenerationIdentityCard
     * @param ivHkAndMacaoHomeReturnPermit
     * @param ivTaiwanHomeReturnPermit
     * @param secondGenerationColor
     * @param hkAndMacaoColor
     * @param taiwanColor
     * @param secondGenerationIconVisibility
     * @param hkAndMacaoIconVisibility
     * @param taiwanIconVisibility
     */
    private void judgePopupItemShowingStyle(TextView tvSecondGenerationIdentityCard, TextView tvHkAndMacaoHomeReturnPermit, TextView tvTaiwanHomeReturnPermit, ImageView ivSecondGenerationIdentityCard, ImageView ivHkAndMacaoHomeReturnPermit, ImageView ivTaiwanHomeReturnPermit, String secondGenerationColor, String hkAndMacaoColor, String taiwanColor, int secondGenerationIconVisibility, int hkAndMacaoIconVisibility, int taiwanIconVisibility) {
        // Applies one text colour and one icon visibility per item. Callers pass #0087FF and
        // VISIBLE for the chosen item and #333333 and GONE for the other two.
        tvSecondGenerationIdentityCard.setTextColor(Color.parseColor(secondGenerationColor));
        tvHkAndMacaoHomeReturnPermit.setTextColor(Color.parseColor(hkAndMacaoColor));
        tvTaiwanHomeReturnPermit.setTextColor(Color.parseColor(taiwanColor));
        ivSecondGenerationIdentityCard.setVisibility(secondGenerationIconVisibility);
        ivHkAndMacaoHomeReturnPermit.setVisibility(hkAndMacaoIconVisibility);
        ivTaiwanHomeReturnPermit.setVisibility(taiwanIconVisibility);
    }

    /**
     * click 不同item
     * @param rl
     * @param tvSecondGenerationIdentityCard
     * @param tvHkAndMacaoHomeReturnPermit
     * @param tvTaiwanHomeReturnPermit
     * @param ivSecondGenerationIdentityCard
     * @param ivHkAndMacaoHomeReturnPermit
     * @param ivTaiwanHomeReturnPermit
     * @param secondGenerationColor
     * @param hkAndMacaoColor
     * @param taiwanColor
     * @param secondGenerationIconVisibility
     * @param hkAndMacaoIconVisibility
     * @param taiwanIconVisibility
     * @param content
     */
    private void clickPopupItem(RelativeLayout rl, final TextView tvSecondGenerationIdentityCard, final TextView tvHkAndMacaoHomeReturnPermit, final TextView tvTaiwanHomeReturnPermit, final ImageView ivSecondGenerationIdentityCard, final ImageView ivHkAndMacaoHomeReturnPermit, final ImageView ivTaiwanHomeReturnPermit, final String secondGenerationColor, final String hkAndMacaoColor, final String taiwanColor, final int secondGenerationIconVisibility, final int hkAndMacaoIconVisibility, final int taiwanIconVisibility, final String content) {
        // The listener uses the captured styling values, then closes the popup and calls
        // judgeIsShow, which clears both date fields even when the same type is picked again.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //字体变色和图标变换
                judgePopupItemShowingStyle(tvSecondGenerationIdentityCard, tvHkAndMacaoHomeReturnPermit, tvTaiwanHomeReturnPermit, ivSecondGenerationIdentityCard, ivHkAndMacaoHomeReturnPermit, ivTaiwanHomeReturnPermit, secondGenerationColor, hkAndMacaoColor, taiwanColor, secondGenerationIconVisibility, hkAndMacaoIconVisibility, taiwanIconVisibility);
                //popupWindow消失
                window.getPopupWindow().dismiss();
                //证件类型内容显示
                mTrainAddPassengerActivityBinding.tvIdType.setText(content);
                judgeIsShow(content);
            }
        });
    }

    /**
     * 判断是否隐藏日期所在View
     * @param content
     */
    private void judgeIsShow(String content) {
        // 二代身份证或港澳台居住证
        if (content.equals(mSecondGenerationIdentityCard)) {
            // The ID card hides both date rows, and either permit shows them. A label matching
            // none of the three changes nothing, leaving the rows and any dates as they were.
            setRlVisibility(View.GONE);
        } else if (content.equals(mHkAndMacaoHomeReturnPermit)){
            // 港澳居民来往内地通行证
            setRlVisibility(View.VISIBLE);
        } else if (content.equals(mTaiwanHomeReturnPermit)) {
            // 台湾居民往来大陆通行证
            setRlVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置日期所在RelativeLayout是否可见，并清空日期
     * @param visibility
     */
    private void setRlVisibility(int visibility) {
        // Both rows always share one visibility, and both date texts are cleared on every call, so
        // dates entered before a type change are lost.
        mTrainAddPassengerActivityBinding.rlDateOfBirth.setVisibility(visibility);
        mTrainAddPassengerActivityBinding.rlExpireTime.setVisibility(visibility);
        mTrainAddPassengerActivityBinding.etDateOfBirth.setText("");
        mTrainAddPassengerActivityBinding.etExpireTime.setText("");
    }

    /**
     * 判断是否展示完善信息的dialog
     *
     * @param content dialog的内容
     */
    private void judgeIsShowDialog(String content) {
        // While a message is open, further failed validations show nothing. The flag is cleared
        // only in onConfirm.
        if (!isAlreadyShowDialog) {//如果没有展示过
            isAlreadyShowDialog = true;
            CommonTipsDialog.show(activity)
                    .setTitle("")
                    .setLinearLayoutVisble()
                    .hideLeftButton()
                    .setRightButtonText("确定")
                    .setDialogContent(content)
                    .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                    .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                    .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            isAlreadyShowDialog = false;
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).contentCenter();//居中显示
        }
    }

    /**
     * 设置tv的背景颜色
     *
     * @param adultColor                    成人
     * @param adultBackground
     * @param adultIconVisibility
     * @param childrenColor                 儿童
     * @param childrenBackground
     * @param childrenIconVisibility
     * @param studentColor                  学生
     * @param studentBackground
     * @param studentIconVisibility
     * @param remnantArmyColor              残疾军人
     * @param remnantArmyBackground
     * @param remnantArmyIconVisibility
     */
    private void setTvBackground(String adultColor, int adultBackground, int adultIconVisibility, String childrenColor, int childrenBackground, int childrenIconVisibility, String studentColor, int studentBackground, int studentIconVisibility, String remnantArmyColor, int remnantArmyBackground, int remnantArmyIconVisibility) {
//        成人
        mTrainAddPassengerActivityBinding.tvAdult.setTextColor(Color.parseColor(adultColor));
        // Each of the four buttons gets a text colour, a background drawable and an icon
        // visibility. The student icon value arrives through initPassengerType's bottom notice
        // argument.
        mTrainAddPassengerActivityBinding.rlAdult.setBackgroundResource(adultBackground);
        mTrainAddPassengerActivityBinding.ivAdult.setVisibility(adultIconVisibility);
//        儿童
        mTrainAddPassengerActivityBinding.tvChildren.setTextColor(Color.parseColor(childrenColor));
        mTrainAddPassengerActivityBinding.rlChildren.setBackgroundResource(childrenBackground);
        mTrainAddPassengerActivityBinding.ivChildren.setVisibility(childrenIconVisibility);
//        学生
        mTrainAddPassengerActivityBinding.tvStudent.setTextColor(Color.parseColor(studentColor));
        mTrainAddPassengerActivityBinding.rlStudent.setBackgroundResource(studentBackground);
        mTrainAddPassengerActivityBinding.ivStudent.setVisibility(studentIconVisibility);
//        残军
        mTrainAddPassengerActivityBinding.tvRemnantArmy.setTextColor(Color.parseColor(remnantArmyColor));
        mTrainAddPassengerActivityBinding.rlRemnantArmy.setBackgroundResource(remnantArmyBackground);
        mTrainAddPassengerActivityBinding.ivRemnantArmy.setVisibility(remnantArmyIconVisibility);
    }
}
