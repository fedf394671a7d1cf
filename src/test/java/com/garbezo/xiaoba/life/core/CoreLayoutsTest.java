/*
 * Checks the component layouts against the code that fills them, inside a launched app. Adapters
 * are fed beans parsed by Gson from JSON and shown as rows in a RecyclerView added to the main
 * screen; their visible texts are then asserted. The menu pop-ups are checked through their
 * content views' texts without being shown, and two dialogs are raised and checked on the screen.
 * The test ends by declining the agreement dialog, which finishes the main screen.
 */
package com.garbezo.xiaoba.life.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.component.adapter.GoodsListAdapter;
import com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.component.util.CommonAgreementDialogUtil;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.ShowMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.ThreeYearMenuPopuUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The component layouts the core classes inflate hold the views (types and ids) their code binds and finds. */
@RunWith(LifeTestRunner.class)
public class CoreLayoutsTest {

    static {
        // Calls AppDriver.server() once when the class loads, ahead of the test.
        AppDriver.server();
    }

    /** Shows the adapter's rows in a list on the screen, as the app's lists do, and returns the texts they show. */
    private static List<String> showRows(AppDriver app, RecyclerView.Adapter<?> adapter) {
        // The list lives on the top screen so the adapter's rows inflate with that screen's
        // context.
        RecyclerView list = new RecyclerView(app.top());
        list.setLayoutManager(new LinearLayoutManager(app.top()));
        list.setAdapter(adapter);
        app.top().addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Two steps let the list lay out and then bind its rows; AppDriver.texts then reads the
        // shown rows.
        app.step();
        app.step();
        return AppDriver.texts(list);
    }

    @Test
    public void goodsRowsMenusAndPopupsShowWhatTheirCodeSets() {
        // Set before launch so the app opens on its main screen.
        FirstLaunchUtils.asNotFirstLaunch();
        AppDriver app = new AppDriver();
        // The main screen is cast to FragmentActivity because the adapters, menus and dialogs
        // below take it.
        FragmentActivity main = (FragmentActivity) app.launch();
        Gson gson = new Gson();

        // The bean is parsed from JSON, as the server's replies are, so the fields' serialized
        // names are checked too.
        GoodsListBean.DataBean.ListBean points = gson.fromJson("{\"id\":\"11\",\"name\":\"不锈钢保温杯\","
                + "\"activity_min_price\":\"128.5\",\"exchange_num\":\"35\",\"shop_name\":\"小满百货\"}",
                GoodsListBean.DataBean.ListBean.class);
        List<String> row = showRows(app, new GoodsListAdapter(main, new ArrayList<>(Arrays.asList(points))));
        // The price "128.5" shows as its whole part "128", and exchange_num 35 shows as 已换35件.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("不锈钢保温杯", "128", "已换35件", "小满百货")));

        RecommendGoodsListBean.DataBean.GoodsBean goods = gson.fromJson("{\"goods_id\":\"21\",\"name\":\"有机大米5kg\","
                + "\"min_price\":\"59.90\",\"stats\":{\"sales_volume\":1200}}", RecommendGoodsListBean.DataBean.GoodsBean.class);
        row = showRows(app, new RecommendGoodsListAdapter(main, new ArrayList<>(Arrays.asList(goods))));
        assertTrue(row.toString(), row.contains("有机大米5kg"));

        // Each menu pop-up is built but not shown; its content view already holds the menu's
        // words.
        List<String> menu = AppDriver.texts(new MyMenuPopuUtils(main).getContentView());
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("消息", "首页", "客服", "反馈")));
        menu = AppDriver.texts(new ThreeYearMenuPopuUtils(main).getContentView());
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("分享", "取消")));
        // The menu takes a shop id and name; the report entry must be present.
        menu = AppDriver.texts(new ShowMenuPopuUtils(main, "7", "小满百货").getContentView());
        assertTrue(menu.toString(), menu.contains("举报"));

        // The income pop-up is raised as a dialog, and one step lets it show before its texts are
        // read.
        CommonServiceUtils.showIncomePopup(main, 0);
        app.step();
        // Self-declaration is offered only when the server allows it (self = 1).
        assertTrue(app.texts().toString(), app.texts().contains("平台代申报"));
        assertFalse(app.texts().toString(), app.texts().contains("自行申报"));

        // The agreement dialog: declining closes the screen that asked.
        CommonAgreementDialogUtil.initCheckAgreement(main, null, null, true);
        // One step shows the dialog before its buttons are read.
        app.step();
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("同意", "不同意")));
        app.tap("不同意");
        assertTrue(main.isFinishing());
    }
}
