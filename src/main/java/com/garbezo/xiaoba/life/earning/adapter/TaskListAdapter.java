/*
 * Shows earning tasks as data-bound rows and sends a tapped task to the screen or action that fits
 * it. Each row holder gives its binding both the task and this adapter, and shows a reward badge
 * that prefers return_power when it is positive and otherwise uses the task's credits. itemClick
 * tests the URL, the name and task_name in a fixed order and acts on the first match: the app home
 * page, the free-get route, a share page that needs a logged-in user with a share code, voice
 * tasks gated by the record-audio permission, incentive tasks that may first show a reminder
 * dialog, and a plain router jump for the rest. A saved preference links the reminder dialog's
 * opt-out to the constructor.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;
import com.garbezo.xiaoba.life.earning.databinding.EarningItemTaskBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows live in the base class's mDataList and are built through onCreateVH and onBindVH. mContext
 * is cast to Activity and to BaseActivity in several branches, so the adapter has to be created
 * with a context that is a BaseActivity.
 */
public class TaskListAdapter extends BaseBindingAdapter<TaskAndGameListBean.TaskInfo, TaskListAdapter.MyViewHolder> {
    //是否再次显示观看视频提醒弹窗
    private boolean mIsShowRemindPopAgain = true;
    public TaskListAdapter(Context context, List<TaskAndGameListBean.TaskInfo> dataSet) {
        super(context, dataSet);
        // The preference is read only here and defaults to true when it was never saved. When the
        // dialog later saves false, this field keeps its old value, so the reminder stops only for
        // adapters created after that.
        mIsShowRemindPopAgain = SPUtils.getInstance().getBoolean("after_click_ad_task_is_show_remind_pop_again", true);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row view itself. The parent is still
        // passed so the row's layout params are resolved against it.
        EarningItemTaskBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.earning_item_task, parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * The first matching test wins, so a task whose URL holds "home/index" goes to the home page
     * even if its name also holds the free-get text. getUrl and getName are called before any null
     * check, so either one being null throws here.
     */
    public void itemClick(View view, TaskAndGameListBean.TaskInfo item) {
        // A second tap that the helper judges too quick is dropped with no action.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        if (item.getUrl().contains(
                "home/index")) {
            MyRouterUtils.openAppMainPage(mContext, 0);
        } else if (item.getName().contains("免费领")) {
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://integral/free/get");
        } else if (item.getUrl().contains("xb_share")) {
            // With no stored user the share branch opens login instead. A user whose share code is
            // empty gets a toast and nothing opens.
            UserInfoBean user = UserServiceUtils.obtainUserInfo();
            if (user == null) {
                MyRouterUtils.goToLogin(mContext, new Bundle());
            } else if (TextUtils.isEmpty(user.getInfos().getShare_code())) {
                ((BaseActivity) mContext).showToast("您的邀请码为空，请联系客服");
            } else {
                Bundle bundle = new Bundle();
                // The {shareCode} placeholder in the share template is replaced by the user's
                // code, and a mobile parameter built from the formatted username is appended. The
                // browser route then opens with the title shown and set to the fixed text.
                bundle.putString("url", Html5Url.MEMBER_GO_SHARE
                        .replace("{shareCode}", user.getInfos().getShare_code())
                        +"&mobile=" + StringUtils.formatPhoneNumber(user.getUsername()));
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", true);
                bundle.putString("title_text", "分享");
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
            }

           } else if ("voice".equals(item.getTask_name())) {
               // Without the record-audio permission, only the explanation dialog is shown and the
               // method returns, so the task itself does not start on this tap. After granting,
               // the user has to tap again.
               if (!AndPermission.hasPermissions(mContext, "android.permission.RECORD_AUDIO")) {
                   List<PermissionBusinessBean> businessInfo = new ArrayList<>();
                   businessInfo.add(new PermissionBusinessBean(
                           10006,
                           "销巴生活需要申请录音权限,已便于您可以正常使用录音或语音功能,拒绝和取消授权不影响使用其他服务"));
                   CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(
                           (BaseActivity) mContext, businessInfo);
                   dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                       @Override
                       public void onConfirm() {
                           // The permission request is started with no result callbacks, so a
                           // grant does not resume the task.
                           AndPermission.with(mContext)
                                   .runtime()
                                   .permission("android.permission.RECORD_AUDIO")
                                   .start();
                       }

                       @Override
                       public void onCancel() {

                       }
                   });
                   dialog.show();
                    return;
               }
               // Voice tasks act only when the URL, ignoring case, contains advertisement/sdk. Any
               // other voice URL does nothing.
               if (item.getUrl().toLowerCase().
                       contains("advertisement/sdk")) {
                   // The query is parsed by hand. For example, "x/advertisement/sdk?type=8&id=5"
                   // splits into the path and "type=8&id=5", which gives type=8 and id=5. A pair
                   // with no value such as "flag" is skipped, "a=b=c" keeps only a=b, a repeated
                   // key keeps its last value, and text after a second '?' is ignored.
                   String[] urlArray = item.getUrl().split("[?]");
                   if (urlArray != null) {
                       Map<String, String> params = new HashMap<>();
                       if (urlArray.length > 1) {
                           String[] postList = urlArray[1].split("&");
                           if (postList != null && postList.length > 0) {
                               for (int j = 0; j < postList.length; j++) {
                                   String[] keyValue = postList[j].split("=");
                                   if (keyValue.length > 1) {
                                       params.put(keyValue[0], keyValue[1]);
                                   }
                               }
                           }
                       }
                       // Only type 8 starts the voice ad. A missing or different type leaves the
                       // tap with no effect.
                       String adType = params.get("type");
                       if ("8".equals(adType)) {//语音广告
                           IAdvertiseService service = (IAdvertiseService)
                                   Router.getInstance().getService(RouterService.ADVERTISEMENT);
                           UserInfoBean voiceUser = UserServiceUtils.obtainUserInfo();
                           // A logged-in user is required again here because the member id is
                           // passed to the service as a string. If the router returns no service,
                           // the call is skipped without notice.
                           if (voiceUser == null) {
                               MyRouterUtils.goToLogin(mContext, new Bundle());
                           } else if (service != null) {
                               service.initVoiceQubian((BaseActivity)mContext, item.getType(), voiceUser.getMember_team().getMember_id() + "");
                           }
                       }
                   }
               }
           } else if ("incentive".equals(item.getTask_name())) {
               // The rewrite changes the task object held in the list, so it stays in place for
               // later taps and rebinds. String.replace swaps every literal "type=3", including
               // one at the start of a longer value such as "type=31". getType must not be null
               // here.
               if(item.getType().equals("23") && item.getUrl().contains("type=3")) {
                   item.setUrl(item.getUrl().replace("type=3","type=23"));
               }
               // The flag comes from the constructor, so it reflects the preference as it was when
               // this adapter was made.
               if (mIsShowRemindPopAgain) {
                   showRemindPop(mContext, item);
               } else {
                   UIRouterUtils.routerJump((Activity) mContext, item.getUrl(), "", false, true);
               }
           } else {
                // Any task not matched above, including one with a null task_name, goes straight
                // to the router with its URL.
                UIRouterUtils.routerJump((Activity) mContext, item.getUrl(), "", false, true);
           }
    }

    /**
     * There is one holder per row, and it keeps the generated binding so bindData can update the
     * same views when the row is reused.
     */
    protected class MyViewHolder extends BaseBindViewHolder<TaskAndGameListBean.TaskInfo> {
        private EarningItemTaskBinding binding;
        public MyViewHolder(EarningItemTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(TaskAndGameListBean.TaskInfo data) {
            binding.setTaskInfo(data);
            binding.setTaskListAdapter(TaskListAdapter.this);
            // Incentive and voice tasks take their fallback amount from return_credits, and other
            // tasks take it from reward_credits. In both cases a positive return_power overrides
            // the text.
            if("incentive".equals(data.getTask_name()) || "voice".equals(data.getTask_name())) {
                // The text is set before the checks, so when nothing is positive the badge is
                // hidden but still holds text such as "X0" or "Xnull".
                binding.tvTaskMoney.setText("X" + data.getReturn_credits());
                // Empty or null strings count as not positive, while a non-empty value that is not
                // a number makes parseDouble throw NumberFormatException. For example,
                // return_power "2" with credits "5" shows "X2", return_power "0" with credits "5"
                // shows "X5", and both at "0" hide the badge.
                if(TextUtils.isEmpty(data.getReturn_power()) ? false : Double.parseDouble(data.getReturn_power()) > 0) {
                    binding.tvTaskMoney.setText("X" + data.getReturn_power());
                    binding.taskMoneyLayout.setVisibility(View.VISIBLE);
                } else if(TextUtils.isEmpty(data.getReturn_credits()) ? false : Double.parseDouble(data.getReturn_credits()) > 0) {
                    binding.taskMoneyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.taskMoneyLayout.setVisibility(View.GONE);
                }
            } else {
                binding.tvTaskMoney.setText("X" + data.getReward_credits());
                if(TextUtils.isEmpty(data.getReturn_power()) ? false : Double.parseDouble(data.getReturn_power()) > 0) {
                    binding.tvTaskMoney.setText("X" + data.getReturn_power());
                    binding.taskMoneyLayout.setVisibility(View.VISIBLE);
                } else if(TextUtils.isEmpty(data.getReward_credits()) ? false : Double.parseDouble(data.getReward_credits()) > 0) {
                    binding.taskMoneyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.taskMoneyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 提示需观看视频才可完成任务的弹窗
     */
    public void showRemindPop(final Context context, final TaskAndGameListBean.TaskInfo taskInfo) {
        // The dialog is built on mContext, and its subtitle, both buttons and the opt-out checkbox
        // are looked up on the returned window.
        Window window = DialogFactory.getInstance().createDialog(R.layout.earning_remind_pop, (Activity) mContext, 1.0, 1.0, false);
        TextView subTitle = window.findViewById(R.id.tv_sub_title);
        TextView cancelBtn = window.findViewById(R.id.tv_cancel_button);
        TextView confirmBtn = window.findViewById(R.id.tv_confirm_button);
        final CheckBox isShowRemindPopAgain = window.findViewById(R.id.cb_is_show_remind_pop_again);
        String str = "【需观看视频后，才可完成任务】";
        subTitle.setText(str);
        // Cancel only closes the dialog: the task is not opened and no preference is written.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checked box saves false under the key the constructor reads. An unchecked box
                // saves nothing, so this dialog never turns an earlier opt-out back on.
                if (isShowRemindPopAgain.isChecked()) {
                    SPUtils.getInstance().put("after_click_ad_task_is_show_remind_pop_again", false);
                }
                DialogFactory.getInstance().dismissDialog();
                // Confirm routes to the task URL after dismissing, and that URL may already carry
                // the type=23 rewrite made in itemClick.
                UIRouterUtils.routerJump((Activity) mContext, taskInfo.getUrl(), "", false,true);
            }
        });

    }
}
