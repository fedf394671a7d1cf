/*
 * Binds each order to a list card with a store name, a status label, up to three action buttons, a
 * nested goods list, an item count and a total price. The layout differs between the store view
 * (ORDER_STORE) and the person's own view. bindDataToView picks button texts, visibility and click
 * handlers from the order's status string and its ordertype and recharge flags. Each handler
 * either starts another activity or calls confirmOrder, which asks for confirmation before doOrder
 * posts to the server and sends refresh broadcasts. The "remind to ship" button is rate-limited
 * per order by a timestamp in preferences, written by checkCuiFaHuo and read by isCuifahuoEnable.
 */
package com.garbezo.xiaoba.life.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Size;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.order.ExpressActivity;
import com.garbezo.xiaoba.life.activity.order.OrderCommentActivity;
import com.garbezo.xiaoba.life.activity.order.OrderDetailActivity;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.activity.store.OfflineStoreDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;
import com.garbezo.xiaoba.life.response.order.MyOderResponse;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base adapter is given a new empty list and a null item-click listener, so row taps are
 * handled only by the listener set on itemView during binding.
 */
public class MyOrderAdapter extends RecyclerViewAdapter<MyOderResponse.MyOderListItem, MyOrderAdapter.ViewHolder> {

	/**
	 * Every intent, dialog and request takes its context from fragment.getActivity(), read when
	 * the click happens, so the fragment must still be attached at that moment.
	 */
	private MyOrderFragment fragment;
	/**
	 * Compared against MyOrderFragment.ORDER_STORE and ORDER_PERSON, and also forwarded to
	 * OrderDetailActivity and to the nested MyOrderGoodAdapter.
	 */
	private int pageType;

	public MyOrderAdapter(MyOrderFragment fragment, int pageType) {
		super(new ArrayList<>(), null);
		this.fragment = fragment;
		this.pageType = pageType;
	}

	@Override
	protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
		// attachToRoot is false because the RecyclerView adds the row view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_myorder, parent, false);
		return new ViewHolder(view, itemClickListener);
	}

	/**
	 * Rows are recycled, so each status branch sets the text, visibility and listener of every
	 * button it shows. The button backgrounds are restored from the holder before the switch.
	 */
	@Override
	protected void bindDataToView(final ViewHolder holder, final MyOderResponse.MyOderListItem item) {

		// The divider shows only above the row at adapter position 0.
		if (holder.getAdapterPosition() == 0) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		// In the store view the action row shows for statuses 1, 2 and 3. In the person view it is
		// hidden only for status 1.
		if (pageType == MyOrderFragment.ORDER_STORE) {//商家后台
			if ("1".equals(item.getStatus()) || "2".equals(item.getStatus()) || "3".equals(item.getStatus())) {//已付款，已发货，交易成功
				holder.interacting_layout.setVisibility(View.VISIBLE);
			} else {
				holder.interacting_layout.setVisibility(View.GONE);
			}
		} else {//后台
			// For status 1 in the person view, checkCuiFaHuo may later make this row visible again
			// once the order is at least two days old.
			if ("1".equals(item.getStatus())) {//已付款
				holder.interacting_layout.setVisibility(View.GONE);
			} else {
				holder.interacting_layout.setVisibility(View.VISIBLE);
			}
		}

		final MyOderResponse.MyOderStore store = item.getStore();
		final ArrayList<MyOderResponse.MyOderGoods> ordergoods = item.getOrdergoods();
		// Chooses the offline store detail screen over the online store screen, and adds
		// SCAN_QR_PAY to the payment intent.
		final boolean isScanPay = "1".equals(item.getOrdertype());//线下扫码支付
		if (store != null) {
			holder.tv_shop_name.setText(store.getStorename());
			// Only the person view makes the store name clickable. The store view swaps the right
			// drawable for a transparent one.
			if (pageType == MyOrderFragment.ORDER_PERSON) {
				holder.tv_shop_name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 跳转商家
						final Context context = fragment.getActivity();
						Intent intent;
						if (isScanPay) {
							intent = new Intent(context, OfflineStoreDetailActivity.class);
							intent.putExtra("SHOP_ID", store.getId());
						} else {
							intent = new Intent(context, OnlineStoreMainActivity.class);
							intent.putExtra("SHOP_ID", store.getId());
						}
						// The activity is started from the fragment's Activity with
						// FLAG_ACTIVITY_NEW_TASK, as in every launch in this adapter.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			} else {
				UIUtils.setRightDrawable(holder.tv_shop_name, R.drawable.transparent);
			}

		} else {//店铺已经被删除
			// Blank text and a cleared listener keep a recycled row from showing or opening
			// another order's store.
			holder.tv_shop_name.setText("  ");
			holder.tv_shop_name.setOnClickListener(null);
		}


		// 设置价格
		String price = item.getPrice();
		// A null or empty price shows as "0.00". Otherwise StringUtils.formatBalanceKeep2 formats
		// it. The same string goes to the payment screen and the total label.
		if (TextUtils.isEmpty(price)) {
			price = "0.00";
		} else {
			price = StringUtils.formatBalanceKeep2(price);
		}

		final boolean isGoodsOrder;//是否是实物商品（排除话费充值、scan pay）
		// False when ordertype is "1" or recharge is "1". For example, ordertype "2" with recharge
		// "0" gives true, so such orders count as goods orders while also being isJifenOrder.
		isGoodsOrder = "1".equals(item.getOrdertype()) || "1".equals(item.getRecharge()) ? false : true;//"1".equals(item.getOrdertype())是scan pay，"1".equals(item.getRecharge())是话费充值
		final boolean isJifenOrder = "2".equals(item.getOrdertype());//是特权金订单
		// Cases 2 and 3 replace these backgrounds with grey or orange resources. Restoring the
		// drawables captured in the ViewHolder constructor stops a recycled row from keeping the
		// previous order's colour.
		ViewCompat.setBackground(holder.tv_daifu, holder.daifuBackground);
		ViewCompat.setBackground(holder.tv_cancel, holder.cancelBackground);
		ViewCompat.setBackground(holder.tv_pay, holder.payBackground);

		// 设置发货状态:-1流产 0未付款 1已付款 2已发货 3交易成功
		switch (item.getStatus()) {
			// 交易关闭，流产
			case "-1":
				// Status -1 shows only tv_daifu, used as the delete button.
				holder.tv_send_state.setText("交易关闭");
				holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorRed));
				holder.tv_daifu.setText("删除订单");
				holder.tv_daifu.setVisibility(View.VISIBLE);
				holder.tv_cancel.setVisibility(View.GONE);
				holder.tv_pay.setVisibility(View.GONE);
				holder.tv_daifu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						confirmOrder(item, OrderDetailActivity.DELETE_ORDER);
					}
				});
				break;
			// 未付款
			case "0":
				holder.tv_send_state.setText("待付款");
				holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
				holder.tv_cancel.setText("取消订单");
				holder.tv_pay.setText("立即支付");
				// A final copy of price lets the anonymous listener capture it.
				final String finalPrice = price;
				holder.tv_pay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 付款
						final Context context = fragment.getActivity();
						Intent intent = new Intent(context, OrderPayActivity.class);
						intent.putExtra("price", finalPrice);
						intent.putExtra("orderid", item.getId());
						// Without this extra, OrderPayActivity receives only the price and order
						// id.
						if (isScanPay) {
							intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.SCAN_QR_PAY);
						}
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
				holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 取消订单
						confirmOrder(item, OrderDetailActivity.CANCEL_ORDER);
					}
				});
				holder.tv_daifu.setVisibility(View.GONE);
				holder.tv_cancel.setVisibility(View.VISIBLE);
				holder.tv_pay.setVisibility(View.VISIBLE);
				break;
			// 已付款
			case "1":
				// The store sees a single ship button. It opens the order detail with the extra
				// isShowPop set to "yes" instead of calling the server here.
				if (pageType == MyOrderFragment.ORDER_STORE) {
					holder.tv_send_state.setText("已付款");
					holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
					holder.tv_daifu.setVisibility(View.GONE);
					holder.tv_cancel.setVisibility(View.GONE);
					holder.tv_pay.setVisibility(View.VISIBLE);
					holder.tv_pay.setText("立即发货");
					holder.tv_pay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Context context = fragment.getActivity();
							Intent intent = new Intent(context, OrderDetailActivity.class);
							intent.putExtra(OrderDetailActivity.ORDER_ID, item.getId());
							intent.putExtra(OrderDetailActivity.PAGE_TYPE, pageType);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.putExtra("isShowPop", "yes");
							context.startActivity(intent);
						}
					});
				} else {
					holder.tv_send_state.setText("待发货");
					holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
					holder.tv_daifu.setVisibility(View.GONE);
					holder.tv_cancel.setVisibility(View.GONE);
					// All three buttons are hidden first. checkCuiFaHuo may then reveal tv_pay as
					// the reminder button.
					holder.tv_pay.setVisibility(View.GONE);

					//已付款，已付款时间超过2天
					if (isGoodsOrder && !isJifenOrder) {//特权金和非实物商品不提供催发货
						checkCuiFaHuo(holder.interacting_layout, holder.tv_pay, item.getCreatetime(), item.getId());
					}
				}
				break;
			// 已发货
			case "2":
				holder.tv_cancel.setText("查看物流");
				// expressClicked lives on the item object, so the grey state survives rebinding
				// for as long as the same item stays in the list.
				if (item.isExpressClicked()) {//点击过，该按钮为灰色
					holder.tv_cancel.setBackgroundResource(R.drawable.gray_small_btn_bg);
				} else {
					holder.tv_cancel.setBackgroundResource(R.drawable.orange_small_btn_bg);
				}
				holder.tv_pay.setText("确认收货");
				holder.tv_pay.setVisibility(View.VISIBLE);
				holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 查看物流
						if (!item.isExpressClicked()) {
							item.setExpressClicked(true);
							// notifyItemChanged rebinds this row so that the grey background set
							// above is applied.
							notifyItemChanged(holder.getAdapterPosition());
						}
						goToExpress(item, ordergoods);
					}
				});
				//如果：包含退款，没有退款成功，则提示 等退款成功后再可以 确认收货
				final boolean[] refund4WaitReceive = obtainRefundFinishState(ordergoods);
				final boolean finalHasRefund4WaitReceive = refund4WaitReceive[0];
				final boolean finalRefundNotFinish4WaitReceive = refund4WaitReceive[1];
				holder.tv_pay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						LogUtils.d("hasRefund=" + finalHasRefund4WaitReceive + ",refundNotFinish=" + finalRefundNotFinish4WaitReceive);
						// Both flags must be true to block. For example, goods whose only refund
						// status is "-1" set hasRefund but not refundNotFinish, so confirming
						// receipt goes ahead.
						if (finalHasRefund4WaitReceive && finalRefundNotFinish4WaitReceive) {
							DialogUtils.showAlert(fragment.getActivity(), "您好，您的订单中有售后商品，请确认售后已结束再操作确认收货。");
						} else {
							// 确认收货
							confirmOrder(item, OrderDetailActivity.COMPLETE_ORDER);
						}
					}
				});
				// The listeners above are set in both views, but the store view hides tv_pay, so
				// only the logistics button can be used there.
				if (pageType == MyOrderFragment.ORDER_STORE) {
					holder.tv_send_state.setText("待收货");
					holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
					holder.tv_pay.setVisibility(View.GONE);
					holder.tv_daifu.setVisibility(View.GONE);
					holder.tv_cancel.setVisibility(View.VISIBLE);
				} else {
					holder.tv_send_state.setText("已发货");
					holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorOrange));
					holder.tv_pay.setVisibility(View.VISIBLE);
					holder.tv_daifu.setVisibility(View.GONE);
					// Non-goods orders (scan pay or recharge) hide the logistics button in the
					// person view.
					if (isGoodsOrder) {
						holder.tv_cancel.setVisibility(View.VISIBLE);
					} else {
						holder.tv_cancel.setVisibility(View.GONE);
					}

				}
				break;
			//交易成功
			case "3":
				holder.tv_send_state.setText("交易成功");
				holder.tv_send_state.setTextColor(UIUtils.getColor(R.color.TextColorRed));
				holder.tv_cancel.setText("删除订单");
				holder.tv_daifu.setText("查看物流");
				holder.tv_pay.setText("立即评价");

				// In status 3, tv_daifu is the logistics button. It shows for goods orders in both
				// views and uses the same grey-after-click rule as status 2.
				if (isGoodsOrder) {
					holder.tv_daifu.setVisibility(View.VISIBLE);
				} else {
					holder.tv_daifu.setVisibility(View.GONE);
				}
				if (item.isExpressClicked()) {//点击过，该按钮为灰色
					holder.tv_daifu.setBackgroundResource(R.drawable.gray_small_btn_bg);
				} else {
					holder.tv_daifu.setBackgroundResource(R.drawable.orange_small_btn_bg);
				}

				if (pageType == MyOrderFragment.ORDER_STORE) {
					holder.tv_cancel.setVisibility(View.GONE);
					holder.tv_pay.setVisibility(View.GONE);
				} else {//个人中心后台
					// The person view shows the review button only for goods orders with iscomment
					// "0". Otherwise it shows delete. The store view hides both.
					if (isGoodsOrder && "0".equals(item.getIscomment())) {
						holder.tv_pay.setVisibility(View.VISIBLE);
						holder.tv_cancel.setVisibility(View.GONE);
					} else {
						holder.tv_pay.setVisibility(View.GONE);
						holder.tv_cancel.setVisibility(View.VISIBLE);
					}
				}
				//包含退款且退款没有完成时，删除订单不可操作，提醒：您好，您的订单中有售后商品，请等待售后结束后再删除。
				final boolean[] refund4Finish = obtainRefundFinishState(ordergoods);
				final boolean finalHasRefund4Finish = refund4Finish[0];
				final boolean finalRefundNotFinish4Finish = refund4Finish[1];
				holder.tv_cancel.setOnClickListener(new View.OnClickListener() {//删除订单
					@Override
					public void onClick(View arg0) {
						LogUtils.d("hasRefund=" + finalHasRefund4Finish + ",refundNotFinish=" + finalRefundNotFinish4Finish);
						if (finalHasRefund4Finish && finalRefundNotFinish4Finish) {
							DialogUtils.showAlert(fragment.getActivity(), "您好，您的订单中有售后商品，请等待售后结束后再删除。");
						} else {
							// 删除订单
							confirmOrder(item, OrderDetailActivity.DELETE_ORDER);
						}
					}
				});
				holder.tv_daifu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!item.isExpressClicked()) {//没有点击过，设置为已点击，界面背景为灰色
							item.setExpressClicked(true);
							notifyItemChanged(holder.getAdapterPosition());
						}
						goToExpress(item, ordergoods);
					}
				});
				holder.tv_pay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// 评论
						if (ordergoods == null || ordergoods.size() == 0) {
							ToastUtils.showToast("该订单不支持评价！");
						} else {
							MyOderResponse.MyOderGoods commentGoods = null;
							//寻找找到第一个没有发生退款的商品
							for (MyOderResponse.MyOderGoods g : ordergoods) {
								if (TextUtils.isEmpty(g.getRefundstatus())//没有退款信息
										|| "-2".equals(g.getRefundstatus()) || "-1".equals(g.getRefundstatus())//没有退款或者退款不成功
										|| "0".equals(g.getRefundstatus())) {//已邀请退款（商品还未发货）
									commentGoods = g;
									break;
								}
							}
							Activity activity = fragment.getActivity();
							if (commentGoods == null) {
								DialogUtils.showAlert(activity, "亲，不能对退款中、退款完成的商品进行评论");
							} else {
								Intent intent = new Intent(activity, OrderCommentActivity.class);
								intent.putExtra("goodsid", commentGoods.getGoodsid());
								intent.putExtra("orderid", item.getId());
								intent.putExtra("storeid", item.getStoreid());
								//订单中是不是含有thumb字段，如果没有：就从商品字段goods中去取
								String thumb = commentGoods.getThumb();
								if (TextUtils.isEmpty(thumb)) {
									thumb = commentGoods.getGoods().getThumb();
								}
								intent.putExtra(OrderCommentActivity.GET_PHOTO, thumb);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								activity.startActivity(intent);
							}
						}
					}
				});
				break;
		}

		//设置物品列表
		holder.order_item_goods_list.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
		int totalNumber = 0;
		if (ordergoods != null && ordergoods.size() > 0) {
			// Counts as official when is_self_support is "1" or storeid is "1".
			final boolean isOfficialGoods = "1".equals(item.getIs_self_support()) || "1".equals(item.getStoreid());
			holder.order_item_goods_list.setAdapter(new MyOrderGoodAdapter(ordergoods, item.getId(), pageType, isGoodsOrder, isOfficialGoods));
			for (MyOderResponse.MyOderGoods good : ordergoods) {
				// Sums each goods total through StringUtils.strToInt. For example, totals "2" and
				// "3" give "共5件商品".
				totalNumber += StringUtils.strToInt(good.getTotal());
			}
		} else {//店铺后台订单,而该订单没有商品（线下扫码支付，直接充值话费等）也需要联动显示
			//如果没有商品：就创建一个临时商品数据
			totalNumber = 1;
			// The store view shows one placeholder line with the order price, quantity "1", the
			// store logo and a title that depends on isScanPay. The person view clears the nested
			// adapter.
			if (pageType == MyOrderFragment.ORDER_STORE) {
				ArrayList<MyOderResponse.MyOderGoods> templeGoods = new ArrayList<>();
				MyOderResponse.MyOderGoods tempGood = new MyOderResponse.MyOderGoods();
				tempGood.setPrice(item.getPrice());
				tempGood.setTotal("1");
				tempGood.setThumb(item.getStore().getLogo());
				MyOderResponse.MyOderGood tempRealGood = new MyOderResponse.MyOderGood();
				if (isScanPay) {
					tempRealGood.setTitle("线下扫码支付订单");
				} else {
					tempRealGood.setTitle("商品或话费充值订单");
				}
				tempRealGood.setThumb(item.getStore().getLogo());//使用店铺图片代替
				tempGood.setGoods(tempRealGood);
				templeGoods.add(tempGood);

				final boolean isOfficialGoods = "1".equals(item.getIs_self_support()) || "1".equals(item.getStoreid());
				holder.order_item_goods_list.setAdapter(new MyOrderGoodAdapter(templeGoods, item.getId(), pageType, isGoodsOrder, isOfficialGoods));
			} else {
				holder.order_item_goods_list.setAdapter(null);
			}
		}
		holder.tv_number_total.setText(String.format("共%s件商品", totalNumber));
		holder.tv_price_total.setText(price);
		// A tap anywhere on the row opens the order detail with the goods flag, order id and page
		// type.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context context = fragment.getActivity();
				Intent intent = new Intent(context, OrderDetailActivity.class);
				intent.putExtra(OrderDetailActivity.ORDER_IS_GOODS, isGoodsOrder);
				intent.putExtra(OrderDetailActivity.ORDER_ID, item.getId());
				intent.putExtra(OrderDetailActivity.PAGE_TYPE, pageType);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
	}

	private void goToExpress(MyOderResponse.MyOderListItem item, ArrayList<MyOderResponse.MyOderGoods> ordergoods) {
		// Without a tracking number only a toast appears. Otherwise ExpressActivity is opened with
		// the tracking number, company and thumbnail.
		String expresssn = item.getExpresssn();

		if (TextUtils.isEmpty(expresssn)) {
			ToastUtils.showToast("暂无物流信息");
		} else {
			Context context = fragment.getActivity();
			Intent intent = new Intent(context, ExpressActivity.class);
			// The thumbnail comes from the first goods item, falling back to its nested goods
			// thumb. With no goods, no thumbnail extra is sent.
			if (ordergoods != null && ordergoods.size() > 0) {
				//订单中是不是含有thumb字段，如果没有，就去商品中取
				String thumb = ordergoods.get(0).getThumb();
				if (TextUtils.isEmpty(thumb)) {
					thumb = ordergoods.get(0).getGoods().getThumb();
				}
				intent.putExtra(ExpressActivity.GET_THUMB, thumb);
			}
			intent.putExtra(ExpressActivity.GET_NUMBER, expresssn);
			String expresscom = item.getExpresscom();
			String express = item.getExpress();
			// The displayed company name prefers expresscom and falls back to express. The company
			// code is always express.
			if (TextUtils.isEmpty(expresscom)) {
				intent.putExtra(ExpressActivity.GET_COMPANY, express);
				intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
			} else {
				intent.putExtra(ExpressActivity.GET_COMPANY, expresscom);
				intent.putExtra(ExpressActivity.GET_COMPANY_CODE, express);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 获取退款完成状态
	 */
	@Size(2)
	private boolean[] obtainRefundFinishState(ArrayList<MyOderResponse.MyOderGoods> ordergoods) {
		// Returns {hasRefund, refundNotFinish}. Both are false for a null or empty list.
		boolean hasRefund = false;//是否包含退款
		boolean refundNotFinish = false;//退款没有完成
		if (ordergoods != null && ordergoods.size() > 0) {
			for (MyOderResponse.MyOderGoods g : ordergoods) {
				String refundstatus = g.getRefundstatus();
				if (!TextUtils.isEmpty(refundstatus)) {
					hasRefund = true;//只要有退款相关操作，说明产生了退款
					// Any other non-empty status, such as "-1" or "-2", marks a refund as present
					// but not as unfinished.
					switch (refundstatus) {
						case "0"://售后处理中\退款处理中
						case "1"://售后处理中\退款处理中
						case "2"://售后处理中\退款处理中
						case "3"://售后处理中\退款处理中
						case "4"://售后处理中\退款处理中
						case "5"://售后处理中\退款处理中
							refundNotFinish = true;
							break;
					}
				}
			}
		}
		return new boolean[]{hasRefund, refundNotFinish};
	}

	/**
	 * 设置催发货状态
	 */
	public static void checkCuiFaHuo(final View parentView, final TextView textView, String createtime, final String orderId) {

		// An empty createtime leaves the button exactly as the caller set it, which for status 1
		// is hidden.
		if (!TextUtils.isEmpty(createtime)) {
			final Activity activity = UIUtils.getActivityFromView(textView);
			// The threshold is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms. The order's age is
			// measured only when the row is bound, so an order crossing two days while on screen
			// shows the button only after rebinding.
			if (System.currentTimeMillis() - DateTimeUtils.parseStamp(createtime) >= 2 * 24 * 60 * 60 * 1000L) {
				// A red background means a reminder is allowed now. Grey means one was sent within
				// the last 12 hours.
				if (isCuifahuoEnable(orderId, activity)) {
					textView.setBackgroundResource(R.drawable.red_small_btn_bg);
				} else {
					textView.setBackgroundResource(R.drawable.gray_small_btn_bg);
				}

				// The parent action row must be made visible here, because bindDataToView hid it
				// for status 1 in the person view.
				parentView.setVisibility(View.VISIBLE);
				textView.setVisibility(View.VISIBLE);
				textView.setText("催发货");
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The limit is checked again at click time, because the background
						// reflects only the state at bind time.
						if (isCuifahuoEnable(orderId, activity)) {
							HashMap<String, String> mMap = new HashMap<>();
							mMap.put("orderid", orderId);
							// On success, the current time is stored under a key built from the
							// order id. This starts the 12-hour wait that isCuifahuoEnable
							// enforces, and the button turns grey at once.
							VolleyUtils.with(activity).postShowLoading("order/list/expediting", mMap, new VolleyUtils.Callback() {
								@Override
								public void onSuccess(JSONObject jsonObject) throws JSONException {
									super.onSuccess(jsonObject);
									ToastUtils.showToastLong("催发货成功！");
									//催发货成功后需要设置至少12个小时才能再次点击催发货
									long currentLong = System.currentTimeMillis();
									PrefUtils.putLong(activity, "cuifahuo_timestamp_" + orderId, currentLong);
									textView.setBackgroundResource(R.drawable.gray_small_btn_bg);
								}
							});
						} else {
							ToastUtils.showToast("亲，操作太频繁了");
						}
					}
				});
			}
		}
	}

	/**
	 * Reads the per-order timestamp with a default of 0, meaning no reminder has been sent yet.
	 */
	private static boolean isCuifahuoEnable(String orderId, Activity activity) {
		//催发货成功后需要设置至少12个小时才能再次点击催发货
		long lastLong = PrefUtils.getLong(activity, "cuifahuo_timestamp_" + orderId, 0);
		// Allowed when no timestamp exists or when more than 43,200,000 ms (12 hours) have passed.
		// Exactly 12 hours is still refused.
		return lastLong == 0 || System.currentTimeMillis() - lastLong > 1000 * 60 * 60 * 12;
	}

	private void confirmOrder(MyOderResponse.MyOderListItem item, int type) {
		String url;
		String msg;
		// Maps the action type to its endpoint and confirmation prompt. Any other type gets an
		// empty url and a generic prompt.
		if (type == OrderDetailActivity.CANCEL_ORDER) {
			url = "order/op/cancel";
			msg = "亲，您确定要取消该订单吗？";
		} else if (type == OrderDetailActivity.COMPLETE_ORDER) {
			url = "order/op/complete";
			msg = "亲，您确定要收货吗？";
		} else if (type == OrderDetailActivity.DELETE_ORDER) {
			url = "order/op/delete";
			msg = "亲，您确定要删除该订单吗？";
		} else {
			url = "";
			msg = "亲，您确定？";
		}
		// A final copy of url lets the anonymous dialog callback capture it.
		final String s = url;

		// Only onYes is overridden, so the request is sent only after the user confirms.
		DialogUtils.showAlert(fragment.getActivity(), msg, new DialogUtils.AlertCallback() {
			@Override
			public void onYes() {
				doOrder(item.getId(), s, type);
			}
		});
	}

	/**
	 * Posts only the order id with a loading indicator. Nothing in this adapter changes its data
	 * on success.
	 */
	private void doOrder(String orderId, String url, final int type) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderid", orderId);

		VolleyUtils.with(fragment.getActivity()).postShowLoading(url, params, new VolleyUtils.Callback() {

			@Override
			public void onSuccess(JSONObject jsonObject) throws JSONException {
				// The two local broadcasts let other receivers refresh the order count and reload
				// the list, which is how the changed order leaves this list.
				LocalBroadcastManager.getInstance(fragment.getActivity())
					.sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
				LocalBroadcastManager.getInstance(fragment.getActivity())
					.sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));

				// The toast text follows the same type mapping as confirmOrder.
				if (type == OrderDetailActivity.CANCEL_ORDER) {
					ToastUtils.showToast("订单已取消");
				} else if (type == OrderDetailActivity.COMPLETE_ORDER) {
					ToastUtils.showToast("订单已完成");
				} else if (type == OrderDetailActivity.DELETE_ORDER) {
					ToastUtils.showToast("订单已删除");
				} else {
					ToastUtils.showToast("完成");
				}
			}

		});

	}


	/**
	 * Looks up every row view once per holder and keeps the three buttons' original backgrounds
	 * for bindDataToView to restore.
	 */
	static class ViewHolder extends RecyclerViewHolder {
		View divider;
		LinearLayout interacting_layout;
		RecyclerView order_item_goods_list;
		TextView tv_shop_name;
		TextView tv_send_state;
		TextView tv_number_total;
		TextView tv_price_total;
		TextView tv_daifu;
		TextView tv_cancel;
		TextView tv_pay;
		Drawable daifuBackground;
		Drawable cancelBackground;
		Drawable payBackground;

		public ViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView, listener);
			divider = itemView.findViewById(R.id.order_list_divider);
			interacting_layout = (LinearLayout) itemView.findViewById(R.id.interacting_layout);
			order_item_goods_list = (RecyclerView) itemView.findViewById(R.id.order_item_goods_list);
			tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
			tv_send_state = (TextView) itemView.findViewById(R.id.tv_send_state);
			tv_number_total = (TextView) itemView.findViewById(R.id.tv_number_total);
			tv_price_total = (TextView) itemView.findViewById(R.id.tv_price_total);
			tv_daifu = (TextView) itemView.findViewById(R.id.tv_daifu);
			tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);
			tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
			// These are captured before any binding, so they hold the backgrounds from the
			// item_myorder layout.
			daifuBackground = tv_daifu.getBackground();
			cancelBackground = tv_cancel.getBackground();
			payBackground = tv_pay.getBackground();

		}
	}
}
