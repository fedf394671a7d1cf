/*
 * Static getters and setters over several private SharedPreferences files (tb_data, tb_sp, Init,
 * QbConfig, TbInit, ccg, cck, ccR and App_Init), each value living under a fixed key or a key
 * built from a cuid. A getter and its setter must name the same file, key and value type, because
 * reading a key through the wrong typed getter throws ClassCastException. Nearly every method
 * returns at once on a null Context: setters do nothing, and getters return the same default used
 * for an absent key. Most setters use commit, which writes synchronously and whose boolean result
 * is ignored; a few use apply, which updates memory at once and writes to disk later.
 */
package com.ads.admob_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class PrefsStore {
    /**
     * The key puts the cuid first and the suffix last, e.g. cuid ab gives ab_BI in tb_data; apply
     * makes the value visible to getBiCount at once, before it reaches disk.
     */
    public static void setBiCount(Context context, int count, String cuid) {
        if (context == null) {
            return;
        }
        SharedPreferences tb = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb.edit();
        edit.putInt(cuid + "_BI", count);
        edit.apply();
    }

    /**
     * Both numbers are packed into one string joined by an underscore, e.g. theDayCount 19000 and
     * count 2 store 19000_2, which readers must split themselves.
     */
    public static void setRewardDayCount(Context context, long theDayCount, int count) {
        if (context == null) {
            return;
        }
        SharedPreferences tb = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb.edit();
        edit.putString("reward_theDayCount", theDayCount + "_" + count);
        edit.commit();
    }

    /**
     * The value is stored verbatim under limitShow_ plus the cuid; a null cuid yields the key
     * limitShow_null through string concatenation.
     */
    public static void setLimitShow(Context context, String cuid, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences tb = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb.edit();
        edit.putString("limitShow_" + cuid, value);
        edit.commit();
    }

    /**
     * Writes the flag to tb_sp, not tb_data, so getInitState must read that same file.
     */
    public static void setInitState(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences tb = context.getSharedPreferences("tb_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb.edit();
        edit.putBoolean("initState", value);
        edit.commit();
    }

    /**
     * 0 stands for both a missing count and a null Context.
     */
    public static int getBiCount(Context context, String cuid) {
        if (context == null) {
            return 0;
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getInt(cuid + "_BI", 0);
    }

    /**
     * Returns the raw packed string from setRewardDayCount, or empty when nothing was saved, so
     * callers should check for empty before splitting on the underscore.
     */
    public static String getRewardDayCount(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getString("reward_theDayCount", "");
    }

    /**
     * Stored in the Init file; getSupportMultiProcess treats an absent value as true, so only an
     * explicit false turns it off.
     */
    public static void setSupportMultiProcess(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putBoolean("supportMultiProcess", value);
        edit.commit();
    }

    /**
     * Shares tb_data with setLimitShow but uses the limit_ prefix, so the two values for one cuid
     * never collide; a null value removes the key under the Editor contract.
     */
    public static void setLimit(Context context, String cuid, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences tb = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb.edit();
        edit.putString("limit_" + cuid, value);
        edit.commit();
    }

    /**
     * Defaults to true both without a Context and before setInitState has ever run.
     */
    public static boolean getInitState(Context context) {
        if (context == null) {
            return true;
        }
        SharedPreferences global = context.getSharedPreferences("tb_sp", Context.MODE_PRIVATE);
        return global.getBoolean("initState", true);
    }

    /**
     * An absent entry or a null Context yields -1_0_0_-1, four underscore-separated fields and the
     * same fallback getLimitShow returns.
     */
    public static String getLimit(Context context, String cuid) {
        if (context == null) {
            return "-1_0_0_-1";
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getString("limit_" + cuid, "-1_0_0_-1");
    }

    /**
     * Reads the limitShow_ key written by setLimitShow; the limit_ entry for the same cuid is
     * separate.
     */
    public static String getLimitShow(Context context, String cuid) {
        if (context == null) {
            return "-1_0_0_-1";
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getString("limitShow_" + cuid, "-1_0_0_-1");
    }

    /**
     * A null Context or malformed JSON throws inside the try, and the empty catch leaves the
     * stored value unchanged.
     */
    public static void setInitData(Context context, String dataMap) {
        try {
            // Parses the JSON text into a Map so the configMap entry can be dropped before
            // re-serialising.
            Map map = JSON.parseObject(dataMap, Map.class);
            SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = global.edit();
            // A null parse result stores an empty string rather than keeping the previous
            // InitData.
            if (map == null) edit.putString("InitData", "");
            else {
                // Removing configMap keeps that entry out of InitData; every other top-level key
                // is written back as JSON.
                map.remove("configMap");
                edit.putString("InitData", JSON.toJSONString(map));
            }
            edit.apply();
        } catch (Exception e) {

        }
    }

    /**
     * Builds a hyphen-prefixed history: starting from empty, appending a then b stores -a and then
     * -a-b; repeated types are appended again, and a null sdkType clears the list.
     */
    public static void appendInitStateMap(Context context, String sdkType) {
        if (context == null) {
            return;
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = global.edit();
        if (sdkType == null) edit.putString("InitStateMap", "");
        else {
            // The existing value is read first and the new type added after a hyphen, so the
            // string keeps the order of the calls.
            edit.putString("InitStateMap", global.getString("InitStateMap", "") + "-" + sdkType);
        }
        edit.commit();
    }

    /**
     * Generic reader for any string key in tb_data, so it also reaches entries such as InitData; a
     * key holding an int, like the cuid_BI counts, makes getString throw ClassCastException.
     */
    public static String getTbData(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getString(key, "");
    }

    /**
     * Returns the JSON written by setInitData without configMap, or empty when absent or when the
     * parse gave null.
     */
    public static String getInitData(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getString("InitData", "");
    }

    /**
     * The string from appendInitStateMap begins with a hyphen when non-empty, so splitting -a-b on
     * hyphens gives an empty first element before a and b.
     */
    public static String getInitStateMap(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences global = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        return global.getString("InitStateMap", "");
    }

    /**
     * Stored in Init; getDirectDownload reads absence as true.
     */
    public static void setDirectDownload(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putBoolean("isDirectDownload", value);
        edit.commit();
    }

    /**
     * A missing Context and a missing value both give true.
     */
    public static boolean getSupportMultiProcess(Context context) {
        if (context == null) {
            return true;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getBoolean("supportMultiProcess", true);
    }

    /**
     * Like getSupportMultiProcess, absence means true, so before any write it behaves as if the
     * flag were set.
     */
    public static boolean getDirectDownload(Context context) {
        if (context == null) {
            return true;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getBoolean("isDirectDownload", true);
    }

    /**
     * Stored in Init under QB_Global; unlike the other Init flags, this one reads back as false
     * when absent.
     */
    public static void setQbGlobal(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putBoolean("QB_Global", value);
        edit.commit();
    }

    public static boolean getQbGlobal(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getBoolean("QB_Global", false);
    }

    /**
     * Lives in its own QbConfig file keyed by priority_ plus the cuid, and uses apply rather than
     * commit.
     */
    public static void setPriority(Context context, String value, String cuid) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("QbConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putString("priority_" + cuid, value);
        edit.apply();
    }

    /**
     * An empty string means no priority was saved for this cuid or no Context was given.
     */
    public static String getPriority(Context context, String cuid) {
        if (context == null) {
            return "";
        }
        SharedPreferences init = context.getSharedPreferences("QbConfig", Context.MODE_PRIVATE);
        return init.getString("priority_" + cuid, "");
    }

    /**
     * An int in TbInit; getIsTest returns 0 when nothing was saved.
     */
    public static void setIsTest(Context context, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("isTest", value);
        edit.commit();
    }

    public static int getIsTest(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        return init.getInt("isTest", 0);
    }

    /**
     * Per-cuid int in Init under ReInit_ plus the cuid; the caller supplies the new count, and
     * nothing is incremented here.
     */
    public static void setReInitCount(Context context, int value, String cuid) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("ReInit_" + cuid, value);
        edit.commit();
    }

    /**
     * Returns 0 for a cuid never written, the same as for a null Context.
     */
    public static int getReInitCount(Context context, String cuid) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getInt("ReInit_" + cuid, 0);
    }

    /**
     * Same pattern as setReInitCount under the Csj_um_ prefix in Init; the value overwrites rather
     * than adds.
     */
    public static void setCsjUmCount(Context context, int value, String cuid) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("Csj_um_" + cuid, value);
        edit.commit();
    }

    public static int getCsjUmCount(Context context, String cuid) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getInt("Csj_um_" + cuid, 0);
    }

    /**
     * RiskLevel and AppRiskLevel are separate int keys in TbInit; setting one leaves the other
     * unchanged.
     */
    public static void setRiskLevel(Context context, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("RiskLevel", value);
        edit.commit();
    }

    /**
     * Both a null Context and an unset key give 0.
     */
    public static int getRiskLevel(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        return init.getInt("RiskLevel", 0);
    }

    public static void setAppRiskLevel(Context context, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("AppRiskLevel", value);
        edit.commit();
    }

    public static int getAppRiskLevel(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        return init.getInt("AppRiskLevel", 0);
    }

    /**
     * Stored as given in TbInit; under the Editor contract a null value removes the key, so
     * getDataUploadUrl then returns empty.
     */
    public static void setDataUploadUrl(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putString("dataUploadUrl", value);
        edit.commit();
    }

    public static String getDataUploadUrl(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        return init.getString("dataUploadUrl", "");
    }

    /**
     * Kept in TbInit beside dataUploadUrl under its own adRequestUrl key; both getters fall back
     * to an empty string.
     */
    public static void setAdRequestUrl(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putString("adRequestUrl", value);
        edit.commit();
    }

    public static String getAdRequestUrl(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences init = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        return init.getString("adRequestUrl", "");
    }

    /**
     * An int flag stored in Init; getToast2log returns 0 when it was never set.
     */
    public static void setToast2log(Context context, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("Toast2log", value);
        edit.commit();
    }

    public static int getToast2log(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getInt("Toast2log", 0);
    }

    /**
     * Overwrites the single cacheExpire int in Init, which is not per cuid, unlike the
     * cacheExpireDT_ values.
     */
    public static void setCacheExpire(Context context, int i) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putInt("cacheExpire", i);
        edit.commit();
    }

    /**
     * Falls back to 15 both with no Context and when nothing was saved.
     */
    public static int getCacheExpire(Context context) {
        if (context == null) {
            return 15;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getInt("cacheExpire", 15);
    }

    /**
     * A long per cuid under cacheExpireDT_ plus the cuid; it must be read with getLong, as
     * getCacheExpireDt does, because getInt on this key would throw ClassCastException.
     */
    public static void setCacheExpireDt(Context context, long i, String cuid) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putLong("cacheExpireDT_" + cuid, i);
        edit.commit();
    }

    public static long getCacheExpireDt(Context context, String cuid) {
        if (context == null) {
            return 0;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getLong("cacheExpireDT_" + cuid, 0);
    }

    /**
     * Stored in Init under AppId and committed synchronously before the method returns.
     */
    public static void setAppId(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putString("AppId", value);
        edit.commit();
    }

    public static String getAppId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getString("AppId", "");
    }

    /**
     * Written to Init under OAID; a null value removes the key, and getOaid then returns empty.
     */
    public static void setOaid(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putString("OAID", value);
        edit.commit();
    }

    public static String getOaid(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences init = context.getSharedPreferences("Init", Context.MODE_PRIVATE);
        return init.getString("OAID", "");
    }

    /**
     * Stored in tb_sp, the same file that holds the initState flag.
     */
    public static void setGdtPackageName(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences init = context.getSharedPreferences("tb_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = init.edit();
        edit.putString("GdtPackageName", value);
        edit.commit();
    }

    /**
     * Falls back to the host app's own package name when nothing was saved, but to an empty string
     * when the Context is null.
     */
    public static String getGdtPackageName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences init = context.getSharedPreferences("tb_sp", Context.MODE_PRIVATE);
        return init.getString("GdtPackageName", context.getPackageName());
    }

    /**
     * Stored in TbInit under Kkk with apply, so getKkk sees it at once while the disk write
     * happens later.
     */
    public static void setKkk(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences tb_sp = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb_sp.edit();
        edit.putString("Kkk", value);
        edit.apply();
    }

    /**
     * Parameters come as value then key, the reverse of the put call; any tb_data key can be
     * overwritten this way, including InitData and the limit_ and limitShow_ entries.
     */
    public static void setTbData(Context context, String value, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences tb_sp = context.getSharedPreferences("tb_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb_sp.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getKkk(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences tb_sp = context.getSharedPreferences("TbInit", Context.MODE_PRIVATE);
        return tb_sp.getString("Kkk", "");
    }

    /**
     * Written to the ccg file, which also holds gInt, gr, gs and gPkg under separate keys.
     */
    public static void setGi(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences tb_sp = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = tb_sp.edit();
        edit.putString("gi", value);
        edit.commit();
    }

    public static String getGi(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences tb_sp = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        return tb_sp.getString("gi", "");
    }

    /**
     * The value is a String despite the name, and getGInt reads it back with getString.
     */
    public static void setGInt(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences ccg = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = ccg.edit();
        edit.putString("gInt", value);
        edit.commit();
    }

    public static String getGInt(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences ccg = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        return ccg.getString("gInt", "");
    }

    /**
     * Another string key in ccg; getGr returns empty when it is unset.
     */
    public static void setGr(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences ccg = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = ccg.edit();
        edit.putString("gr", value);
        edit.commit();
    }

    public static String getGr(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences ccg = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        return ccg.getString("gr", "");
    }
    /**
     * The cck file holds ki, kInt, ks, kr and kPkg, each written by its own setter and read with
     * an empty-string default.
     */
    public static void setCckKi(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("ki", value);
        edit.commit();
    }

    public static String getCckKi(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        return cck.getString("ki", "");
    }
    /**
     * This also stores a String under kInt, so reading it as an int would throw.
     */
    public static void setCckKInt(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("kInt", value);
        edit.commit();
    }

    public static String getCckKInt(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        return cck.getString("kInt", "");
    }
    /**
     * Overwrites ks in cck without affecting the other cck keys.
     */
    public static void setCckKs(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("ks", value);
        edit.commit();
    }

    public static String getCckKs(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        return cck.getString("ks", "");
    }
    /**
     * The kr value is committed to cck and returned by getCckKr.
     */
    public static void setCckKr(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("kr", value);
        edit.commit();
    }

    public static String getCckKr(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        return cck.getString("kr", "");
    }
    public static void setCckKPkg(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("kPkg", value);
        edit.commit();
    }

    public static String getCckKPkg(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("cck", Context.MODE_PRIVATE);
        return cck.getString("kPkg", "");
    }
    /**
     * The local is named cck, but the file is ccg, matching the file getGs reads.
     */
    public static void setGs(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("gs", value);
        edit.commit();
    }

    public static String getGs(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        return cck.getString("gs", "");
    }

    /**
     * Writes gPkg in ccg, where getGPkg reads it; the kPkg value in cck is independent.
     */
    public static void setGPkg(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("gPkg", value);
        edit.commit();
    }

    public static String getGPkg(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("ccg", Context.MODE_PRIVATE);
        return cck.getString("gPkg", "");
    }
    /**
     * The only key in the ccR file is this int; getRr returns 0 when it is unset or the Context is
     * null.
     */
    public static void setRr(Context context, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("ccR", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putInt("rr", value);
        edit.commit();
    }

    public static int getRr(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences cck = context.getSharedPreferences("ccR", Context.MODE_PRIVATE);
        return cck.getInt("rr", 0);
    }
    /**
     * Writes App_OAID to the App_Init file, separate from the OAID key in Init, so the two values
     * never overwrite each other.
     */
    public static void setOaidApp(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences cck = context.getSharedPreferences("App_Init", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = cck.edit();
        edit.putString("App_OAID", value);
        edit.commit();
    }
    /**
     * Empty when unset or without a Context.
     */
    public static String getOaidApp(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences cck = context.getSharedPreferences("App_Init", Context.MODE_PRIVATE);
        return cck.getString("App_OAID", "");
    }

}
