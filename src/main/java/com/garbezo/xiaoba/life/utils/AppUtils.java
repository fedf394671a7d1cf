/*
 * Holds the app's version name and code in an eagerly created singleton, read once from
 * PackageManager at construction. It also offers a static check for whether a package is
 * installed.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.common.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    private static final boolean UPDATE_DEBUG = false;

    /**
     * "0.0" and 0 are the defaults, and they are also what remain after a failed lookup.
     */
    private String versionName = "0.0";
    private int versionCode = 0;

    public static AppUtils getInstance() {
        return instance;
    }

    /**
     * Created when the class is first loaded. Its constructor reads MyApplication.getContext(), so
     * the class must first be used after that context is available; otherwise the lookup fails and
     * the defaults stay for the life of the process.
     */
    private static AppUtils instance = new AppUtils();

    private AppUtils(){
        initVersion();
    }

    /**
     * 获取App版本名
     * @return versionName
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取App版本号
     * @return versionCode
     */
    public int getVersionCode(){
        return versionCode;
    }

    private void initVersion() {
        // Field initializers run before the constructor body, so versionName is already "0.0" here
        // and the lookup always runs once.
        if(TextUtils.isEmpty(versionName) || versionName.equals("0.0")) {
            try {
                Context context = MyApplication.getContext();
                PackageManager pManager = context.getPackageManager();
                PackageInfo pkgInfo = pManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                versionName = pkgInfo.versionName;
                versionCode = pkgInfo.versionCode;
            } catch (Exception e) {
                versionName = "0.0";
                versionCode = 0;
            }
        }
    }

    /**
     * Compares the name exactly, case-sensitively, against every installed package's name; a null
     * package list gives false.
     */
    public static boolean isInstallled(String PackageName) {
        Context context = MyApplication.getContext();
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> packageList = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                packageList.add(packageName);
            }
        }
        return packageList.contains(PackageName);
    }
}
