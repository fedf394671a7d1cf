/*
 * Hosts the streamer's control overlay. Once the layout from getLayoutRes is created, it looks up
 * its views, registers clicks on them, and forwards each click or beauty-slider change to an
 * OnEventClickedListener supplied by the owner. That listener must be set before any click or
 * slider change arrives, because every handler calls it directly. Owners also drive the view from
 * outside: they swap the streaming picture, toggle the slider and read its progress.
 */
package com.garbezo.xiaoba.life.livestream.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.service.OnEventClickedListener;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class ControlFragment extends BaseFragment {
    private OnEventClickedListener mOnEventClickedListener;
    private LinearLayout ll_flip_camera;
    private LinearLayout ll_beautify_camera;
    private SeekBar beauty_level_seekBar;
    private ImageView iv_cover_bg;
    private ImageView picture_streaming_image;
    private TextView button_open_streaming;
    private TextView button_update_image;

    public void setOnEventClickedListener(OnEventClickedListener listener){
        mOnEventClickedListener = listener;
    }

    public void setPictureStreamingImage(int imgId){
        // Does nothing if called before initView has found the view.
        if (null != picture_streaming_image){
            picture_streaming_image.setImageResource(imgId);
        }
    }

    public void setPictureImageVisible(boolean show){
        if (null != picture_streaming_image){
            picture_streaming_image.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public int getFaceBeautyProgress() {
        // Only valid after onViewCreated, since the seek bar is looked up in initView.
        return beauty_level_seekBar.getProgress();
    }

    /**
     * Holds the visibility for the next toggle, not the current one: it starts false, so the first
     * call hides the slider and sets it true, and the second call shows the slider and sets it
     * false.
     */
    private boolean isNeedFB = false;
    public void setBeautifySeekBarVisible() {
        beauty_level_seekBar.setVisibility(isNeedFB ?  View.VISIBLE:View.GONE);
        isNeedFB = !isNeedFB;
    }

    /**上传背景图**/
    public ImageView getCoverImage(){
        return iv_cover_bg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.live_stream_fragment_control;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init views
        initView(view);
        //init listeners
        addClickListener(R.id.iv_back, R.id.iv_cover_bg, R.id.button_update_image, R.id.button_open_streaming,
                R.id.ll_flip_camera, R.id.ll_beautify_camera, R.id.beauty_level_seekBar,R.id.ll_shop);

    }

    private void initView(View view) {
        iv_cover_bg = (ImageView)findViewById(R.id.iv_cover_bg);
        picture_streaming_image = (ImageView)findViewById(R.id.picture_streaming_image);
        button_update_image = (TextView)findViewById(R.id.button_update_image);
        button_open_streaming = (TextView)findViewById(R.id.button_open_streaming);
        ll_beautify_camera = (LinearLayout) findViewById(R.id.ll_beautify_camera);
        beauty_level_seekBar = (SeekBar)findViewById(R.id.beauty_level_seekBar);
        // Every progress change, whether made by the user or set in code, is passed to the
        // listener unchanged.
        beauty_level_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mOnEventClickedListener.onFaceBeautyProgressChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Participate in the click event
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks that isFastDoubleClick judges too quick are dropped here, after the base handler
        // has already run.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // library module ids are not constant, so no switch here
        int id = v.getId();
        // iv_cover_bg and button_update_image lead to the same upload callback. The back button
        // finishes the hosting activity instead of calling the listener. The seek bar id
        // registered above has no branch here.
        if (id == R.id.iv_back) {
            obtainBaseActivity().finish();
        } else if (id == R.id.iv_cover_bg || id == R.id.button_update_image) {
            mOnEventClickedListener.onUploadCoverClicked();
        } else if (id == R.id.button_open_streaming) {
            mOnEventClickedListener.onStartLiveClicked();
        } else if (id == R.id.ll_flip_camera) {
            mOnEventClickedListener.onFlipCameraClick();
        } else if (id == R.id.ll_beautify_camera) {
            mOnEventClickedListener.onBeautifyCameraClick();
        } else if (id == R.id.ll_shop) {
            mOnEventClickedListener.onShopClick();
        }
    }
}
