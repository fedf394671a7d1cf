/*
 * Shows one row per linked shopping platform, with a button whose label and action depend on
 * whether the item carries a member_auth record. A bound row opens a confirmation dialog. If the
 * exact phrase is typed, the dialog logs out the platform authorisation and removes the binding by
 * platform id. An unbound row asks AccreditUtils whether the platform is already authorised, and
 * starts the TaoBao authorisation flow only when it is not. The adapter's context is cast to
 * BaseActivity throughout, so it must be created with one.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.BindAuthBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemBindAuthBinding;
import com.garbezo.xiaoba.life.threemall.utils.AccreditUtils;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

import java.util.List;

public class BindAuthListAdapter extends BaseBindingAdapter<BindAuthBean.BindAuthInfo, BindAuthListAdapter.MyViewHolder> {

    public BindAuthListAdapter(Context context, List<BindAuthBean.BindAuthInfo> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemBindAuthBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.three_mall_item_bind_auth, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(binding);

        return myViewHolder;
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }


    //解绑授权dialog
    private void showFaceVerifyDialog(final BaseActivity baseActivity, final String platFormId) {
        // The dialog is built through the DialogFactory singleton, and both buttons close it
        // through the same singleton, so the dismiss calls act on whatever dialog the factory
        // currently holds.
        Window window = DialogFactory.getInstance().createDialog(R.layout.three_mall_dialog_unbind,
                baseActivity, false);
        NoEmojiEditText editText = window.findViewById(R.id.editText);
        window.findViewById(R.id.tv_i_see).setOnClickListener(view -> {
            String content = editText.getText().toString();
            // Only an exact match of the confirmation phrase goes ahead. Logout runs before the
            // binding is removed, and the dialog closes right after both calls return.
            if (!TextUtils.isEmpty(content) && "我同意解绑".equals(content)) {
                AccreditUtils.logoutAuth();//退出阿里授权

                // 授权解绑
                AccreditUtils.removeBindAuth((BaseActivity) mContext, platFormId);

                //关闭dialog
                DialogFactory.getInstance().dismissDialog();


            } else {
                // Any other input, including empty input, clears the field and shows a toast while
                // the dialog stays open for another try.
                editText.setText("");
                baseActivity.showToast("请输入正确的内容");
            }
        });
        window.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            DialogFactory.getInstance().dismissDialog();
        });
        //输入框自动弹出软件盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    protected class MyViewHolder extends BaseBindViewHolder<BindAuthBean.BindAuthInfo> {

        private ThreeMallItemBindAuthBinding binding;

        public MyViewHolder(ThreeMallItemBindAuthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final BindAuthBean.BindAuthInfo bean) {
            // A non-null member_auth marks the platform as already bound. It drives both the
            // button label below and the click action.
            final BindAuthBean.BindAuthInfo.MemberAuth memberAuth = bean.getMember_auth();
            final String shortName = bean.getShort_name();//例如 TaoBao

            //适配各个平台的图标
            if ("TaoBao".equals(shortName)) {
                // Only the TaoBao short name gets its own icon here. Other platforms keep whatever
                // image the view already shows.
                binding.ivPic.setImageResource(R.mipmap.three_mall_logo_taobao);
            }

            binding.tvName.setText(bean.getPlatform_name());

            if (memberAuth != null) {
                //解除授权
                binding.tvOperate.setText("解除授权");
            } else {
                //去授权
                binding.tvOperate.setText("去授权");
            }

            binding.tvOperate.setOnClickListener(view ->
            {
                if (memberAuth != null) {
                    //显示解绑确认dialog
                    showFaceVerifyDialog((BaseActivity) mContext, memberAuth.getPlatform_id());
                } else {
                    // The check answers through a callback, so the authorisation page opens later,
                    // and only when the result is false. It always goes to the TaoBao flow,
                    // whatever shortName was passed.
                    AccreditUtils.getPlatformIsAccredit((BaseActivity) mContext, shortName, isAccredit -> {
                        if (!isAccredit) {//如果没有授权，去授权
                            AccreditUtils.getTaoBaoUrlAndAuth((BaseActivity) mContext);
                        }
                    });
                }
            });
        }
    }
}
