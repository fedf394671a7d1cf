/*
 * A vertical, centred strip of letter buttons for jumping through an indexed list.
 * setCharacterList rebuilds one TextView per string and keeps mCharacterList and mTextViewList
 * aligned by index. Tapping a button clears every highlight, highlights the tapped one and reports
 * its string to the CharacterClickListener. setCharacterSelected applies the same highlight from
 * outside, for example to follow the list's scroll position. Both highlighting paths use the white
 * text and the selected drawable, so they look the same.
 */
package com.garbezo.xiaoba.life.call.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.call.R;

import java.util.ArrayList;
import java.util.List;

public class LetterView extends LinearLayout{

    private Context mContext;

    /**
     * Entry i here is the text shown by entry i of mTextViewList; setCharacterSelected depends on
     * that pairing.
     */
    private List<String> mCharacterList = new ArrayList<>();

    private List<TextView> mTextViewList = new ArrayList<>();

    /**
     * Stays null until setCharacterListener is called; taps still move the highlight without a
     * listener.
     */
    private CharacterClickListener mListener;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Both lists and all child views are cleared first, so repeated calls replace the strip rather
     * than append to it. characterList must be non-null because it is copied with addAll. An empty
     * list leaves the strip blank, and duplicate strings each get their own button.
     */
    public void setCharacterList(List<String> characterList){
        removeAllViews();
        mTextViewList.clear();
        mCharacterList.clear();
        mCharacterList.addAll(characterList);
        if (mCharacterList != null && mCharacterList.size() > 0){
            for (int i = 0; i < mCharacterList.size(); i++){
                TextView tv = buildTextLayout(mCharacterList.get(i));
                mTextViewList.add(tv);
                addView(tv);
            }
        }
    }

    /**
     * Builds 27 buttons (A to Z, then #) but does not add them to mTextViewList, so resetTextView
     * and setCharacterSelected never restyle them.
     */
    private void initView(){
        for (char c = 'A'; c <= 'Z'; c++) {
            addView(buildTextLayout(c + "")) ;
        }
        addView(buildTextLayout("#"));
    }

    /**
     * Matches each entry with equals, so characterSelected must be non-null. A value not in the
     * list clears every highlight, and a value listed twice highlights both buttons.
     */
    public void setCharacterSelected(String characterSelected){
        for (int i = 0; i < mCharacterList.size(); i++){
            String cl = mCharacterList.get(i);
            TextView tv = mTextViewList.get(i);
            if (characterSelected.equals(cl)){
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.call_bg_letter_selected);
            } else {
                tv.setTextColor(Color.parseColor("#937CE0"));
                tv.setBackgroundResource(0);
            }
        }
    }

    /**
     * Each button is a 16dp square with a 4dp bottom margin, so it takes 20dp of height; 27
     * buttons need 27 × 20 = 540dp.
     */
    private TextView buildTextLayout(final String character) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ConvertUtils.dp2px(16);
        layoutParams.width = ConvertUtils.dp2px(16);
        layoutParams.bottomMargin = ConvertUtils.dp2px(4);
        final TextView tv = new TextView(mContext);
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER);
        tv.setClickable(true);
        tv.setTextSize(12);
        tv.setText(character);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复字母文本样式
                resetTextView();

                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.call_bg_letter_selected);

                if (mListener != null){
                    mListener.clickCharacter(character);
                }
            }
        });

        return tv;
    }

    private void resetTextView(){
        for (int i = 0; i < mTextViewList.size(); i++){
            TextView tv = mTextViewList.get(i);
            // Restores the unselected look: purple text and, through resource id 0, no background.
            tv.setTextColor(Color.parseColor("#937CE0"));
            tv.setBackgroundResource(0);
        }
    }

    /**
     * Weight 1 with MATCH_PARENT makes the image take the space the buttons leave free; taps
     * report clickArrow instead of a character.
     */
    private ImageView buildImageLayout() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(layoutParams);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.clickArrow();
                }
            }
        });
        return iv;
    }

    public void setCharacterListener(CharacterClickListener listener) {
        mListener = listener;
    }

    /**
     * clickCharacter receives the exact string the tapped button shows.
     */
    public interface CharacterClickListener {
        void clickCharacter(String character);
        void clickArrow();
    }
}
