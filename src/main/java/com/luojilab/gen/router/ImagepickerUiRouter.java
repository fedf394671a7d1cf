/*
 * Registers three image screens under host "imagepicker", with parameter tables for the preview
 * and list screens only.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.imagepicker.activity.ImageCropActivity;
import com.garbezo.xiaoba.life.imagepicker.activity.ImageGridActivity;
import com.garbezo.xiaoba.life.imagepicker.activity.ImagePreviewActivity;

import java.util.HashMap;

public class ImagepickerUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/image/preview", ImagePreviewActivity.class);
        paramsMapper.put(ImagePreviewActivity.class, new HashMap<String,Integer>(){{
            // selected_image_position uses code 3 and isOrigin uses code 0. The list screen's TAKE
            // key below also uses 0.
            put("selected_image_position", 3);
            put("isOrigin", 0);
        }});

        routeMapper.put("/image/list", ImageGridActivity.class);
        paramsMapper.put(ImageGridActivity.class, new HashMap<String,Integer>(){{
            put("TAKE", 0);
        }});

        // The crop screen gets a route but no parameter table.
        routeMapper.put("/image/crop", ImageCropActivity.class);
    }

    @Override
    public String getHost() {
        return "imagepicker";
    }
}
