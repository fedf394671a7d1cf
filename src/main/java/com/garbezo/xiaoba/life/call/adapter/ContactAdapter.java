package com.garbezo.xiaoba.life.call.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.call.util.ContactComparator;
import com.garbezo.xiaoba.life.call.util.PingYinUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录列表: contacts sorted A-Z by the pinyin of their names (others under "#"), the first row of
 * each letter showing the letter as its header. The list handed in is sorted in place and each
 * contact gets its pinyin, so the caller's list (used for search) holds them too.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {

    private final Context mContext;
    private final List<CallAddressBookListBean> mData;

    public ContactAdapter(Context context, List<CallAddressBookListBean> data) {
        mContext = context;
        mData = data;
        for (CallAddressBookListBean bean : mData) {
            bean.setPinYin(PingYinUtil.getPingYin(bean.getName()));
        }
        Collections.sort(mData, new ContactComparator());
    }

    /**
     * Index letter of a contact: the upper-case first letter of its pinyin, "#" for anything else.
     */
    private static String getCharacter(CallAddressBookListBean bean) {
        String pinYin = bean.getPinYin();
        if (TextUtils.isEmpty(pinYin)) {
            return "#";
        }
        String character = (pinYin.charAt(0) + "").toUpperCase(Locale.ENGLISH);
        char c = character.charAt(0);
        return c >= 'A' && c <= 'Z' ? character : "#";
    }

    /**
     * Index letter of the row at position, "" when there is no such row.
     */
    public String getCurrentCharacter(int position) {
        if (position < 0 || position >= mData.size()) {
            return "";
        }
        return getCharacter(mData.get(position));
    }

    /**
     * First row of the given letter, -1 when no contact has it.
     */
    public int getScrollPosition(String character) {
        for (int i = 0; i < mData.size(); i++) {
            if (getCharacter(mData.get(i)).equals(character)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.call_item_address_book, parent, false);
        return new ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        final CallAddressBookListBean item = mData.get(position);
        String character = getCharacter(item);
        // The header shows above the first contact of each letter.
        if (position == 0 || !character.equals(getCharacter(mData.get(position - 1)))) {
            holder.header_layout.setVisibility(View.VISIBLE);
            holder.tv_header.setText(character);
        } else {
            holder.header_layout.setVisibility(View.GONE);
        }
        // No divider under the last contact of a letter.
        boolean lastOfGroup = position == mData.size() - 1
                || !character.equals(getCharacter(mData.get(position + 1)));
        holder.cut_line.setVisibility(lastOfGroup ? View.GONE : View.VISIBLE);
        holder.tv_name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putBoolean("isFriend", true);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://call/contact/detail", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        LinearLayout header_layout;
        TextView tv_header;
        TextView tv_name;
        View cut_line;

        ContactHolder(View view) {
            super(view);
            header_layout = view.findViewById(R.id.header_layout);
            tv_header = view.findViewById(R.id.tv_header);
            tv_name = view.findViewById(R.id.tv_name);
            cut_line = view.findViewById(R.id.cut_line);
        }
    }
}
