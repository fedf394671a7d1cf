/*
 * Fills BrowserHotelActivity's url, title, progress colour and share fields from the launching
 * Intent, and rejects bundles without a url key. The booleans and the int colour keep their
 * declared defaults when absent. Each missing string extra becomes null, including titleText and
 * the four share fields that onShare later checks.
 */
package com.garbezo.xiaoba.life.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.router.ISyringe;
import com.luojilab.component.componentlib.service.JsonService;

/**
 * Autowire List<p>
 * <p>
 * bool:3 int:1 String:6
 */
public class BrowserHotelActivity$$Router$$Autowired implements ISyringe {
    private JsonService jsonService;

    @Override
    public void inject(Object target) {
        jsonService = JsonService.Factory.getSingletonImpl();
        BrowserHotelActivity substitute = (BrowserHotelActivity) target;

        Intent intent = substitute.getIntent();
        substitute.url = intent.getStringExtra("url");
        // Only logged; the activity later turns a null or empty url into about:blank.
        if (substitute.url == null) {
            Log.e("AutowiredProcessor","The field 'url' is null,field description is:网页地址,in class '"+ BrowserHotelActivity.class.getName()+"!");
        }

        substitute.showTitle = intent.getBooleanExtra("show_title", substitute.showTitle);
        substitute.changeTitle = intent.getBooleanExtra("change_title", substitute.changeTitle);
        substitute.titleText = intent.getStringExtra("title_text");
        substitute.showClose = intent.getBooleanExtra("show_close", substitute.showClose);
        // Without a progress_color extra the colour stays 0, the value declared in the activity.
        substitute.progressColor = intent.getIntExtra("progress_color", substitute.progressColor);
        substitute.shareTitle = intent.getStringExtra("share_title");
        substitute.shareContent = intent.getStringExtra("share_content");
        substitute.shareIcon = intent.getStringExtra("share_icon");
        substitute.shareUrl = intent.getStringExtra("share_url");

    }

    @Override
    public void preCondition(Bundle bundle) throws ParamException {
        // Checks key presence only, so a url key mapped to null still passes.
        if (!bundle.containsKey("url")) {
            throw new ParamException("url");
        }
    }
}
