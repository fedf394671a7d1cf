/* Stand-in for the Huawei HMS Scan Kit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan), which no registry serves: only the members this app calls. */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded code: its raw value and the text to show. */
public class HmsScan implements Parcelable {

    private final String originalValue;
    private final String showResult;

    public HmsScan(String originalValue, String showResult) {
        this.originalValue = originalValue;
        this.showResult = showResult;
    }

    protected HmsScan(Parcel in) {
        originalValue = in.readString();
        showResult = in.readString();
    }

    public String getShowResult() {
        return showResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeString(showResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
