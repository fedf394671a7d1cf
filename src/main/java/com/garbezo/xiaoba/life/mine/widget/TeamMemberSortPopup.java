/*
 * Popup menu offering up to four member sort orders and reporting the choice as a
 * TeamMemberSortBean. The isMember flag from the constructor decides in onViewCreated whether the
 * two active-based options are shown, and changeVisible can toggle them again later. Every click
 * closes the popup, but a bean is built and sent to the listener only for the four known ids.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.TeamMemberSortBean;
import com.garbezo.xiaoba.life.popup.BasePopup;

/**
 * 会员排序弹窗
 */

public class TeamMemberSortPopup extends BasePopup {
    private TeamMemberSortClickListener teamMemberSortClickListener;
    private View view;
    /**
     * Read only once, when the content view is created; later changes have to go through
     * changeVisible.
     */
    private boolean isMember=false;


    public TeamMemberSortPopup(FragmentActivity activity, TeamMemberSortClickListener teamMemberSortClickListener,boolean isMember) {
        super(activity);
        this.teamMemberSortClickListener = teamMemberSortClickListener;
        this.isMember=isMember;
    }


    @Override
    protected View createContentView(FragmentActivity activity) {
        view = View.inflate(activity, R.layout.mine_popup_team_member_sort_menu, null);
        return view;
    }

    @Override
    protected void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_create_aec).setOnClickListener(this);
        contentView.findViewById(R.id.tv_create_dec).setOnClickListener(this);
        contentView.findViewById(R.id.tv_active_aec).setOnClickListener(this);
        contentView.findViewById(R.id.tv_active_dec).setOnClickListener(this);
        changeVisible(isMember);
    }

    /**
     * Works on the contentView field, which is not declared in this class, so the content view
     * must already exist. GONE removes the two rows from layout instead of leaving an empty gap.
     */
    public void changeVisible(boolean isMember){
        if(isMember){
            contentView.findViewById(R.id.tv_active_aec).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.tv_active_dec).setVisibility(View.VISIBLE);
        }else{
            contentView.findViewById(R.id.tv_active_aec).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_active_dec).setVisibility(View.GONE);
        }
    }

    public interface TeamMemberSortClickListener {
        void onChooseSort(TeamMemberSortBean sortBean);
    }

    @Override
    public void onClick(View v) {
        // Closes the popup first, whichever view was clicked.
        this.dismiss();
        TeamMemberSortBean sortBean = null;
        int i = v.getId();
        // The first argument to create is true for the tv_create_* ids and false for tv_active_*;
        // the second is false for *_aec and true for *_dec. For example, tv_active_dec gives
        // create(false, true).
        if (i == R.id.tv_create_aec) {
            sortBean = TeamMemberSortBean.create(true, false);
        } else if (i == R.id.tv_create_dec) {
            sortBean = TeamMemberSortBean.create(true, true);
        } else if (i == R.id.tv_active_aec) {
            sortBean = TeamMemberSortBean.create(false, false);
        } else if (i == R.id.tv_active_dec) {
            sortBean = TeamMemberSortBean.create(false, true);
        }
        // sortBean stays null for an unrecognized id, so nothing is reported in that case.
        if (teamMemberSortClickListener != null && sortBean != null)
            teamMemberSortClickListener.onChooseSort(sortBean);
    }
}
