/*
 * Loads the address book from the server, shows it as a lettered list with a side index bar, and
 * filters it as the user types. initData starts the request. On success, setBrandsData stores the
 * contacts in mList, derives the index letters into characterList, and connects the full list, its
 * scroll tracking and the LetterView. Each text change in et_search runs showSearchResult, which
 * switches between the full list and a list of pinyin matches built from mList. Until the request
 * succeeds mList is empty, so any query matches nothing and the full list view stays visible.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.InitBaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.adapter.ContactAdapter;
import com.garbezo.xiaoba.life.call.adapter.ContactSearchResultAdapter;
import com.garbezo.xiaoba.life.call.api.GetAddressBookApi;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.call.util.ContactComparatorStr;
import com.garbezo.xiaoba.life.call.util.PingYinUtil;
import com.garbezo.xiaoba.life.call.widget.LetterView;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录搜索界面
 */
public class SearchAddressBookActivity extends InitBaseActivity {

    private NoEmojiEditText et_search;
    private TextView tv_cancel;
    private RecyclerView address_book_recyclerView;
    private RecyclerView result_recyclerView;
    private LetterView letterView;
    /**
     * Contacts in the order the server returned them; both the full-list adapter and the search
     * filter read this list.
     */
    private List<CallAddressBookListBean> mList = new ArrayList<>();
    /**
     * Each contact name after PingYinUtil.getPingYin, sorted, and used only to derive the index
     * letters.
     */
    private List<String> mContactList = new ArrayList<>();
    /**
     * Distinct index letters A to Z in sorted order, plus at most one "#" for pinyin that starts
     * with any other character.
     */
    private List<String> characterList = new ArrayList<>();
    private ContactSearchResultAdapter mContactSearchResultAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.call_activity_search_address_book;
    }

    @Override
    protected void initView() {
        et_search = (NoEmojiEditText) findViewById(R.id.et_search);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        address_book_recyclerView = (RecyclerView) findViewById(R.id.address_book_recyclerView);
        result_recyclerView = (RecyclerView) findViewById(R.id.result_recyclerView);
        letterView = (LetterView) findViewById(R.id.letterView);
    }

    @Override
    protected void initData() {

        getAddressBookList();
    }

    @Override
    protected void initListener() {
        addClickListener(R.id.tv_cancel);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the filter after every edit, deletions included, so clearing the box brings
                // back the full list.
                showSearchResult(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The debounce check comes after super.onClick, so the base class still sees every click
        // and only the cancel handling here is skipped on a fast repeat.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.tv_cancel) {
            finish();
        }
    }

    private void getAddressBookList() {
        GetAddressBookApi getAddressBookApi = new GetAddressBookApi();
        HttpUtils.doHttp(activity, getAddressBookApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The data field is parsed as a JSON array of contacts; onError does nothing, so
                // the screen keeps its empty list.
                List<CallAddressBookListBean> datas = JsonUtils.fromJsons(result.getData(), CallAddressBookListBean.class);
                setBrandsData(datas);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void setBrandsData(List<CallAddressBookListBean> datas) {
        mList.clear();
        characterList.clear();
        mList.addAll(datas);
        for (int i = 0; i < mList.size(); i++) {
            // Collects one converted name per contact; the sort below uses these strings and does
            // not reorder mList.
            String pinyin = PingYinUtil.getPingYin(mList.get(i).getName());
            mContactList.add(pinyin);
        }
        Collections.sort(mContactList, new ContactComparatorStr());
        for (int i = 0; i < mContactList.size(); i++) {
            // Upper-casing with the English locale makes the header independent of the device
            // language, which matters for letters such as the Turkish dotted i.
            String header = ("" + mContactList.get(i).charAt(0)).toUpperCase(Locale.ENGLISH);
            if (!characterList.contains(header)) {
                // For a one-character string, hashCode equals the character's code, so 65 to 90 is
                // exactly 'A' to 'Z'. For example, "B" (66) is added as itself, while "3" (51)
                // goes into the single "#" bucket.
                if (header.hashCode() >= 65 && header.hashCode() <= 90) {
                    characterList.add(header);
                } else if (!characterList.contains("#")) {
                    characterList.add("#");
                }
            }
        }

        // The result list gets its layout manager here, before showSearchResult attaches any
        // result adapter to it.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, result_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        ContactAdapter mContactAdapter = new ContactAdapter(activity, mList);
        address_book_recyclerView.setLayoutManager(layoutManager);
        address_book_recyclerView.setAdapter(mContactAdapter);

        // Keeps the index bar in step with scrolling: the adapter maps the first visible row to
        // its letter, and the bar highlights that letter.
        address_book_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) address_book_recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                String currentCharacter = mContactAdapter.getCurrentCharacter(firstPosition);
                letterView.setCharacterSelected(currentCharacter);
            }
        });

        letterView.setCharacterList(characterList);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // Offset 0 places the first contact of the chosen letter at the top of the list
                // rather than just scrolling it into view.
                int position = mContactAdapter.getScrollPosition(character);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void clickArrow() {
                // The arrow jumps back to the first row.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    private void showSearchResult(String text) {
        List<CallAddressBookListBean> tmp = getSearchResultList(text);
        // Any match replaces the full list with a new adapter over the matches. An empty query or
        // no match hides the results and shows the full list again.
        if (tmp != null && tmp.size() > 0) {
            mContactSearchResultAdapter = new ContactSearchResultAdapter(tmp);
            result_recyclerView.setAdapter(mContactSearchResultAdapter);
            result_recyclerView.setVisibility(View.VISIBLE);
            address_book_recyclerView.setVisibility(View.GONE);
        } else {
            result_recyclerView.setVisibility(View.GONE);
            address_book_recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取过滤后的列表
     */
    private List<CallAddressBookListBean> getSearchResultList(String str) {
        List<CallAddressBookListBean> mSearchList = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return mSearchList;
        }
        // The query goes through PingYinUtil.getPingYin, then a case-insensitive substring test
        // runs against each contact's getPinYin. For example, if the converted query is "zh", a
        // contact whose getPinYin is "ZhangSan" matches because "ZHANGSAN" contains "ZH".
        String s = PingYinUtil.getPingYin(str);
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                CallAddressBookListBean callAddressBookListBean = mList.get(i);
                String name = callAddressBookListBean.getPinYin();
                // A contact with a null pinyin is skipped, and nothing matches if the converted
                // query is null.
                if (name != null && s != null && name.toUpperCase().contains(s.toUpperCase())) {
                    mSearchList.add(callAddressBookListBean);
                }
            }
        }
        return mSearchList;
    }
}
