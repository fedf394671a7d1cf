/*
 * Presents the eight profession names as a bottom-sheet list and reports the picked name together
 * with its code. The constructor fills the adapter from mProfessionName before any view exists,
 * and onViewCreated later attaches that adapter to the inflated RecyclerView. A tap uses the row
 * position to index both parallel arrays, passes the pair to the registered OnChooseListener and
 * closes the popup. getProfessionNameFromCode is a standalone reverse lookup from a code to its
 * name.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.ProfessionChooseAdapter;
import com.garbezo.xiaoba.life.popup.BottomPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业
 */

public class ProfessionPopup extends BottomPopup {


    private FragmentActivity activity;
    private RecyclerView recyclerView;
    private ProfessionChooseAdapter adapter;
    private OnChooseListener onChooseListener;

    /**
     * Parallel to mProfessionCode: index i in both arrays must describe the same profession,
     * because the click handler reads both at the tapped position.
     */
    public static String[] mProfessionName = new String[]{
            "专业技术人员",
            "国家机关、党群组织、企业、事业单位负责人",
            "办事人员和有关人员",
            "商业人员",
            "服务业人员",
            "农、林、牧、渔劳动者",
            "生产、运输工作和部分体力劳动者",
            "不便分类的其他从业人员"
    };

    public static String[] mProfessionCode = new String[]{
            "1A",
            "1B",
            "1C",
            "1D",
            "1E",
            "1F",
            "1G",
            "1H"
    };

    /**
     * Compares code against "1A" through "1G" in turn, so any other string, whether "1H" or an
     * unknown code, yields the last name. A null code throws NullPointerException at the first
     * equals call.
     */
    public static String getProfessionNameFromCode(String code) {
        if (code.equals("1A")) {
            return "专业技术人员";
        } else if (code.equals("1B")) {
            return "国家机关、党群组织、企业、事业单位负责人";
        } else if (code.equals("1C")) {
            return "办事人员和有关人员";
        } else if (code.equals("1D")) {
            return "商业人员";
        } else if (code.equals("1E")) {
            return "服务业人员";
        } else if (code.equals("1F")) {
            return "农、林、牧、渔劳动者";
        } else if (code.equals("1G")) {
            return "生产、运输工作和部分体力劳动者";
        } else {
            return "不便分类的其他从业人员";
        }

    }

    public ProfessionPopup(FragmentActivity activity) {
        super(activity);
        this.activity = activity;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Rows keep array order, so adapter position i matches mProfessionName[i] and
        // mProfessionCode[i].
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mProfessionName.length; i++) {
            list.add(mProfessionName[i]);
        }
        adapter = new ProfessionChooseAdapter(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap is ignored and the popup stays open; dismissal
                // happens only after the listener has run. For example, tapping row 3 passes
                // ("商业人员", "1D").
                if (onChooseListener != null) {
                    onChooseListener.onChoose(mProfessionName[position], mProfessionCode[position]);
                    ProfessionPopup.this.dismiss();
                }
            }
        });
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        return View.inflate(activity, R.layout.mine_popup_profession, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        // The adapter was already filled in the constructor and is attached here, once the content
        // view has been inflated.
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public interface OnChooseListener {
        void onChoose(String name, String code);
    }

    /**
     * The click handler reads this field at tap time, so it can be set before or after the popup
     * is shown.
     */
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
