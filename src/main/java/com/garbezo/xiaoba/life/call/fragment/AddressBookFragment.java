/*
 * Shows the user's address book as a list with an alphabetical index bar, loaded from
 * GetAddressBookApi. initView subscribes to the event bus and binds the views, and initData starts
 * the fetch. setBrandsData fills the list, derives index letters from each name's pinyin, and
 * links the index bar and scrolling in both directions. A CALL_UPDATE_CONTACT_INFO event reloads
 * the list, and onDestroy unsubscribes and clears the shared instance. Collapsing the toolbar
 * shrinks and lifts the add button, and clicks open search or the add-contact screen by router
 * URI.
 */
package com.garbezo.xiaoba.life.call.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.adapter.ContactAdapter;
import com.garbezo.xiaoba.life.call.api.GetAddressBookApi;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.call.util.ContactComparatorStr;
import com.garbezo.xiaoba.life.call.util.PingYinUtil;
import com.garbezo.xiaoba.life.call.widget.LetterView;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.InitBaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AddressBookFragment extends InitBaseFragment implements EventListener<CommonEvent> {

    private static AddressBookFragment instance = null;
    /**
     * Creates the shared instance lazily. onDestroy resets it to null, so the next call builds a
     * fresh fragment.
     */
    public static AddressBookFragment getInstance() {
        if (instance == null) {
            instance = new AddressBookFragment();
        }
        return instance;
    }

    private Toolbar mToolbar;
    private ImageView iv_add;
    private AppBarLayout mAppBarLayout;
    private LetterView mLetterView;
    private RecyclerView address_book_recyclerView;
    private ContactAdapter mContactAdapter;
    private List<CallAddressBookListBean> mList = new ArrayList<>();
    private List<String> mContactList = new ArrayList<>();//联系人列表
    private List<String> characterList = new ArrayList<>();//字母列表
    private View search_box;
    private View no_data_layout;

    @Override
    protected int getLayoutRes() {
        return R.layout.call_fragment_address_book;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mToolbar = view.findViewById(R.id.toolbar);
        mAppBarLayout = view.findViewById(R.id.appBarLayout);
        iv_add = view.findViewById(R.id.iv_add);
        mLetterView = view.findViewById(R.id.bladeView);
        address_book_recyclerView = view.findViewById(R.id.address_book_recyclerView);
        search_box = view.findViewById(R.id.search_box);
        no_data_layout = view.findViewById(R.id.no_data_layout);
    }

    @Override
    protected void initData() {
        getAddressBookList();
    }

    @Override
    protected void initListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Maps collapse progress to a scale from 1.0 down to 0.6. With a range of 200,
                // offset 0 gives 1.0, offset -100 gives 0.5*0.4+0.6 = 0.8, and offset -200 gives
                // 0.6.
                float scale = (float) ((1.0F * (totalScrollRange + verticalOffset) / totalScrollRange) * 0.4 + 0.6);
                iv_add.setScaleX(scale);
                iv_add.setScaleY(scale);
                // The button moves with the offset at 0.8 of its rate, so offset -100 lifts it by
                // 80 px.
                iv_add.setTranslationY((float) (verticalOffset / 1.25));
            }
        });
        addClickListener(R.id.search_box,R.id.iv_add,R.id.tv_add_contact);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Checked after super.onClick, so the base handling still runs on a rapid repeat tap and
        // only the routing below is skipped.
        if(MyCommonUtils.isFastDoubleClick(v)) return;
        if(id  == R.id.search_box){
            UIRouterUtils.openRouterUri(activity,"xblife://call/search/addressBook");
        }else if(id == R.id.iv_add || id == R.id.tv_add_contact){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdd",true);
            UIRouterUtils.openRouterUri(activity,"xblife://call/add/contact",bundle);
        }
    }

    /*********************************** 获取通讯录 **********************************************/
    // 获取通讯录
    private void getAddressBookList() {
        GetAddressBookApi api = new GetAddressBookApi();
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The data field is parsed as a JSON array. A null or empty list leads to the
                // empty-state branch of setBrandsData.
                List<CallAddressBookListBean> list = JsonUtils.fromJsons(bean.getData(), CallAddressBookListBean.class);
                setBrandsData(list);
            }

            // On failure the list and view visibility stay as they were.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void setBrandsData(List<CallAddressBookListBean> callAddressBookListBeans) {
        // With a null or empty list, only the no-data layout is shown, and the search box and list
        // are hidden.
        if(callAddressBookListBeans != null && callAddressBookListBeans.size() !=0){
            search_box.setVisibility(View.VISIBLE);
            address_book_recyclerView.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            // All three lists are cleared before refilling, so a reload after an update event
            // replaces the rows instead of appending to them.
            mList.clear();
            characterList.clear();//字母列表
            mContactList.clear();
            mList.addAll(callAddressBookListBeans);
            for (int i = 0; i < mList.size(); i++) {
                // mContactList holds each name's pinyin and is then sorted. It is used only to
                // derive index letters, and mList itself is not reordered here.
                String pingYin = PingYinUtil.getPingYin(mList.get(i).getName());
                mContactList.add(pingYin);
            }
            Collections.sort(mContactList,new ContactComparatorStr());
            for(int i = 0;i<mContactList.size();i++){
                // Takes the first character and uppercases it, so a pinyin of "zhang" gives "Z".
                // An empty pinyin string would throw at charAt(0).
                String character = (mContactList.get(i).charAt(0)+"").toUpperCase(Locale.ENGLISH);
                if(!characterList.contains(character)){
                    // The hashCode of a one-character String equals that character's code, so this
                    // tests for A to Z. Every other first character collapses into a single "#"
                    // entry, added once, at the point in sort order where the first such name
                    // falls.
                    if(character.hashCode() >= 'A' && character.hashCode()<= 'Z'){
                        characterList.add(character);
                    }else if(!characterList.contains("#")){
                        characterList.add("#");
                    }
                }
            }

            // A new layout manager and adapter are built on each successful load, and the
            // index-bar listener below captures this layoutManager.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            mContactAdapter = new ContactAdapter(activity,mList);
            address_book_recyclerView.setLayoutManager(layoutManager);
            address_book_recyclerView.setAdapter(mContactAdapter);
            // Keeps the index bar's selected letter in step with the list while it scrolls.
            address_book_recyclerView.addOnScrollListener(mOnScrollListener);
            mLetterView.setCharacterList(characterList);
            mLetterView.setCharacterListener(new LetterView.CharacterClickListener() {
                @Override
                public void clickCharacter(String character) {
                    // Scrolls so the first row for the tapped letter sits at the top, using the
                    // adapter's position lookup.
                    layoutManager.scrollToPositionWithOffset(mContactAdapter.getScrollPosition(character), 0);
                }

                @Override
                public void clickArrow() {
                    // The arrow jumps back to the first row.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            });
        }else{
            search_box.setVisibility(View.GONE);
            address_book_recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first visible row decides the highlighted letter. This depends on
            // mContactAdapter, which exists only after setBrandsData has run with data.
            int firstItem = ((LinearLayoutManager) address_book_recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            String character = mContactAdapter.getCurrentCharacter(firstItem);
            mLetterView.setCharacterSelected(character);
        }
    };

    @Override
    public void onEvent(CommonEvent event) {
        // Reloads the whole list when contact info is updated, and ignores other event types.
        if(EventType.CALL_UPDATE_CONTACT_INFO == event.getType()){
            getAddressBookList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        // Clearing the static reference lets getInstance create a new fragment next time.
        instance = null;
    }
}
