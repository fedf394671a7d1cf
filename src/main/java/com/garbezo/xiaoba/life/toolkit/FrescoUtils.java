/*
 * Loads images into a SimpleDraweeView through Fresco. It does this either by building an
 * ImageRequest and controller, passing the view's current controller to setOldController, or by
 * setting RoundingParams on the view's hierarchy and then calling setImageURI. The methods differ
 * in resizing, progressive rendering, animation playback, corner rounding and blur.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.net.Uri;

import com.blankj.utilcode.util.ConvertUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 *  Description:    Fresco 图片加载帮助类
 */
public class FrescoUtils {

    /**
     * Same as showBasicPic with the arguments in the other order.
     */
    public static void showImageUrl(SimpleDraweeView draweeView, String urlStr) {
        showBasicPic(urlStr, draweeView);
    }

    /**
     * 加载基础图片
     *
     * @param url         图片URL
     * @param simpleDraweeView Fresco 图片加载View
     */
    public static void showBasicPic(String url, SimpleDraweeView simpleDraweeView) {
        // A null url returns before touching the view, so whatever it already shows stays.
        if (url == null) return;
        Uri imgUri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imgUri)
                .setProgressiveRenderingEnabled(true)
                .build();
        // Tap-to-retry lets a failed load be restarted by tapping; animations are loaded but not
        // auto-played.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUri)//设置图片
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(false)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 调整大小 图片加载
     *
     * @param url url
     * @param simpleDraweeView view
     * @param width width
     * @param height height
     */
    public static void showBasicPicResize(String url, SimpleDraweeView simpleDraweeView, int width, int height) {
        Uri imgUri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imgUri)
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUri)//设置图片
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(false)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 设置 Progressive 格式图片
     * 提供从底层到最高层的加载图片效果
     *
     * @param url          图片 url Progressive 加载格式URL
     * @param simpleDraweeView 图片View
     */
    public static void showProgressivePic(String url, SimpleDraweeView simpleDraweeView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Unlike showBasicPic, this sets no tap-to-retry and no autoplay option.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 圆角图片 (顺序：左上、右上、左下、右下)
     *
     * @param url 图片url
     * @param simpleDraweeView 图片View
     * @param textLeft 左上圆角
     * @param textViewRight  右上圆角
     * @param bLeft  左下圆角
     * @param bRight  右下圆角
     */
    public static void showRadiusPic(String url, SimpleDraweeView simpleDraweeView,
                                     float textLeft, float textViewRight, float bLeft, float bRight) {
        Uri imgUri = Uri.parse(url);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
        // Fresco takes radii in the order top-left, top-right, bottom-right, bottom-left, so
        // bRight is passed before bLeft to keep the parameter order in the javadoc. These radii
        // are raw pixels.
        roundingParams.setCornersRadii(textLeft, textViewRight, bRight, bLeft);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(imgUri);
    }

    public static void showRadiusPic(String url, SimpleDraweeView simpleDraweeView,float radius) {
        Uri imgUri = Uri.parse(url);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
        // Here radius is in dp and converted first; for example, 8 dp on a density-2 screen
        // becomes 16 px for every corner.
        roundingParams.setCornersRadii(ConvertUtils.dp2px(radius), ConvertUtils.dp2px(radius),
                ConvertUtils.dp2px(radius), ConvertUtils.dp2px(radius));
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(imgUri);
    }

    /**
     * 加载圆形图片，默认加载没有边框圆形图片
     *
     * @param url 图片 url
     * @param simpleDraweeView 图片View
     * @param width 边框宽度
     * @param color 边框颜色
     */
    public static void showCirclePic(String url, SimpleDraweeView simpleDraweeView, float width, int color) {
        // A null url is handed to the view unchanged, and the method returns before the rounding
        // is altered.
        if (url == null) {
            simpleDraweeView.setImageURI(url);
            return;
        }
        Uri imgUri = Uri.parse(url);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(0f);
        // The border is set only for a positive width, so 0 gives a circle without a border.
        if (width > 0)
            roundingParams.setBorder(color, width);
        roundingParams.setRoundAsCircle(true);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        simpleDraweeView.setImageURI(imgUri);
    }

    /**
     * 加载 GIF 动态图片
     *
     * @param gifUrl             GIF 图片url
     * @param simpleDraweeView 图片View
     */
    public static void showGiFPic(String gifUrl, SimpleDraweeView simpleDraweeView) {
        Uri imgUri = Uri.parse(gifUrl);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imgUri)
                .setProgressiveRenderingEnabled(true)
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUri)//设置图片
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 加载模糊图片
     *
     * @param url 图片url
     * @param simpleDraweeView 图片View
     * @param iterations   迭代
     * @param blurRadius   模糊半径
     */
    public static void showUrlBlur(String url, SimpleDraweeView simpleDraweeView,
                                   int iterations, int blurRadius) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius)) // 迭代  模糊半径
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(request)
                .build();
        simpleDraweeView.setController(controller);
    }
}
