/*
 * Connects MoreFragment's annotated fields and click handlers to the views of an inflated layout.
 * bind looks up each listed id through the Finder and stores the view in the matching field, cast
 * to the field's declared type unless that type is plain View. It attaches listeners that forward
 * taps to the fragment's single onClick(View), and one long press to onLongClick(View). unbind
 * later clears every field bind set, so the fragment stops holding views once its view tree is
 * gone. The listeners stay on the views.
 */
package com.garbezo.xiaoba.life.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Typed on T, so it serves MoreFragment or any subclass of it. The fragment's
 * ButterKnife.bind(this, view) call reaches bind here, with the inflated view as source.
 */
public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each findRequiredView overwrites it, so
    // each listener must be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout. The
    // quoted text names the field or method that needed the view, so the failure message points at
    // the binding. Fields typed plain View, like this one, are assigned without castView.
    view = finder.findRequiredView(source, R.id.more_container, "field 'more_container'");
    target.more_container = view;
    // The description names both the field and onClick because this one view feeds both. The
    // listener below goes on the same view object that was just stored.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName' and method 'onClick'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // DebouncingOnClickListener passes a tap on through doClick, then ignores further clicks until
    // the main thread handles a posted re-enable. A quick double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here forwards to the same onClick, which picks its action by view
        // id. A new clickable view needs both a listener here and a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onClick'");
    target.mIvUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vip_type_name, "field 'mIvVipType' and method 'onClick'");
    target.mIvVipType = finder.castView(view, R.id.iv_vip_type_name, "field 'mIvVipType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mVipPoint is declared as View, so no cast is needed. It still gets a click listener and
    // reaches the same onClick case as the VIP icon.
    view = finder.findRequiredView(source, R.id.iv_vip_type_point, "field 'mVipPoint' and method 'onClick'");
    target.mVipPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These count fields are written from the member/index response and get no listener. Taps for
    // those rows are bound by their ll_* ids further down.
    view = finder.findRequiredView(source, R.id.tv_my_collect, "field 'tv_my_collect'");
    target.tv_my_collect = finder.castView(view, R.id.tv_my_collect, "field 'tv_my_collect'");
    view = finder.findRequiredView(source, R.id.tv_my_team, "field 'tv_my_team'");
    target.tv_my_team = finder.castView(view, R.id.tv_my_team, "field 'tv_my_team'");
    view = finder.findRequiredView(source, R.id.tv_my_shop, "field 'tv_my_shop'");
    target.tv_my_shop = finder.castView(view, R.id.tv_my_shop, "field 'tv_my_shop'");
    // The five order-count fields get references only. The tv_wait_* and tv_service views bound
    // next carry the click listeners.
    view = finder.findRequiredView(source, R.id.text_number_1, "field 'text_number_1'");
    target.text_number_1 = finder.castView(view, R.id.text_number_1, "field 'text_number_1'");
    view = finder.findRequiredView(source, R.id.text_number_2, "field 'text_number_2'");
    target.text_number_2 = finder.castView(view, R.id.text_number_2, "field 'text_number_2'");
    view = finder.findRequiredView(source, R.id.text_number_3, "field 'text_number_3'");
    target.text_number_3 = finder.castView(view, R.id.text_number_3, "field 'text_number_3'");
    view = finder.findRequiredView(source, R.id.text_number_4, "field 'text_number_4'");
    target.text_number_4 = finder.castView(view, R.id.text_number_4, "field 'text_number_4'");
    view = finder.findRequiredView(source, R.id.text_number_5, "field 'text_number_5'");
    target.text_number_5 = finder.castView(view, R.id.text_number_5, "field 'text_number_5'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onClick'");
    target.tvWaitPay = finder.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_send, "field 'tvWaitSend' and method 'onClick'");
    target.tvWaitSend = finder.castView(view, R.id.tv_wait_send, "field 'tvWaitSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_receive, "field 'tvWaitReceive' and method 'onClick'");
    target.tvWaitReceive = finder.castView(view, R.id.tv_wait_receive, "field 'tvWaitReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_comm, "field 'tvWaitComm' and method 'onClick'");
    target.tvWaitComm = finder.castView(view, R.id.tv_wait_comm, "field 'tvWaitComm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_assets_container and its hint texts get no listener here. The fragment adds or removes
    // its own listener on the whole container subtree, depending on the withdraw switch.
    view = finder.findRequiredView(source, R.id.my_assets_container, "field 'my_assets_container'");
    target.my_assets_container = finder.castView(view, R.id.my_assets_container, "field 'my_assets_container'");
    view = finder.findRequiredView(source, R.id.tv_my_assets_hint, "field 'tv_my_assets_hint'");
    target.tv_my_assets_hint = finder.castView(view, R.id.tv_my_assets_hint, "field 'tv_my_assets_hint'");
    view = finder.findRequiredView(source, R.id.tv_my_reward, "field 'tv_my_reward'");
    target.tv_my_reward = view;
    view = finder.findRequiredView(source, R.id.tv_webill_hint, "field 'tv_webill_hint'");
    target.tv_webill_hint = finder.castView(view, R.id.tv_webill_hint, "field 'tv_webill_hint'");
    view = finder.findRequiredView(source, R.id.tv_today_money_hint, "field 'tv_today_money_hint'");
    target.tv_today_money_hint = finder.castView(view, R.id.tv_today_money_hint, "field 'tv_today_money_hint'");
    // From here the field names differ from the layout ids, for example tv_mine_total_jifen goes
    // into tvTotalcredit. Trace a layout view to code by id, not by field name.
    view = finder.findRequiredView(source, R.id.tv_mine_total_jifen, "field 'tvTotalcredit'");
    target.tvTotalcredit = finder.castView(view, R.id.tv_mine_total_jifen, "field 'tvTotalcredit'");
    view = finder.findRequiredView(source, R.id.tv_mine_today_jifen, "field 'tvDaycredit'");
    target.tvDaycredit = finder.castView(view, R.id.tv_mine_today_jifen, "field 'tvDaycredit'");
    view = finder.findRequiredView(source, R.id.tv_mine_today_money, "field 'tvDayWebill'");
    target.tvDayWebill = finder.castView(view, R.id.tv_mine_today_money, "field 'tvDayWebill'");
    view = finder.findRequiredView(source, R.id.tv_mine_webill, "field 'tvTotalWebill'");
    target.tvTotalWebill = finder.castView(view, R.id.tv_mine_webill, "field 'tvTotalWebill'");
    view = finder.findRequiredView(source, R.id.tv_mine_cun, "field 'tvTotalNumbie'");
    target.tvTotalNumbie = finder.castView(view, R.id.tv_mine_cun, "field 'tvTotalNumbie'");
    // Both investment entry points get listeners here. The fragment separately shows or hides them
    // from server switches, and a GONE view cannot be tapped.
    view = finder.findRequiredView(source, R.id.v_my_invest, "field 'investGifView' and method 'onClick'");
    target.investGifView = finder.castView(view, R.id.v_my_invest, "field 'investGifView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_invest, "field 'myInvestView' and method 'onClick'");
    target.myInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_invest_divider, "field 'investDividerView'");
    target.investDividerView = view;
    // badgeView only needs a reference here. The fragment registers and unregisters the badge's
    // receiver in onStart and onStop.
    view = finder.findRequiredView(source, R.id.v_message_badge, "field 'badgeView'");
    target.badgeView = finder.castView(view, R.id.v_message_badge, "field 'badgeView'");
    // From here on, views are bound for clicks only, with no field. unbind has nothing to clear
    // for them, and their listeners stay as long as the views do.
    view = finder.findRequiredView(source, R.id.ll_user_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_vip_type_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_zone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_qr_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The feedback row is the only view with two handlers. The debounced click opens feedback, and
    // the plain long-press listener below shows the stored crash text.
    view = finder.findRequiredView(source, R.id.ll_my_fankui, "method 'onClick' and method 'onLongClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean is passed straight back. true consumes the long press. false, returned when
        // there is no crash text, leaves it unconsumed, so releasing the finger can still count as
        // a normal click.
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_team, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, in the same order. The fragment's late callbacks test a field
    // for null to learn that the views are gone. Listeners created in bind are left on the views.
    target.more_container = null;
    target.mTvUserName = null;
    target.mIvUserIcon = null;
    target.mIvVipType = null;
    target.mVipPoint = null;
    target.tv_my_collect = null;
    target.tv_my_team = null;
    target.tv_my_shop = null;
    target.text_number_1 = null;
    target.text_number_2 = null;
    target.text_number_3 = null;
    target.text_number_4 = null;
    target.text_number_5 = null;
    target.tvWaitPay = null;
    target.tvWaitSend = null;
    target.tvWaitReceive = null;
    target.tvWaitComm = null;
    target.tvService = null;
    target.my_assets_container = null;
    target.tv_my_assets_hint = null;
    target.tv_my_reward = null;
    target.tv_webill_hint = null;
    target.tv_today_money_hint = null;
    target.tvTotalcredit = null;
    target.tvDaycredit = null;
    target.tvDayWebill = null;
    target.tvTotalWebill = null;
    target.tvTotalNumbie = null;
    target.investGifView = null;
    target.myInvestView = null;
    target.investDividerView = null;
    target.badgeView = null;
  }
}
