/*
 * Keeps a per-day load counter in one text file under external storage: getLoadSeq returns the
 * count stored for today's date, and saveLoadSeq overwrites the file with today's date and a given
 * count, so callers read, pick the next value and write it back. All I/O failures are printed and
 * swallowed.
 */
package com.ads.admob_lib.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoadSeqFile {

    /**
     * Streams are kept in fields, not locals, so each finally block can close whatever the current
     * call opened; calls on one instance share them.
     */
    private FileReader reader;
    private BufferedReader bufferedReader;
    private FileWriter writer;
    private BufferedWriter bufferedWriter;

    /**
     * 读取文件中当日已加载的次数
     * 没有当日记录则返回1
     */
    public int getLoadSeq() {
        // Today's yyyy-MM-dd string in the default time zone is matched against each line's first
        // field, so a record from an earlier day is ignored and the count restarts.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String strNow = df.format(new Date());
        int loadSeq = 1;

        try {
            String sdCardPath = Environment.getExternalStorageDirectory().getPath();
            File file = new File(sdCardPath + "/Android/data/com.snssdk.api/cache/loadSeqTemp.txt");
            String now, line;
            String[] values;
            if (!file.exists()) {
                file.createNewFile();
                return loadSeq;
            }
            reader = new FileReader(file);
            bufferedReader = new BufferedReader(reader);
            // The last line dated today wins; such a line lacking a comma or a numeric count
            // throws, and the value reached so far is returned.
            while ((line = bufferedReader.readLine()) != null) {
                values = line.split(",");
                now = values[0];
                if (now.equals(strNow)) {
                    loadSeq = Integer.parseInt(values[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loadSeq;
    }

    /**
     * 重写文件，保存当前时间和已加载次数
     */
    public void saveLoadSeq(int loadSeq) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String strNow = df.format(new Date());
        // Builds one comma-separated line with no terminator, e.g. today's date then ,4 for
        // loadSeq 4, which is the shape getLoadSeq splits.
        strNow += "," + loadSeq;
        try {
            String sdCardPath = Environment.getExternalStorageDirectory().getPath();
            File path = new File(sdCardPath + "/Android/data/com.snssdk.api/cache/");
            if (!path.exists()) {
                path.mkdir();
            }
            File file = new File(path.getAbsolutePath() + "/loadSeqTemp.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append false truncates the file, so only this record remains.
            writer = new FileWriter(file, false);
            writer.write(strNow);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
