/*
 * Binds a shopping cart to an expandable list, with each group one shop (ListBean) and each child
 * one goods entry (GoodsBean) of that shop. Recycled rows keep view holders in their tags, and
 * check, delete and quantity actions change the beans in place before reporting through
 * CheckInterface, which getGroupView and getChildView both call, so setCheckInterface must come
 * before any bind. Quantity changes go through changeGoodsNumber, which posts the new count and,
 * on reply, writes the accepted count, or the server's inventory, back to the bean and box before
 * asking the host to refresh. The shared tagMap field remembers the last touched quantity box so a
 * rebind can restore its focus and submit a typed number.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.api.ModifyCartNumberApi;
import com.garbezo.xiaoba.life.shopcart.bean.EditCartNumberBean;
import com.garbezo.xiaoba.life.shopcart.bean.ShopCartListBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Stored as passed, so selection and quantity changes made here land in the host's own beans.
	 */
	private List<ShopCartListBean.DataBean.ListBean> mData;
	private Context mContext;
	private CheckInterface checkInterface;
	private boolean isUpdate;//更新检查标识
	/**
	 * Position map of the last touched quantity box, taken from that box's tag; null until the
	 * first touch, and shared by every child row.
	 */
	private HashMap<String, Integer> tagMap;

	/**
	 * checkInterface stays null here and must be supplied through setCheckInterface before the
	 * list binds rows.
	 */
	public ShopCartAdapter(Context mContext,  List<ShopCartListBean.DataBean.ListBean> mData) {
		this.mContext = mContext;
		this.mData = mData;
	}
	
	@Override
	public int getGroupCount() {
		// A null or empty list gives 0 groups, so nothing else is asked of the adapter in that
		// case.
		if (mData!=null && mData.size()!=0) {
			return mData.size();
		}else {
			return 0;
		}
	}

	/**
	 * While the flag is true, every child bind clamps its shown quantity to at least 1, stores it
	 * in the bean and calls refreshData; the flag is only changed here.
	 */
	public void updateData(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes the group's goods list is non-null.
		return mData.get(groupPosition).getGoods().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Row data is read from mData by position inside the view methods, not through getGroup or
		// getChild.
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition,	boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView==null) {
			holder = new GroupViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcart_item_merchant, null);
			holder.iv_group_check = convertView.findViewById(R.id.iv_group_check);
			holder.tv_merchant_name = convertView.findViewById(R.id.tv_merchant_name);
			convertView.setTag(holder);
		}else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		final ShopCartListBean.DataBean.ListBean  listBean = mData.get(groupPosition);
		if (listBean != null) {
			StringUtils.setNotNullText(holder.tv_merchant_name, listBean.getShop_name());
			// Shop status "0" shows a usable group check only in edit mode; any other status
			// always shows it.
			if ("0".equals(listBean.getShop_status())) {
				if (checkInterface.isEditStatus()) {
					holder.iv_group_check.setVisibility(View.VISIBLE);
					holder.iv_group_check.setEnabled(true);
				}else {
					holder.iv_group_check.setVisibility(View.INVISIBLE);
					holder.iv_group_check.setEnabled(false);
				}
			}else {
				holder.iv_group_check.setVisibility(View.VISIBLE);
				holder.iv_group_check.setEnabled(true);
			}
		}
		
		// "1" means checked; any other value, null included, shows the unchecked icon.
		final String storeCheckedState = listBean.getStoreCheckedState();
		if ("1".equals(storeCheckedState)) {
			holder.iv_group_check.setImageResource(R.mipmap.shopcart_checked_icon);
		}else {
			holder.iv_group_check.setImageResource(R.mipmap.shopcart_unchecked_icon);
		}
		List<ShopCartListBean.DataBean.ListBean.GoodsBean> goodsbean = listBean.getGoods();
		// Runs after the status logic, so an is_failure of "1" on the first goods entry hides the
		// group check even where the status branch showed it; enabled is left as that branch set
		// it.
		if (goodsbean != null && goodsbean.size() > 0) {
			String is_failure = goodsbean.get(0).getIs_failure();
			if (is_failure.equals("1")) {
				holder.iv_group_check.setVisibility(View.INVISIBLE);
			}else {
				holder.iv_group_check.setVisibility(View.VISIBLE);
			}
		}

		holder.iv_group_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The bean is toggled first, then the host gets the new state, e.g. "1" becomes
				// "0" and checkGroup receives "0".
				if ("1".equals(listBean.getStoreCheckedState())) {
					listBean.setStoreCheckedState("0");
					checkInterface.checkGroup(groupPosition, "0");
				}else {
					listBean.setStoreCheckedState("1");
					checkInterface.checkGroup(groupPosition, "1");
				}
			}
		});
		holder.tv_merchant_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyRouterUtils.goToShopHome(mContext, listBean.getShop_id(), listBean.getShop_name(), "");
			}
		});
		return convertView;
	}
	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView==null) {
			holder = new ChildViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcart_item_goods, null);
			holder.mFrameLayout = convertView.findViewById(R.id.mFrameLayout);
			holder.view_divider_line = convertView.findViewById(R.id.view_divider_line);
			holder.iv_goods_check = convertView.findViewById(R.id.iv_goods_check);
			holder.et_goods_number = convertView.findViewById(R.id.et_goods_number);
			holder.tv_goods_price = convertView.findViewById(R.id.tv_goods_price);
			holder.tv_goods_price_after_point = convertView.findViewById(R.id.tv_goods_price_after_point);
			holder.iv_add = convertView.findViewById(R.id.iv_add);
			holder.iv_reduce = convertView.findViewById(R.id.iv_reduce);
			holder.iv_delete = convertView.findViewById(R.id.iv_delete);
			holder.rl_edit = convertView.findViewById(R.id.rl_edit);
			holder.rl_invalid = convertView.findViewById(R.id.rl_invalid);
			holder.tv_spec = convertView.findViewById(R.id.tv_spec);
			holder.iv_goods_image = convertView.findViewById(R.id.iv_goods_image);
			holder.tv_goods_name = convertView.findViewById(R.id.tv_goods_name);
			holder.ll_goods_itemView = convertView.findViewById(R.id.ll_goods_itemView);
			holder.ll_edit_goodsnumber = convertView.findViewById(R.id.ll_edit_goodsnumber);
			holder.tv_jifeng_number = convertView.findViewById(R.id.tv_jifeng_number);
			holder.ll_bonus_jifeng = convertView.findViewById(R.id.ll_bonus_jifeng);

			// Attached once per inflated row, so a touch reads whatever position tag the recycled
			// box holds at that moment.
			holder.et_goods_number.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The touched box's position map is kept adapter-wide, so on the next bind of
					// that row it regains focus and its typed number, if it differs from the
					// stored quantity, is sent to the server (see the check further down).
					tagMap = (HashMap<String, Integer>) v.getTag();
					//触摸数量输入框时不让父布局拦截事件，抬起后恢复
					if (v.getId() ==R.id.et_goods_number) {
						v.getParent().requestDisallowInterceptTouchEvent(true);
						if ((event.getAction()==MotionEvent.ACTION_UP)) {
							v.getParent().requestDisallowInterceptTouchEvent(false);
						}
					}
					// Returning false lets the EditText still handle the touch, so it can take
					// focus and open the keyboard.
					return false;
				}
			});
			convertView.setTag(holder);
		}else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		final ShopCartListBean.DataBean.ListBean.GoodsBean goodsBean = (ShopCartListBean.DataBean.ListBean.GoodsBean) mData.get(groupPosition).getGoods().get(childPosition);
		NetImageUtils.loadRoundImage(holder.iv_goods_image, goodsBean.getSku_img(), 4);
		StringUtils.setNotNullText(holder.tv_goods_name, goodsBean.getGoods_name());
		if (!TextUtils.isEmpty(goodsBean.getSpecification_name())) {
			holder.tv_spec.setText(goodsBean.getSpecification_name());
			holder.tv_spec.setVisibility(View.VISIBLE);
		}else {
			holder.tv_spec.setVisibility(View.GONE);
		}



		// The old tag is read before re-tagging so the check below can tell whether this recycled
		// row was already showing the same position.
		Object oldTag = holder.et_goods_number.getTag();
		holder.et_goods_number.setTag(getChildViewTagVal(groupPosition,childPosition));
		//editview失去焦点时的重新赋值
		if (tagMap!= null && tagMap.size() > 0) {
			if (groupPosition == tagMap.get("groupPosition") && childPosition == tagMap.get("childPosition")) {
				holder.et_goods_number.requestFocus();
				int typedNumber = getEditNumberInt(holder.et_goods_number);
				// HashMap equality compares entries: touching the box for group 1 child 2 sets
				// tagMap to {groupPosition=1, childPosition=2}; if the row rebinds for that
				// position with a typed "5" against a stored quantity of "3", 5 is sent, while a
				// row that last showed another position sends nothing.
				if (tagMap.equals(oldTag) && typedNumber != StringUtils.strToInt(goodsBean.getQuantity())) {
					changeGoodsNumber(goodsBean, String.valueOf(typedNumber),holder.et_goods_number,holder.iv_reduce);
				}
			} else {
				// Only the touched position keeps focus; every other bound box drops it.
				holder.et_goods_number.clearFocus();
			}
		}

		//最后一个商品变换背景色
		if (childPosition == mData.get(groupPosition).getGoods().size()-1) {
			holder.mFrameLayout.setBackgroundResource(R.drawable.shopcart_card_bottom_bg);
			holder.view_divider_line.setVisibility(View.VISIBLE);
		}else {
			holder.mFrameLayout.setBackgroundResource(R.drawable.shopcart_card_middle_bg);
			holder.view_divider_line.setVisibility(View.GONE);
		}
		if ("1".equals(goodsBean.getSelected())) {
			holder.iv_goods_check.setImageResource(R.mipmap.shopcart_checked_icon);
		}else {
			holder.iv_goods_check.setImageResource(R.mipmap.shopcart_unchecked_icon);
		}

		holder.iv_goods_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("1".equals(goodsBean.getSelected())) {
					goodsBean.setSelected("0");
					checkInterface.checkChild(groupPosition, childPosition, "0");
				}else {
					goodsBean.setSelected("1");
					checkInterface.checkChild(groupPosition, childPosition, "1");
				}
			}
		});
		// Overwrites the box with the bean's quantity; this has to follow the focus check above,
		// which reads the typed number before it is replaced.
		int num = StringUtils.strToInt(goodsBean.getQuantity());
		StringUtils.setCartNumber(holder.et_goods_number,num);
		// The sale price is split across the integer-part and decimal-part views.
		StringUtils.setDoubleValue(goodsBean.getSale_price(), holder.tv_goods_price, holder.tv_goods_price_after_point,false);
		final ChildViewHolder finalChildHolder = holder;
		holder.iv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts from the box text rather than the bean, so a typed but unsent number is
				// the base; an empty box reads 0, so + sends 1.
				int num = getEditNumberInt(finalChildHolder.et_goods_number);
				num++;
				changeGoodsNumber(goodsBean, String.valueOf(num),finalChildHolder.et_goods_number,finalChildHolder.iv_reduce);
			}
		});
		holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At 1 or an empty box the request is not sent and a toast appears instead.
				int num = getEditNumberInt(finalChildHolder.et_goods_number);
				if (num > 1) {
					num--;
					changeGoodsNumber(goodsBean, String.valueOf(num),finalChildHolder.et_goods_number,finalChildHolder.iv_reduce);
				}else {
					((BaseActivity) mContext).showToast("商品数量不能小于1");
				}
			}
		});
		
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same id is sent as cart_id when changing quantity.
				checkInterface.deleteItemGoods(goodsBean.getId());
			}
		});
		if (isUpdate) {
			int num1 = getEditNumberInt(holder.et_goods_number);
			// Anything below 2, including an empty box read as 0, is stored and shown as 1.
			if (num1 > 1) {
				goodsBean.setQuantity(String.valueOf(num1));
				StringUtils.setCartNumber(holder.et_goods_number,num1);
			}else {
				goodsBean.setQuantity(String.valueOf(1));
				StringUtils.setCartNumber(holder.et_goods_number,1);
			}
			checkInterface.refreshData();
		}
		// Only is_failure "0" counts as a usable entry; any other value, null included, takes the
		// failed branch.
		final String is_valid = goodsBean.getIs_failure();
		if ("0".equals(is_valid)) {
			holder.rl_edit.setVisibility(View.VISIBLE);
			holder.rl_invalid.setVisibility(View.GONE);
			holder.ll_bonus_jifeng.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(goodsBean.getSpecification_name())) {
				holder.tv_spec.setVisibility(View.VISIBLE);
			}
			holder.iv_goods_check.setVisibility(View.VISIBLE);
			holder.iv_goods_check.setEnabled(true);
			holder.ll_edit_goodsnumber.setVisibility(View.VISIBLE);
		}else {
			holder.rl_edit.setVisibility(View.GONE);
			holder.tv_spec.setVisibility(View.GONE);
			holder.rl_invalid.setVisibility(View.VISIBLE);
			holder.ll_bonus_jifeng.setVisibility(View.GONE);
			holder.ll_edit_goodsnumber.setVisibility(View.GONE);
			// Failed entries keep a checkbox only in edit mode, matching the group rule for shop
			// status "0".
			if (checkInterface.isEditStatus()) {
				holder.iv_goods_check.setVisibility(View.VISIBLE);
				holder.iv_goods_check.setEnabled(true);
			}else {
				holder.iv_goods_check.setVisibility(View.INVISIBLE);
				holder.iv_goods_check.setEnabled(false);
			}
		}

		holder.ll_goods_itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goods detail opens only for usable entries; failed ones show a toast.
				if ("0".equals(is_valid)){
					MyRouterUtils.openGoodsDetail(mContext, "0", goodsBean.getGoods_id());
				}else {
					ToastUtils.showShort("宝贝已失效");
				}
			}
		});

		if (!TextUtils.isEmpty(goodsBean.getSale_price())) {
			// Points are sale price times the shop's member_rebate_rate, e.g. "25.00" × 0.05 gives
			// 1.25, shown as 赠1.25积分; a non-empty price must parse as a double.
			double goods_jifeng = Double.valueOf(goodsBean.getSale_price()) * mData.get(groupPosition).getMember_rebate_rate();
			String goods_floating_jifeng = StringUtils.formatBalanceKeep2(goods_jifeng);
			holder.tv_jifeng_number.setText("赠" + goods_floating_jifeng + "积分");
		}

		return convertView;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not list-selectable; each clickable view handles its own clicks.
		return false;
	}
	
	/**
	 * 请求网络修改购物车中商品的数量
	 * @param goodsBean  要修改数量的商品
	 * @param currentNumber  本次要修改成的数量
	 * @param mEditText  显示数量的输入框
	 * @param iv_reduce  减少数量按钮
	 */
	private void changeGoodsNumber(final ShopCartListBean.DataBean.ListBean.GoodsBean goodsBean, final String currentNumber, final EditText mEditText, final ImageView iv_reduce) {
		Map<String,String> map = new HashMap<>();
		map.put("cart_id",StringUtils.notNullStr(goodsBean.getId()));
		map.put("quantity",StringUtils.notNullStr(currentNumber));
		ModifyCartNumberApi modifyCartNumberApi = new ModifyCartNumberApi(map);
		HttpUtils.doHttp((BaseActivity) mContext, modifyCartNumberApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean result1) {
				// Parsed before the code check because both branches use it: the new cart total on
				// success, the inventory on refusal.
				EditCartNumberBean.DataBean mData = result1.getDataAsBean(EditCartNumberBean.DataBean.class);
				if (result1.getCode()==0) {
					goodsBean.setQuantity(currentNumber);
					StringUtils.setCartNumber(mEditText, StringUtils.strToInt(currentNumber));
					if (mData != null) {
						checkInterface.setTotalPrice(mData.getCart_total());
					}
				}else {
					//请求失败，判断服务器返回的数据是否为空
					if (mData != null) {
						// A refused count is replaced by the server's inventory, e.g. asking for
						// 10 with an inventory of 6 leaves bean and box at 6.
						int inventory = mData.getInventory();
						goodsBean.setQuantity(String.valueOf(inventory));
						StringUtils.setCartNumber(mEditText, inventory);
					}
				}
				// The reduce icon follows the requested number, not an inventory value set just
				// above: light at "1", deep otherwise.
				if (currentNumber.equals("1")) {
					iv_reduce.setImageResource(R.mipmap.shopcart_icon_reduce_light);
				} else {
					iv_reduce.setImageResource(R.mipmap.shopcart_icon_reduce_deep);
				}
				// Runs after both accepted and refused replies; onError only shows the message,
				// leaving bean, box and host untouched.
				checkInterface.refreshData();
			}

			@Override
			public void onError(ApiException ex) {
				((BaseActivity) mContext).showToast(ex.getDisplayMessage());
			}
		});
	}
	

	
	/**
	 * Holds the two group views looked up once per inflated merchant row.
	 */
	private class GroupViewHolder {
		TextView tv_merchant_name;
		ImageView iv_group_check;
	}
	
	/**
	 * Trimmed box text through StringUtils.strToInt; an empty box gives 0, which callers treat as
	 * below the minimum of 1.
	 */
	public int getEditNumberInt(EditText mEditText) {
		String numberTxt = mEditText.getText().toString().trim();
		if (numberTxt.length()>0) {
			return StringUtils.strToInt(numberTxt);
		}else {
			return 0;
		}
	}
	
	/**
	 * Holds the child views looked up once per inflated goods row, so rebinding skips
	 * findViewById.
	 */
	private class ChildViewHolder {
		FrameLayout mFrameLayout;
		View view_divider_line;
		ImageView iv_goods_check;
		EditText et_goods_number;
		TextView tv_goods_price;
		TextView tv_goods_price_after_point;
		ImageView iv_reduce,iv_add,iv_delete;
		RelativeLayout rl_edit,rl_invalid;
		TextView  tv_spec;
		ImageView iv_goods_image;
		TextView tv_goods_name;
		LinearLayout ll_goods_itemView,ll_edit_goodsnumber;
		TextView tv_jifeng_number;
		LinearLayout ll_bonus_jifeng;
	}
	
	/**
	 * A fresh map per bind, so it equals tagMap by value when both hold the same group and child
	 * positions.
	 */
	private HashMap<String,Integer> getChildViewTagVal(int groupPos,int childPos) {
		HashMap<String,Integer> tagMap = new HashMap<String, Integer>();
		tagMap.put("groupPosition", groupPos);
		tagMap.put("childPosition", childPos);
		return tagMap;
	}
	
	/**
	 * 
	 * 接口回调
	 */
	public interface CheckInterface {
		/** 组选框状态改变触发的事件 */
		public void checkGroup(int groupPosition, String isCheckState);

		/** 子选框状态改变时触发的事件 */
		public void checkChild(int groupPosition, int childPosition, String isChildSelected);

		/** 是否处于编辑状态 */
		public boolean isEditStatus();

		/** 用于删除项目的操作 */
		public void deleteItemGoods(String cartId);

		/** 用于更改总价格操作 */
		public void setTotalPrice(String price);

		/** 用于刷新数据 */
		public void refreshData();
	}
	
	/**
	 * Must be set before the list binds rows, since both view methods call the interface.
	 */
	public void setCheckInterface(CheckInterface checkInterface) {
		this.checkInterface = checkInterface;
	}

}
