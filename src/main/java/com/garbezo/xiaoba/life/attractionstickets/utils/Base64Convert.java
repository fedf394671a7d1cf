/*
 * Reads the file at the given path whole into memory and returns its Base64 text as one line. It
 * returns null when the path is empty or reading fails, and the stream is closed in the finally
 * block either way.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Convert {

    public  static String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(new File(path));
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data,Base64.DEFAULT);
            //把换行替换成空，变成一整行，不是图片排版需要，可以省略，
            result = result.replaceAll("\n","");
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
