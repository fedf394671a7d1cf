/*
 * Binds favourited-hotel records to list rows by overriding the generic base adapter's
 * holder-creation and binding hooks. Each inflated row gets a holder that looks up its child views
 * once. Binding fills the image, name, star rating and address, and shows the divider only on the
 * first row.
 */
package com.garbezo.xiaoba.life.module.hotel.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelCollectionAdapter extends
		RecyclerViewAdapter<HotelCollectionBean, HotelCollectionAdapter.MyViewHolder> {

	public HotelCollectionAdapter(OnItemClickListener itemClickListener) {
		// Starts with an empty mutable list, so the owner can fill it later through the base
		// adapter, for example with setData or addData.
		this(new ArrayList<HotelCollectionBean>(), itemClickListener);
	}

	public HotelCollectionAdapter(List<HotelCollectionBean> data,
			OnItemClickListener itemClickListener) {
		super(data, itemClickListener);
	}

	@Override
	protected MyViewHolder createViewHolder(Context context, ViewGroup parent,
			OnItemClickListener itemClickListener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_hotel_collection, parent, false);
		return new MyViewHolder(view, itemClickListener);
	}

	@Override
	protected void bindDataToView(MyViewHolder holder, HotelCollectionBean item) {
		// Both branches set visibility because holders are recycled; a holder first bound at
		// position 0 would otherwise keep its divider when reused lower down.
		if (holder.getAdapterPosition() == 0) {
			holder.vDivider.setVisibility(View.VISIBLE);
		} else {
			holder.vDivider.setVisibility(View.GONE);
		}
		NetImageUtils.loadHotelImage(item.getImage(), holder.ivLogo);
		holder.tvTitle.setText(item.getHotelname());
		// getCategory returns "0" when the category is empty, so a hotel with no category shows a
		// zero rating.
		holder.tvRating.setRating(StringUtils.strToFloat(item.getCategory()));
		holder.tvAddress.setText(item.getAddress());
	}

	/**
	 * Caches the row's child views when the row is inflated, so binding does no repeated
	 * findViewById lookups.
	 */
	public static class MyViewHolder extends RecyclerViewHolder {
		ImageView ivLogo;
		TextView tvTitle;
		RatingBar tvRating;
		TextView tvAddress;
		View vDivider;

		MyViewHolder(View itemView, OnItemClickListener listener) {
			super(itemView, listener);
			ivLogo = (ImageView) itemView
					.findViewById(R.id.item_hotel_collection_logo);
			tvTitle = (TextView) itemView
					.findViewById(R.id.item_hotel_collection_name);
			tvRating = (RatingBar) itemView
					.findViewById(R.id.item_hotel_collection_rating);
			tvAddress = (TextView) itemView
					.findViewById(R.id.item_hotel_collection_address);
			vDivider = itemView.findViewById(R.id.item_hotel_collection_divider);
		}
	}
}
