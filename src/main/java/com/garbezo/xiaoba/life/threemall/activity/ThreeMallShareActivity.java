/*
 * Lets the user pick images and text for a goods item and either save the images or save them and
 * then share them. Two pager pages, friends and circle, each hold a fragment that supplies the
 * chosen ThreeMallShareBean entries, and the current page index decides which list savePicture
 * reads. Text entries go to the clipboard. Images come from memory or are downloaded by
 * myAsyncTask, then written to external storage and collected in mFiles. Once the saved count
 * reaches the expected count, a toast or the share dialog appears, and a run counter makes results
 * from an earlier run drop out.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.FragmentPagerAdapter;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.TaoBaoPwdBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallShareBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityShareBinding;
import com.garbezo.xiaoba.life.threemall.fragment.ShareToCircleFragment;
import com.garbezo.xiaoba.life.threemall.fragment.ShareToFriendFragment;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallShareUtils;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ThreeMallShareActivity extends BaseActivity {

    /**
     * Filled from intent extras by the generated autowire class; initView hands all four to both
     * fragments, so they must be set before it runs.
     */
    String mGoodsDetailJson;
    String mTaoWordJson;
    String mShortName;
    String mCouponUrl;

    /**
     * Checked before any save, because images are written under the external storage directory.
     */
    public static final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};

    private ThreeMallActivityShareBinding mThreeMallActivityShareBinding;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Page shown in the pager, 0 for friends and 1 for circle; kept in step by onPageSelected and
     * read by savePicture and the dialog.
     */
    private int mCurFragmentIndex = 0;
    private String[] mTitles = {"分享好友", "分享朋友圈"};
    private ShareToFriendFragment mShareToFriendFragment;
    private ShareToCircleFragment mShareToCircleFragment;

    /**
     * Files saved in the current run; cleared at the start of each savePicture and compared with
     * mShareCompleteSize to detect the end of the run.
     */
    private List<File> mFiles = new ArrayList<>();
    private List<ThreeMallShareBean> mShareList;
    private TaoBaoPwdBean mTaoBaoPwdBean;
    /**
     * Set when any text went to the clipboard in this run; decides whether the dialog shows its
     * text section.
     */
    private boolean hasText = false;
    /**
     * True for the share button and false for the save button; picks dialog or toast once all
     * images are saved.
     */
    private boolean needShowDialog = false;

    public static final int INDEX_TO_FRIEND = 0;
    public static final int INDEX_TO_CIRCLE = 1;
    /**
     * Image files the current run must save: list size minus entries that carry text. Example:
     * three entries, one with text, gives 2.
     */
    private int mShareCompleteSize;
    /** Identifies the current save run. Tasks from an earlier run are ignored. */
    private int mRunId;

    @Override
    protected void onCreateViewBefore() {
        // Fills the four string fields from the intent through the generated class; initView reads
        // them afterwards.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(this.activity, null);
        StatusBarUtil.setLightMode(this.activity);

        // 允许通过 file:// Uri 把图片分享给其他应用
        if (Build.VERSION.SDK_INT >= 24) {
            // A builder with no detections set yields a policy that no longer flags file Uris
            // leaving the app, which shareToFriend relies on.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // The layout is inflated here through data binding, which is why getLayoutRes returns 0.
        mThreeMallActivityShareBinding =
                DataBindingUtil.setContentView(this, R.layout.three_mall_activity_share);

        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    private void initView() {
        mThreeMallActivityShareBinding.titleBarLayout.tvTitle.setText("选择分享内容");

        mThreeMallActivityShareBinding.tabLayout.setTabData(mTitles);
        // Both fragments get the same four values; their order in mFragments must match mTitles
        // and the INDEX constants.
        mShareToFriendFragment = ShareToFriendFragment.getInstance(mGoodsDetailJson, mTaoWordJson,
                mShortName, mCouponUrl);
        mShareToCircleFragment = ShareToCircleFragment.getInstance(mGoodsDetailJson, mTaoWordJson,
                mShortName, mCouponUrl);
        mFragments.add(mShareToFriendFragment);
        mFragments.add(mShareToCircleFragment);

        // Parsed once here; the copy button does nothing while this is null.
        mTaoBaoPwdBean = JsonUtils.fromJson(mTaoWordJson, TaoBaoPwdBean.class);

        // Any other short name keeps the label from the layout.
        if ("TaoBao".equals(mShortName)) {
            mThreeMallActivityShareBinding.tvCopyCommand.setText("仅复制口令");
        } else if ("JD".equals(mShortName)) {
            mThreeMallActivityShareBinding.tvCopyCommand.setText("仅复制链接");
        }
    }

    private void initListener() {
        mThreeMallActivityShareBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityShareBinding.tvCopyCommand.setOnClickListener(this);
        mThreeMallActivityShareBinding.tvSavePicture.setOnClickListener(this);
        mThreeMallActivityShareBinding.tvShareData.setOnClickListener(this);

        mThreeMallActivityShareBinding.viewPager.setAdapter(
                new MyPagerAdapter(getSupportFragmentManager()));
        // Tab and pager listeners mirror each other, so a tab tap and a swipe both end on the same
        // index.
        mThreeMallActivityShareBinding.tabLayout.setOnTabSelectListener(
                new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        mThreeMallActivityShareBinding.viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
        mThreeMallActivityShareBinding.viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mCurFragmentIndex = position;
                        mThreeMallActivityShareBinding.tabLayout.setCurrentTab(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
        mThreeMallActivityShareBinding.viewPager.setCurrentItem(mCurFragmentIndex);
    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // A second tap on the same view that MyCommonUtils counts as too quick is dropped, so a
        // save run is not started twice.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_copy_command) {
            // TaoBao copies the command text and JD the short link; any other short name copies
            // nothing.
            if (mTaoBaoPwdBean != null) {
                if ("TaoBao".equals(mShortName)) {
                    if (ClipboardUtils.copyText(activity, mTaoBaoPwdBean.getTpwd())) {
                        showToast("复制成功");
                    } else {
                        showToast("复制失败");
                    }
                } else if ("JD".equals(mShortName)) {
                    if (ClipboardUtils.copyText(activity, mTaoBaoPwdBean.getShortUrl())) {
                        showToast("复制成功");
                    } else {
                        showToast("复制失败");
                    }
                }
            }
        } else if (id == R.id.tv_save_picture) {
            // Save and share differ only in needShowDialog; without permission the same steps run
            // from the callback given to requestPermission.
            if (!AndPermission.hasPermissions(this.activity, PERMISSIONS)) {
                requestPermission(permissions -> {
                    needShowDialog = false;
                    savePicture();
                }, PERMISSIONS);
            } else {
                needShowDialog = false;
                savePicture();
            }
        } else if (id == R.id.tv_share_data) {
            if (!AndPermission.hasPermissions(this.activity, PERMISSIONS)) {
                requestPermission(permissions -> {
                    needShowDialog = true;
                    savePicture();
                }, PERMISSIONS);
            } else {
                needShowDialog = true;
                savePicture();
            }
        }
    }

    private void savePicture() {
        // Each run starts empty and takes a new id, so tasks still running from an earlier run
        // fail the id check in onPostExecute.
        mFiles.clear();
        mRunId++;
        hasText = false;
        // 保存图片
        if (mCurFragmentIndex == 0) {
            mShareList = mShareToFriendFragment.getShareList();
        } else {
            mShareList = mShareToCircleFragment.getShareList();
        }
        // A null list from the fragment ends the run with no message.
        if (mShareList == null) {
            return;
        }
        mShareCompleteSize = mShareList.size();
        if (mCurFragmentIndex == 0) {
            // Friends page: nothing selected asks for a picture; a single text entry is copied and
            // the dialog opens at once, with its picture section hidden since mFiles is empty.
            if (mShareList.size() == 0) {
                showToast("请选择图片");
                return;
            } else if (mShareList.size() == 1 && !TextUtils.isEmpty(
                    mShareList.get(0).getShareText())) {
                ClipboardUtils.copyText(activity, mShareToFriendFragment.getShareText());
                hasText = true;
                showShareDialog(mCurFragmentIndex, true, mFiles);
                return;
            }
        } else {
            // Circle page: the checked text is copied by its own flag, apart from the list; with
            // no images selected the dialog opens straight away.
            if (mShareList.size() == 0) {
                if (mShareToCircleFragment.isCheckText()) {
                    ClipboardUtils.copyText(activity, mShareToCircleFragment.getShareText());
                    hasText = true;
                    showShareDialog(mCurFragmentIndex, true, mFiles);
                } else {
                    showToast("请选择图片");
                }
                return;
            } else {
                if (mShareToCircleFragment.isCheckText()) {
                    ClipboardUtils.copyText(activity, mShareToCircleFragment.getShareText());
                    hasText = true;
                }
            }
        }
        // Text entries produce no file, so they are removed from the completion count before any
        // save runs.
        for (ThreeMallShareBean bean : mShareList) {
            if (!TextUtils.isEmpty(bean.getShareText())) {
                mShareCompleteSize--;
            }
        }
        // Text entries go to the clipboard and are skipped; image entries reuse a bitmap held in
        // memory or are downloaded.
        for (int i = 0; i < mShareList.size(); i++) {
            ThreeMallShareBean threeMallShareBean = mShareList.get(i);
            if (!TextUtils.isEmpty(threeMallShareBean.getShareText())) {
                ClipboardUtils.copyText(activity, threeMallShareBean.getShareText());
                hasText = true;
                continue;
            }
            Bitmap bitmap = threeMallShareBean.getBitmap();
            if (bitmap != null) {
                myAsyncTask myAsyncTask = new myAsyncTask(threeMallShareBean);
                // Calling onPostExecute directly saves the bitmap on this thread right away,
                // through the same completion check as downloads.
                myAsyncTask.onPostExecute(bitmap);
            } else {
                // 网络图片下载
                myAsyncTask myAsyncTask = new myAsyncTask(threeMallShareBean);
                // Downloads run off the main thread and finish independently, so files join mFiles
                // in finishing order, not list order.
                myAsyncTask.execute(threeMallShareBean.getUrl());
            }
        }
    }

    /**
     * Takes a ready bitmap or downloads one, saves it, and reports when the last file of the run
     * is in.
     */
    private final class myAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        private ThreeMallShareBean threeMallShareBean;
        /**
         * Captures the run id when the task is built, which savePicture does after incrementing
         * mRunId.
         */
        private final int runId = mRunId;

        public myAsyncTask(ThreeMallShareBean threeMallShareBean) {
            this.threeMallShareBean = threeMallShareBean;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Reads the whole response into memory in 1024-byte chunks and decodes it; any exception,
         * including a connect timeout after 3000 ms, yields null.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            HttpURLConnection connection = null;
            InputStream is = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(3000);
                is = connection.getInputStream();
                // getContentLength is -1 when the server sends no length; progress values only
                // reach onProgressUpdate, which adds nothing to the base class.
                int max = connection.getContentLength();
                int progress = 0;
                publishProgress(progress, max);
                byte[] data = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = is.read(data)) != -1) {
                    bos.write(data, 0, len);
                    publishProgress(1, len);
                }
                byte[] result = bos.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A download can finish after the screen is closed. In that case nothing is saved or
            // shown. The same holds when a newer run has started.
            if (activity != null && !activity.isFinishing() && runId == mRunId) {
                if (bitmap != null) {
                    // Written to the share folder under external storage, and the path is stored
                    // on the bean.
                    File file = ThreeMallShareUtils.saveImage(bitmap,
                            Environment.getExternalStorageDirectory().getAbsolutePath() + "/share");
                    threeMallShareBean.setImagePath(file.getAbsolutePath());

                    // The media scanner broadcast makes the new file appear in the gallery, where
                    // the circle path expects the user to find it.
                    Intent intent =
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    sendBroadcast(intent);
                    mFiles.add(file);
                    // Example: with mShareCompleteSize 2, the first file leaves size 1 and nothing
                    // shows; the second reaches 2 and triggers the dialog or the toast.
                    if (mShareList != null && mFiles.size() == mShareCompleteSize) {
                        if (needShowDialog) {
                            showShareDialog(mCurFragmentIndex, hasText, mFiles);
                        } else {
                            showToast("保存成功");
                        }
                    }
                } else {
                    showToast("网络图片下载失败");
                }
            }
        }
    }

    /**
     * Opens the image share screen of package com.tencent.mm with every saved file as a file Uri,
     * which works only under the VM policy set in onCreate.
     */
    private void shareToFriend() {
        if (ThreeMallShareUtils.isWeiXinAvailable(this.activity)) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");

            // 添加多张图片的Uri数据
            ArrayList<Uri> uriList = new ArrayList<Uri>();
            for (File file : mFiles) {
                Uri uri = Uri.fromFile(file);
                uriList.add(uri);
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            startActivity(intent);
        } else {
            activity.showToast("请先安装微信");
        }
    }

    /**
     * Only brings the launcher screen of the same package to the front; no files are passed, so
     * the user picks the images saved to the gallery.
     */
    private void shareToCircle() {
        if (ThreeMallShareUtils.isWeiXinAvailable(this.activity)) {
            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_MAIN);
            ComponentName cop =
                    new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setComponent(cop);
            startActivity(intent2);//打开微信
        } else {
            activity.showToast("请先安装微信");
        }
    }

    /**
     * Titles depend on the page, the text section on hasText and the picture section on whether
     * any file was saved; nothing is shown while the activity is finishing.
     */
    private void showShareDialog(int curIndex, boolean hasText, List<File> mFiles) {
        if (activity != null && !activity.isFinishing()) {
            Window window = DialogFactory.getInstance().createDialog(
                    R.layout.three_mall_dialog_save_success, activity, true);
            View shareTextLayout = window.findViewById(R.id.share_text_layout);
            View sharePictureLayout = window.findViewById(R.id.share_picture_layout);
            TextView shareToWeixin = window.findViewById(R.id.share_to_weixin);
            TextView tvPictureTip = window.findViewById(R.id.tv_picture_tip);
            if (curIndex == 0) {
                shareToWeixin.setText("分享到微信");
                tvPictureTip.setText("可直接发送给好友");
            } else {
                shareToWeixin.setText("分享到朋友圈");
                tvPictureTip.setText("已保存至相册");
            }
            if (hasText) {
                shareTextLayout.setVisibility(View.VISIBLE);
            } else {
                shareTextLayout.setVisibility(View.GONE);
            }
            if (mFiles == null || mFiles.size() == 0) {
                sharePictureLayout.setVisibility(View.GONE);
            } else {
                sharePictureLayout.setVisibility(View.VISIBLE);
            }
            // Each button hands off first and then dismisses the dialog through the shared
            // DialogFactory instance.
            shareToWeixin.setOnClickListener(view -> {
                if (curIndex == 0) {
                    shareToFriend();
                    DialogFactory.getInstance().dismissDialog();
                } else {
                    shareToCircle();
                    DialogFactory.getInstance().dismissDialog();
                }
            });
            window.findViewById(R.id.share_to_others).setOnClickListener(
                    view -> DialogFactory.getInstance().dismissDialog());
        }
    }

    /**
     * Serves pages straight from mFragments, with titles from mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
