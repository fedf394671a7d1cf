/*
 * Looks up installed packages by name and launches another app by its package. When the target is
 * missing, a general app shows a toast and the income tax app opens the tax website in a browser.
 * Each lookup scans the full list from getInstalledPackages.
 */
package com.garbezo.xiaoba.life.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class SystemUtils {

	private static SystemUtils systemUtils;

	/**
	 * Returns the static field when it is non-null, otherwise a new instance. The methods use no
	 * instance fields, so both behave the same.
	 */
	public static SystemUtils getInstance() {
		if (systemUtils != null) {
			return systemUtils;
		}
		return new SystemUtils();
	}

	/**
	 * Linear search over every installed package. A null list or no match gives false, and flag 0
	 * asks for basic package info only.
	 */
	public boolean isInstalled(Context context, String packName) {
		PackageManager pmanager = context.getPackageManager();
		List<PackageInfo> pinfo = pmanager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				if (pinfo.get(i).packageName.equals(packName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same search as isInstalled, but returns the matching PackageInfo, or null when the package
	 * is not found.
	 */
	public PackageInfo getAppInfo(Context context, String packName) {
		PackageManager pmanager = context.getPackageManager();
		List<PackageInfo> pinfo = pmanager.getInstalledPackages(0);
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				if (pinfo.get(i).packageName.equals(packName)) {
					return pinfo.get(i);
				}
			}
		}
		return null;
	}

	public void openOtherApp(Context context, String packname) {
		PackageManager pmanager = context.getPackageManager();
		boolean installed = isInstalled(context, packname);
		if (installed) {
			Intent openApp = pmanager.getLaunchIntentForPackage(packname);
			ActivityUtils.startActivity(openApp);
		} else {
			Toast.makeText(context, "没有安装" + packname, Toast.LENGTH_LONG).show();
		}
	}

	public void openIncomeTaxApp(Context context, String packname) {
		PackageManager pmanager = context.getPackageManager();
		boolean installed = isInstalled(context, packname);
		if (installed) {
			Intent openApp = pmanager.getLaunchIntentForPackage(packname);
			ActivityUtils.startActivity(openApp);
		} else {
			// When the app is not installed, the user is sent to the tax website instead of seeing
			// a toast.
			Uri uri = Uri.parse("https://etax.chinatax.gov.cn/");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			ActivityUtils.startActivity(it);
		}
	}

}
