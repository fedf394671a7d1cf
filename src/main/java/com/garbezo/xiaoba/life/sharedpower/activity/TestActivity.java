/*
 * Logs 19 items, "1" to "19", and then builds a copy reordered from row order into column order
 * for a grid of three columns, padding short columns with null.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TestActivity {


    private void test(){
        int columnNum = 3;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            list.add(i+1 + "");
        }
        Log.e("lm", "打印原数组");
        for (String s : list) {
            Log.e("lm", s);
        }
        Log.e("lm", "按照固定三行规则重新排列...");

        // The row count rounds up: 19 / 3 = 6 with remainder 1, so length becomes 7.
        int length = list.size() / columnNum;  /// 计算行数
        if (list.size() % columnNum != 0) {
            length += 1;
        }
        List<String>  newList = new ArrayList<>();
        // The three loops each collect one column, taking indexes i*3, i*3+1 and i*3+2. For 19
        // items the second and third columns reach indexes 19 and 20 at i = 6 and add null, so
        // newList holds 21 entries.
        for (int i = 0; i < length; i++) {
            if (i * columnNum >= list.size()) {
                newList.add(null);
            } else {
                newList.add(list.get(i * columnNum));
            }
        }
        for (int i = 0; i < length; i++) {
            if (i * columnNum + 1 >= list.size()) {
                newList.add(null);
            } else {
                newList.add(list.get(i * columnNum + 1));
            }
        }
        for (int i = 0; i < length; i++) {
            if (i * columnNum + 2 >= list.size()) {
                newList.add(null);
            } else {
                newList.add(list.get(i * columnNum + 2));
            }
        }

        Log.e("lm", "打印新数组");
        for (String s : newList) {
        }
    }

}
