/*
 * Add or edit an address-book contact with a name, an optional avatar and up to three phone
 * numbers, or delete it. Router autowiring fills jsonStr and mIsAdd from the intent, and initData
 * uses them to choose the title, parse the contact and seed mList. mList is the same list the
 * AddContactNumberAdapter shows, and the add and delete handlers change it in place, then refresh
 * the adapter. completeClick checks the rows and joins them into one string, which addContactInfo
 * or updateContactInfo sends; deleteContactInfo sends only the id. Each successful request posts
 * CALL_UPDATE_CONTACT_INFO and closes the screen, while the avatar URL arrives separately through
 * an ImagesUploadEvent subscription.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.InitBaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.adapter.AddContactNumberAdapter;
import com.garbezo.xiaoba.life.call.api.AddContactApi;
import com.garbezo.xiaoba.life.call.api.DeleteContactApi;
import com.garbezo.xiaoba.life.call.api.UpdateContactApi;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.call.bean.ContactPhoneNumberBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.annotation.ImagesUploadType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;
import com.garbezo.xiaoba.life.widget.IconEmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 添加 编辑
 */
public class EditContactActivity extends InitBaseActivity implements AddContactNumberAdapter.OnItemDeleteListener {

    private TextView tv_title;
    private TextView tv_complete;
    private TextView tv_avatar_setting;
    private CircleImageView iv_avatar;
    private IconEmojiEditText et_name;
    private RecyclerView phone_recyclerView;
    private View add_phone_number_layout;
    private CardView delete_contact_layout;
    /**
     * Phone rows shared by reference with the adapter, so changes here appear after
     * notifyDataSetChanged; the add button keeps it at three rows or fewer.
     */
    private List<ContactPhoneNumberBean> mList = new ArrayList<>();
    private AddContactNumberAdapter mAddContactNumberAdapter;
    /**
     * Parsed from jsonStr and source of the id for update and delete; it stays null when there is
     * no jsonStr or parsing returns null.
     */
    private CallAddressBookListBean mCallAddressBookListBean;

    // injected from the intent extras "jsonStr" and "isAdd"
    String jsonStr;
    boolean mIsAdd;

    private String mName;
    /**
     * Set by completeClick to the first valid number appended; used as the name when the name
     * field is empty.
     */
    private String mFirstPhoneNumber;
    /**
     * Comma-joined valid numbers: rows "a", "", "b" that pass the mobile check give "a,b"; reset
     * to null at the start of every completeClick.
     */
    private String mMobileListStr;
    /**
     * Set only by uploadListener, so a save without a new avatar upload sends no "icon" key, even
     * when editing a contact that already has one.
     */
    private String mAvatarUrl;

    @Override
    protected int getLayoutRes() {
        return R.layout.call_activity_add_contact;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills jsonStr and mIsAdd from the intent extras; initData depends on these values.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        ImageServiceUtils.initPickerConfigure(true, 1, 1000, 1000);
        // Paired with the unsubscribe in onDestroy, so upload events stop reaching this screen
        // once it is gone.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);

        tv_title = findViewById(R.id.tv_title);
        tv_complete = findViewById(R.id.tv_complete);
        tv_avatar_setting = findViewById(R.id.tv_avatar_setting);
        iv_avatar = findViewById(R.id.iv_avatar);
        et_name = findViewById(R.id.et_name);
        phone_recyclerView = findViewById(R.id.phone_recyclerView);
        add_phone_number_layout = findViewById(R.id.add_phone_number_layout);
        delete_contact_layout = findViewById(R.id.delete_contact_layout);

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, phone_recyclerView);

    }

    @Override
    protected void initData() {
        // The title and the delete button depend only on mIsAdd, not on whether jsonStr holds a
        // contact.
        if (mIsAdd) {
            tv_title.setText("添加联系人");
            delete_contact_layout.setVisibility(View.GONE);
        } else {
            tv_title.setText("编辑联系人");
            delete_contact_layout.setVisibility(View.VISIBLE);
        }

        // When jsonStr is present but parses to null, no row is added and no adapter is set, so
        // mAddContactNumberAdapter stays null; the add-number click checks for that.
        if (!TextUtils.isEmpty(jsonStr)) {
            mCallAddressBookListBean = JsonUtils.fromJson(jsonStr, CallAddressBookListBean.class);
            if (mCallAddressBookListBean != null) {

                // A non-empty icon is shown and the button reads "更换"; otherwise the default
                // avatar is shown with "设置".
                if (!TextUtils.isEmpty(mCallAddressBookListBean.getIcon())) {
                    GlideImageUtils.getInstance().showImage(activity, iv_avatar, mCallAddressBookListBean.getIcon());
                    tv_avatar_setting.setText("更换");
                } else {
                    GlideImageUtils.getInstance().showImage(activity, iv_avatar, R.mipmap.call_avatar_default);
                    tv_avatar_setting.setText("设置");
                }

                if (!TextUtils.isEmpty(mCallAddressBookListBean.getName())) {
                    et_name.setText(mCallAddressBookListBean.getName());
                }

                if (!TextUtils.isEmpty(mCallAddressBookListBean.getMobile_list())) {
                    // "a,b" gives two rows and ",a" gives an empty row then "a"; a value made only
                    // of commas, such as ",", splits to an empty array because trailing empty
                    // strings are dropped, which reaches the else branch below.
                    String[] phoneNumbers = mCallAddressBookListBean.getMobile_list().split(",");
                    if (phoneNumbers.length > 0) {
                        for (int i = 0; i < phoneNumbers.length; i++) {
                            mList.add(new ContactPhoneNumberBean(phoneNumbers[i]));
                        }

                        // A loaded list already at the three-number cap hides the add row from the
                        // start.
                        if (phoneNumbers.length == 3) {
                            add_phone_number_layout.setVisibility(View.GONE);
                        }
                    } else {
                        mList.add(new ContactPhoneNumberBean(""));
                    }
                } else {
                    mList.add(new ContactPhoneNumberBean(""));
                }

                mAddContactNumberAdapter = new AddContactNumberAdapter(mList);
                mAddContactNumberAdapter.setOnItemDeleteListener(this);
                phone_recyclerView.setAdapter(mAddContactNumberAdapter);

            }
        } else {
            // Adding with no prefilled data starts with one blank row to type into.
            mList.add(new ContactPhoneNumberBean(""));
            mAddContactNumberAdapter = new AddContactNumberAdapter(mList);
            mAddContactNumberAdapter.setOnItemDeleteListener(this);
            phone_recyclerView.setAdapter(mAddContactNumberAdapter);
        }

    }

    @Override
    protected void initListener() {
        addClickListener(R.id.tv_back,
                R.id.tv_complete,
                R.id.avatar_layout,
                R.id.iv_add_phone_number,
                R.id.tv_delete_contact);

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        // Runs after super.onClick, so only this class's handling is skipped on a rapid repeat
        // tap.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (id == R.id.tv_back) {
            // Leaving asks for confirmation, and only onConfirm closes the screen without saving.
            showAlert("",
                    "是否放弃当前编辑",
                    "取消",
                    "确认",
                    new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        } else if (id == R.id.tv_complete) {
            completeClick();

        } else if (id == R.id.avatar_layout) {
            // The picker result goes through ImageServiceUtils in onActivityResult; mAvatarUrl
            // changes only when uploadListener receives a CALL_PHONE_AVATAR event.
            ImageServiceUtils.showSelectImageDialog(EditContactActivity.this, 1, iv_avatar, "user",
                    "-call-phone-avatar", 5);

        } else if (id == R.id.iv_add_phone_number) {
            if (mAddContactNumberAdapter != null) {
                // A blank row is added only below three; e.g. at 2, a row is added and
                // setAddPhoneLayoutShow hides the add row once the count reads 3.
                if (mAddContactNumberAdapter.getContactNumberSize() < 3) {
                    mList.add(new ContactPhoneNumberBean(""));
                    mAddContactNumberAdapter.notifyDataSetChanged();

                }
                setAddPhoneLayoutShow();
            }

        } else if (id == R.id.tv_delete_contact) {
            showAlert("",
                    "是否确认删除当前联系人",
                    "暂不删除",
                    "确认",
                    new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteContactInfo();

                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        }
    }

    /**
     * Hides the add row exactly at three numbers and shows it otherwise; callers check that the
     * adapter is non-null first.
     */
    private void setAddPhoneLayoutShow() {
        if (mAddContactNumberAdapter.getContactNumberSize() == 3) {
            add_phone_number_layout.setVisibility(View.GONE);
        } else {
            add_phone_number_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemDeleteClick(final int position) {
        // The bounds check ignores stale positions; a row with a number needs confirmation, while
        // blank or null rows are removed at once.
        if (mList != null && mList.size() > position) {
            ContactPhoneNumberBean bean = mList.get(position);
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getPhone_number())) {
                    showAlert("",
                            "是否确认删除当前号码",
                            "暂不删除",
                            "确认",
                            new CommonTipsDialog.IDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    // Removes by the position captured when the dialog opened;
                                    // removing the last row leaves mList empty, which
                                    // completeClick then rejects with a toast.
                                    mList.remove(position);
                                    if (mAddContactNumberAdapter != null) {
                                        mAddContactNumberAdapter.notifyDataSetChanged();
                                        setAddPhoneLayoutShow();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else {
                    mList.remove(position);
                    if (mAddContactNumberAdapter != null) {
                        mAddContactNumberAdapter.notifyDataSetChanged();
                        setAddPhoneLayoutShow();
                    }
                }

            } else {
                mList.remove(position);
                if (mAddContactNumberAdapter != null) {
                    mAddContactNumberAdapter.notifyDataSetChanged();
                    setAddPhoneLayoutShow();
                }
            }
        }
    }


    private void completeClick() {
        // The name is read as typed, without trimming.
        mName = et_name.getText().toString();
        if (mList != null && mList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // Cleared so that a string from an earlier attempt cannot be sent when every row is
            // now blank.
            mMobileListStr = null;
            for (int i = 0; i < mList.size(); i++) {
                String phone_number = mList.get(i).getPhone_number();
                // Blank rows are skipped, but any non-empty row that fails isMobileNumber stops
                // the whole save with a toast before any request is made.
                if (!TextUtils.isEmpty(phone_number)) {
                    if (StringUtils.isMobileNumber(phone_number)) {
                        if (builder.length() == 0) {
                            mFirstPhoneNumber = phone_number;
                            builder.append(phone_number);
                        } else {
                            builder.append(",").append(phone_number);
                        }
                        // Assigned only when a number is appended, so if every row is empty it
                        // stays cleared from the start of this call.
                        mMobileListStr = builder.toString();

                    } else {
                        showToast("请输入正确的手机号");
                        return;
                    }
                }
            }

            // mIsAdd chooses the request; both add and update stop with a toast when
            // mMobileListStr is empty because every row was blank.
            if (mIsAdd) {
                addContactInfo();

            } else {
                updateContactInfo();
            }

        } else {
            showToast("请输入正确的手机号");
            return;
        }
    }

    private void addContactInfo() {
        Map<String, String> map = new HashMap<>();

        // Checked before any map entry is used, so no request is built without at least one
        // number.
        if (TextUtils.isEmpty(mMobileListStr)) {
            showToast("请输入手机号码");
            return;
        }

        // An empty name falls back to the first valid number, e.g. name "" with numbers "a,b"
        // sends name "a".
        if (!TextUtils.isEmpty(mName)) {
            map.put("name", mName);
        } else {
            map.put("name", mFirstPhoneNumber);
        }

        if (!TextUtils.isEmpty(mAvatarUrl)) {
            map.put("icon", mAvatarUrl);
        }

        map.put("mobile_list", mMobileListStr);
        AddContactApi api = new AddContactApi(map);

        // Success posts CALL_UPDATE_CONTACT_INFO on EventManager before finishing; onError does
        // nothing, so the screen stays open.
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CALL_UPDATE_CONTACT_INFO));
                finish();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void updateContactInfo() {
        Map<String, String> map = new HashMap<>();
        UpdateContactApi api = new UpdateContactApi(map);

        if (TextUtils.isEmpty(mMobileListStr)) {
            showToast("请输入手机号码");
            return;
        }

        // The id is sent only when a contact was parsed from jsonStr.
        if (mCallAddressBookListBean != null) {
            map.put("id", mCallAddressBookListBean.getId());
        }

        if (!TextUtils.isEmpty(mName)) {
            map.put("name", mName);
        } else {
            map.put("name", mFirstPhoneNumber);
        }

        // Sent as the comma-joined string built in completeClick.
        map.put("mobile_list", mMobileListStr);

        if (!TextUtils.isEmpty(mAvatarUrl)) {
            map.put("icon", mAvatarUrl);
        }
        // On success the same event is posted and the screen closes, as when adding.
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CALL_UPDATE_CONTACT_INFO));
                finish();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Called only from the confirmed delete dialog, which is shown only in edit mode.
     */
    private void deleteContactInfo() {
        Map<String, String> map = new HashMap<>();
        // The id comes from the parsed contact; without one, the map sent is empty.
        if (mCallAddressBookListBean != null) {
            map.put("id", mCallAddressBookListBean.getId());
        }

        DeleteContactApi api = new DeleteContactApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CALL_UPDATE_CONTACT_INFO));
                finish();

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * Registered in initView and removed in onDestroy.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            // Only CALL_PHONE_AVATAR upload events set the avatar URL. Others are ignored.
            if (ImagesUploadType.CALL_PHONE_AVATAR == event.getType()) {
                // 业务自己的逻辑，上传成功用户头像地址
                mAvatarUrl = event.getUrl();
                // The button text changes to "更换" once an avatar URL is stored, matching how a
                // loaded contact with an icon is shown.
                tv_avatar_setting.setText("更换");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to ImageServiceUtils so that it can handle its own picker
        // requests.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventManager from calling uploadListener on this destroyed screen.
        EventManager.getInstance().unsubscribe(uploadListener);

    }
}
