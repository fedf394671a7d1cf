package com.garbezo.xiaoba.life.activity.team;

import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Html5Url;

/**
 * The rules of the weekly recommendation ranking, a web page.
 */
public class NewRecommondWeekRankRuleActivity extends BrowserActivity {

    @Override
    protected String getTitleText() {
        return "活动规则";
    }

    @Override
    protected String getUrl() {
        return Html5Url.WEEK_RANK_RULE;
    }
}
