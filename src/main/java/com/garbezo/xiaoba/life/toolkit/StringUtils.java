/*
 * Stateless helpers that check, convert and mask strings for phone numbers, landlines, bank cards,
 * IDs, passwords and amounts, and write results into Android text views. Many checks go through
 * isEmpty, which also treats the literal words "null" and "false" as empty, while other helpers
 * use TextUtils.isEmpty, which does not. Amount text flows from the two-argument formatBalance
 * overloads into the three-argument one, which does the BigDecimal scaling. Masking helpers build
 * on replaceAction and divideBy4Space, and the numeric parsers return 0 instead of throwing.
 */
package com.garbezo.xiaoba.life.toolkit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Paint;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.widget.BadgeView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 判断字段
 */
public class StringUtils {

	/**
	 * 添加中划线
	 * @param mTextView
	 */
	public static void setTextLine(TextView mTextView) {
		// setFlags replaces the whole flag set, so any other paint flags the view had are dropped
		// and only strike-through and anti-alias remain.
		mTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中划线
	}

	/**
	 * 获取手机号运营商
	 * @param phone
	 * @return
	 */
	public static String obtainPhoneCarrier(String phone) {
		// Null or empty input gives "", the same result as a number with no known prefix.
		if(TextUtils.isEmpty(phone)){
			return "";
		}
		// The groups are tried in order and the first matching three-digit prefix wins, e.g.
		// "13912345678" starts with "139" and returns the first group's name. No country code is
		// stripped, so "8613912345678" matches nothing and gives "".
		String[] ChinaMobile = new String[] { "134", "135", "136", "137", "138", "139", "147", "148", "150", "151", "152", "157", "158", "159", "172", "178", "182", "183", "184", "187", "188", "198"};
		String[] ChinaUnicom = new String[] { "130", "131", "132", "145", "146", "155", "156", "175", "166", "176", "185", "186" };
		String[] ChinaTelecom = new String[] { "133", "153", "173", "177", "180", "181", "189", "199" };

		for (int i = 0; i < ChinaMobile.length; i++) {
			if (phone.startsWith(ChinaMobile[i])) {
				return "中国移动";
			}
		}
		for (int i = 0; i < ChinaUnicom.length; i++) {
			if (phone.startsWith(ChinaUnicom[i])) {
				return "中国联通";
			}
		}

		for (int i = 0; i < ChinaTelecom.length; i++) {
			if (phone.startsWith(ChinaTelecom[i])) {
				return "中国电信";
			}
		}
		return "";
	}
	
	
	/**
	 * 验证手机号码,返回null和false都为验证不通过
	 * @param mobilePhoneNum 手机号码
	 * @return 验证通过返回true，否则false
	 */
	public static boolean isMobileNumber(String mobilePhoneNum){
		
		if(TextUtils.isEmpty(mobilePhoneNum)){
			return false;
		}
		boolean flag = false;
		//判断港澳台 86是国家码
		if(mobilePhoneNum.startsWith("852")){
			
			// The 852 and 853 branches check only total length, 3 code digits plus 8, e.g.
			// "85291234567" passes; the characters after the prefix are not checked to be digits.
			if(mobilePhoneNum.length()==11){
				flag = true;
			}
			return flag;
		}
		else if(mobilePhoneNum.startsWith("853")){
			if(mobilePhoneNum.length()==11){
				flag = true;
			}
			return flag;
		}
		else if(mobilePhoneNum.startsWith("886")){
			// The 886 branch needs 12 characters in total, 3 code digits plus 9.
			if(mobilePhoneNum.length()==12){
				flag = true;
			}
			return flag;
		}
		//判断是否为大陆区号
		else if(mobilePhoneNum.startsWith("86")){
		  // After dropping "86", the rest must be exactly 11 digits starting with 1 and then 3 to
		  // 9, e.g. "8613812345678" gives "13812345678", which matches. Spaces are not removed in
		  // this branch.
		  Pattern p = Pattern.compile("[1][3456789]\\d{9}");
		  //去除86前缀检测
		  Matcher m = p.matcher(mobilePhoneNum.substring(2));
		  flag = m.matches();
		  return flag;
		}
		//适用于无区号开头情况 有空格
		else{
		  // Whitespace is removed first, so "138 1234 5678" passes while "1381234567" (10 digits)
		  // fails.
		  Pattern p = Pattern.compile("[1][3456789]\\d{9}");
          //去除所有空格
		  Matcher m = p.matcher(mobilePhoneNum.replaceAll("\\s", ""));
		  flag = m.matches();
		  return flag;
		}
		
	}

	/**
	 * 返回1-大陆手机号 2-港澳台手机号 -1-不是手机号
	 */
	public static int isLandMobileNumber(String mobilePhoneNum) {
		// Same branching as isMobileNumber but returns a code. A number that enters a prefix
		// branch and fails its test falls through to -1 and is never tried against the other
		// branches.
		if (TextUtils.isEmpty(mobilePhoneNum)) {
			return -1;
		}
		if (mobilePhoneNum.startsWith("852")) {
			if (mobilePhoneNum.length() == 11) {
				return 2;
			}
		} else if (mobilePhoneNum.startsWith("853")) {
			if (mobilePhoneNum.length() == 11) {
				return 2;
			}
		} else if (mobilePhoneNum.startsWith("886")) {
			if (mobilePhoneNum.length() == 12) {
				return 2;
			}
		} else if (mobilePhoneNum.startsWith("86")) {
			Pattern p = Pattern.compile("[1][3456789]\\d{9}");
			//去除86前缀检测
			Matcher m = p.matcher(mobilePhoneNum.substring(2));
			if (m.matches()) {
				return 1;
			}
		}
		//适用于无区号开头情况
		else {
			Pattern p = Pattern.compile("[1][3456789]\\d{9}");
			//去除所有空格
			Matcher m = p.matcher(mobilePhoneNum.replaceAll("\\s", ""));
			if (m.matches()) {
				return 1;
			}
		}
		return -1;
	}
	
	
	/**
	 * 验证电话号码
	 * @param telPhoneNum
	 * @return 验证通过返回true，否则false
	 */
	public static boolean isTelNumber(String telPhoneNum){
		if(TextUtils.isEmpty(telPhoneNum)){
			return false;
		}
        // Starts true and is cleared only when the pattern fails.
        boolean flag = true;
        //去除所有空格,-,—
        String check = telPhoneNum.replaceAll("\\s|-|—", "").trim();
        // Hyphens, em dashes and spaces are already stripped, so an area code of 3 to 4 digits is
        // followed directly by a 7 to 8 digit number, e.g. "010-12345678" becomes "01012345678"
        // and matches. An extension can still follow "转" with 1 to 5 digits. The other two
        // alternatives take 10-digit numbers starting with 400 or 800.
        Pattern p = Pattern.compile("(((\\d{3,4}-?)|)\\d{7,8}(|([-转]\\d{1,5})?))|(400[0-9]{7})|(800[0-9]{7})");
        Matcher m = p.matcher(check);
		
		if(!m.matches()){
			flag = false;
		}
		
		return flag;
	}

	/**
	 * 用于匹配银行卡号，每隔4位一个空格
	 * @param editStr
	 * @return
	 */
	public static String divideBy4Space(String editStr) {
		if (TextUtils.isEmpty(editStr)) {
			return "";
		}
		char[] charArray = editStr.toCharArray();
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0, j = charArray.length; i < j; i++) {
			// A space goes before every fourth character except the first, e.g. 13 digits
			// "6222021234567" become "6222 0212 3456 7".
			if ((i % 4 == 0) && i > 0) {
				stringBuilder.append(" ");
			}
			stringBuilder.append(charArray[i]);
		}

		return stringBuilder.toString();
	}

	/**
	 * 判断是否是数字
	 */
	public static boolean isDecimal(String intcode) {
		// Uses this class's isEmpty, so "null" and "false" are rejected along with blank input.
		if (StringUtils.isEmpty(intcode)) {
			return false;
		}

		// Only unsigned plain decimals pass, and a leading zero is allowed only as the whole
		// integer part: "0.5" and "12" pass, "01", "-1" and "1." fail.
		return intcode.matches("^([1-9]\\d*|0)(\\.\\d+)?$");
	}
	
	/**
	 * 分别显示金额的整数部分和小数部分
	 * @param money 
	 * @param formerValue
	 * @param afterValue
	 * @param isAddUnit 是否加上货币符号
	 */
	public static void setDoubleValue(String money,TextView formerValue,TextView afterValue,boolean isAddUnit){
		if(money==null||money.length()==0){
			return;
		}
		// strToTwoPointsDouble always gives at least "0.00", so cutting off the last three
		// characters and keeping the last two is in range. For example, "12.5" becomes "12.50",
		// which shows "12." (or "¥12.") and "50". Non-numeric text throws NumberFormatException
		// from parseDouble.
		String strToTwoPointsDouble = strToTwoPointsDouble(money);
		if(isAddUnit){
			formerValue.setText(String.format("¥%s.", strToTwoPointsDouble.substring(0, strToTwoPointsDouble.length()-3)));	
		}else{
			formerValue.setText(String.format("%s.", strToTwoPointsDouble.substring(0, strToTwoPointsDouble.length()-3)));
		}
		
		afterValue.setText(strToTwoPointsDouble.substring(strToTwoPointsDouble.length()-2));
	}

	/**
	 * 金额格式化
	 * @param balance 金额
	 * @param scale 保留位数
	 * @param roundingMode 取舍方式
	 * @return
	 */
	public static String formatBalance(String balance, int scale, RoundingMode roundingMode){
		// Thousands commas are removed before parsing, e.g. "1,234.567" with scale 2 and HALF_UP
		// gives "1234.57". If parsing or scaling throws, the comma-free input is returned as it
		// is.
		if (!isEmpty(balance)){
			try {
				balance = balance.replace(",", "");
				balance = new BigDecimal(balance).setScale(scale, roundingMode).toString();
			} catch (Throwable e) {

			}
		} else {
			return "";
		}
		return balance;
	}

	/**
	 * Empty input, including "null" and "false", gives "0.00". DecimalFormat rounds HALF_EVEN by
	 * default, and text that is not a number throws from parseDouble.
	 */
	public static String strToTwoPointsDouble(String string) {
		if (isEmpty(string)) {
			return "0.00";
		}
		Double d = Double.parseDouble(string);
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(d);
	}

	/**
	 * 
	 * @param string
	 * @return 0.00,12.21,12
	 */
	public static String strToIntegerOrTwoPointsDouble(String string) {
		if (isEmpty(string)) {
			return "0.00";
		}
		Double d = Double.parseDouble(string);
		DecimalFormat df = null;
		// d % 1 == 0 picks whole numbers, so "12.0" gives "12" and "12.5" gives "12.50". Empty
		// input gives "0.00", not "0".
		if (d % 1 == 0) {
			df = new DecimalFormat("0");
		} else {
			df = new DecimalFormat("0.00");
		}
		return df.format(d);
	}


	public static String strToInteger(String string) {
		if (isEmpty(string)) {
			return "";
		}
		Double d = Double.parseDouble(string);
		// Rounds with DecimalFormat's default HALF_EVEN, so "12.5" gives "12" and "13.5" gives
		// "14".
		DecimalFormat df = new DecimalFormat("0");
		return df.format(d);
	}

	/**
	 * Blank text and the words "null" or "false" in any letter case count as empty, so every
	 * caller that uses this check treats them as missing values.
	 */
	public static boolean isEmpty(String string) {
		if (string == null) {
			return true;
		} else if (string.trim().length() == 0) {
			return true;
		} else if (StringUtils.NULL.equalsIgnoreCase(string)) {
			return true;
		} else if (StringUtils.FALSE.equalsIgnoreCase(string)) {
			return true;
		}
		return false;
	}

	/**
	 * @param pStr  要转换为double的字符串
	 * @return 返回一个double类型的数字，若转换出错则为0.0
	 */
	public static double strToDouble(String pStr){
		// Returns 0.0 for empty text, "null", or text Double.parseDouble rejects. The failure is
		// logged and not rethrown.
		if (!TextUtils.isEmpty(pStr) && !StringUtils.NULL.equalsIgnoreCase(pStr)) {
			try {
				return Double.parseDouble(pStr);
			} catch (NumberFormatException e) {
				MyLogUtils.e("NumberFormatException", e.toString());
			}
		}
		return 0.0;
	}
	
	/**
	 * @param pStr  要转换的字符串
	 * @return 返回一个float类型的数字，若转换出错则为0.0
	 */
	public static float strToFloat(String pStr){
		// Same rule as strToDouble, but returns a float; unparsable text gives 0.0f after logging.
		if(!TextUtils.isEmpty(pStr)&&!StringUtils.NULL.equalsIgnoreCase(pStr)){
			try{
				return Float.parseFloat(pStr);
			}catch (NumberFormatException e){
				MyLogUtils.e("NumberFormatException", e.toString());
			}
		}
		return 0.0f;
	}
	
	public static int strToInt(String s){
		// parseInt does not accept decimals or values outside the int range, so "12.0" and
		// "3000000000" both give 0.
		if(!TextUtils.isEmpty(s)&&!StringUtils.NULL.equalsIgnoreCase(s)){
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException e) {
				MyLogUtils.w(e);
			}
		}
		return 0;
	}

	public static long strToLong(String s){
		// Like strToInt, with the wider long range; a value that fails to parse gives 0.
		if(!TextUtils.isEmpty(s)&&!StringUtils.NULL.equalsIgnoreCase(s)){
			try {
				return Long.parseLong(s);
			} catch (NumberFormatException e) {
				MyLogUtils.w(e);
			}
		}
		return 0;
	}

	public static void setCartNumber(EditText carNumEdit, int toString) {
		// Counts below 1, including 0 and negatives, are shown as 1. The caret is then moved to
		// the end.
		if (toString >= 1) {
			carNumEdit.setText(String.valueOf(toString));
		} else {
			carNumEdit.setText("1");
		}
		setCursorAfter(carNumEdit);
	}
	
	public static void setCursorAfter(EditText et){
		// Puts the caret after the last character so that typing continues after the new text.
		Selection.setSelection(et.getText(), et.length());
	}

	/**
	 * 将集合拼接成字符串
	 */
	public static String implode(List<String> data, String tag) {
		if (data == null || data.size() == 0) {
			return "";
		}

		// A single element is returned without the separator; larger lists go through the array
		// version.
		if (data.size() == 1) {
			return data.get(0);
		}
		
		return implode(data.toArray(new String[data.size()]), tag);
	}

	/**
	 * 将字符串数组拼接成字符串
	 * 
	 * @param data
	 * @param tag
	 * @return
	 */
	public static String implode(String[] data, String tag) {
		// The separator goes between items but not after the last, e.g. {"a","b","c"} with ","
		// gives "a,b,c". A null item is appended as the text "null".
		StringBuilder sb= new StringBuilder();

		String outData;
		int counts = 0;
		for (String item : data) {
			outData = item;
			sb.append(outData);
			if (counts != data.length - 1) {
				sb.append(tag);
			}
			counts += 1;
		}
		return sb.toString();
	}

	/**
	 * Both constants are compared ignoring case by isEmpty and the number parsers.
	 */
	private final static String NULL = "null";
	private final static String FALSE = "false";

	@Deprecated
	public static boolean isNumeric(String s) {
		// Delegates to isNumber, which requires digits only.
		return isNumber(s);
	}


	/**
	 * 判断一个字符串是英文字母
	 * 
	 * @param s
	 * @return
	 */
	public static boolean isLetter(String s) {
		if (TextUtils.isEmpty(s))
			return false;
		// Only the first character is checked, so "a123" passes and "1abc" fails.
		char c = s.charAt(0);
		if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否全为数字
	 * @param s
	 * @return
	 */
	public static boolean isNumber(String s) {
		if (isEmpty(s)) {
			return false;
		}
		// At least one digit and nothing else, so signs, dots and spaces fail.
		return s.matches("\\d+");
	}	 
	
	 /**
     * 判断是否为支付宝帐号(邮箱或手机号码) 思路：先判断是否为手机号码，再判断是否为邮箱。
     * 
     * @param account
     *            待判断的支付宝帐号(邮箱或手机号码)
     */
    public static boolean isAlipayAccount(String account) {
    	if(isEmpty(account)){
    		return false;
    	}
        // The mobile rules are tried first, then the email pattern, so any value that passes
        // either check is accepted.
        return isMobileNumber(account) || isEmail(account);
    }
    
    /**
     * 验证邮箱
     * 
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
    	String regex = "[\\w\\-.]+@[\\w\\-.]+\\.[\\w\\-.]+";
    	return email.matches(regex);
    }
    
    /**
     * 银行卡号判断
     *
     * @param cardNumber
     * @return
     */
    public static boolean isBankCardNumber(String cardNumber) {
    	if(isEmpty(cardNumber)){
    		return false;
    	}
		// 8 to 21 digits with no separators, so the spaced output of divideBy4Space fails.
		return cardNumber.matches("\\d{8,21}");
    }

	
    public static String getPackageName(Context act) {
		PackageManager pm = act.getPackageManager();
		PackageInfo pi = null;
		try {
			// Looks up the context's own package; a lookup failure is printed and "" is returned.
			pi = pm.getPackageInfo(act.getPackageName(), 0);
			return pi.packageName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 如果源字符串为空 则转换为默认给定字符  如果传入参数不为String 也返回默认字段
	 * @param source
	 * @return
	 */
	public static String notNullStr(Object source){
		if (source == null) {
			return "";
		}
		// Only real String objects come back; other types, such as an Integer, give "" instead of
		// their toString value.
		if(source instanceof String){
			return source.toString();
		}else{
			return "";
		}
	}
	
	/**
	 * 获取输入框内容
	 * @param mEdittext 输入框控件
	 * @return
	 */
	public static String getEditTextStr(EditText mEdittext){
		if(mEdittext == null){
			return "";
		}
		// The text is trimmed, so input made only of spaces reads as "".
		return mEdittext.getText().toString().trim();
	}
	
	public static String getTextViewStr(TextView mTextView) {
		if (mTextView == null) {
			return "";
		}
		return mTextView.getText().toString().trim();
	}

	/**
	 * 获取输入框内容
	 * @param mEdittext 输入框控件
	 * @return
	 */
	public static int getEditTextInt(EditText mEdittext){
		if(mEdittext == null){
			return 0;
		}
		// The text is trimmed first; non-integer text gives 0 through strToInt.
		return strToInt(mEdittext.getText().toString().trim());
	}
	
	/**
	 * 设置输入框提示文字
	 * 
	 * @param editText
	 *            输入控件
	 * @param hintStr
	 *            提示文字
	 */
	public static void setEditTextHint(EditText editText, String hintStr) {
		if (editText == null) {
			return;
		}

		// A null or empty hint leaves the field's existing hint unchanged.
		if (hintStr == null || hintStr.length() <= 0) {
			return;
		}

		SpannableString str = new SpannableString(hintStr);
		editText.setHint(str);
	}

	/**
	 * 密码验证
	 * 
	 * @param pass
	 * @return
	 */
	public static boolean isPassword(String pass) {
		if (isEmpty(pass)) {
			return false;
		}
		return pass.matches("[a-zA-Z0-9]{6,32}");
	}

	
	public static void setTextStyle(TextView tv, boolean isbold){
		if (tv == null) {
			return;
		}
		TextPaint tp = tv.getPaint(); 
		// Fake bold is a paint setting, so it changes how the view draws its text rather than the
		// text itself.
		tp.setFakeBoldText(isbold); 
	}
	
	/**
	 * 设置文字 如果文字为空 则设置为空字符串
	 * @param mTextView
	 * @param mText
	 */
	public static void setNotNullText(TextView mTextView, String mText){
		if (mTextView == null) {
			return;
		}
		// A null string is shown as "" so the view never gets null.
		mTextView.setText(notNullStr(mText));
	}
	
	/**
	 * 设置输入框文字
	 * @param mEditTExt
	 * @param mText
	 */
	public static void setInputText(EditText mEditTExt,String mText){
		// A null string leaves the field unchanged; otherwise the caret goes after the new text.
		if(mEditTExt==null||mText == null){
			return;
		}
		mEditTExt.setText(mText);
		setCursorAfter(mEditTExt);
	}
	
	/**
	 * 设置时间
	 * @param br
	 * @param timeStr
	 */
	public static void setYYMMDDTime(TextView br, String timeStr) {
		if (br == null) {
			return;
		}
		if (!TextUtils.isEmpty(timeStr)) {
			// Keeps the first 10 characters, the length of a "yyyy-MM-dd" stamp; shorter text is
			// shown in full and empty text shows a placeholder.
			if (timeStr.length() >= 10) {
				br.setText(timeStr.substring(0, 10));
			} else {
				br.setText(timeStr);
			}
		} else {
			br.setText("未知");
		}
	}
	
	/**
	 * list列表转为String[]
	 * @param mData 数据源
	 * @return 出错或失败则为空数组
	 */
	public static String[] listToArray(List<String> mData){
		if(mData==null||mData.size()<=0){
			// Null or empty gives a fresh zero-length array instead of null.
			return new String[0];
		}
		
		// Elements are copied one by one in list order.
		String[] str = new String[mData.size()];
		
		for (int i = 0; i < mData.size(); i++) {
			str[i] = mData.get(i);
		}
		return str;
	}
	
	/**
	 * list列表转为Integer[]
	 * @param mData 数据源
	 * @return 出错或失败则为空数组
	 */
	public static Integer[] listToIntegerArray(List<Integer> mData){
		if(mData==null||mData.size()<=0){
			return new Integer[0];
		}
		
		// Same copy as listToArray; null elements stay null.
		Integer[] str = new Integer[mData.size()];
		
		for (int i = 0; i < mData.size(); i++) {
			str[i] = mData.get(i);
		}
		return str;
	}
	
	/**
	 * 如果字符为Null 则返回设置字符  不为空则返回自己
	 * @param text
	 * @param isEmptyText
	 * @return 空则为设置字符 不空为自己
	 */
	public static String isEmptyStr(String text,String isEmptyText){
		// Uses TextUtils.isEmpty, so blank spaces or the word "null" are returned as they are,
		// unlike isEmpty in this class.
		if(TextUtils.isEmpty(text)){
			return isEmptyText;
		}else{
			return text;
		}
	}
	
	/**
	 * 检验汉字
	 * @param chinese
	 * @return
	 */
	public static boolean checkChinese(String chinese){
		// Every character must be in the U+4E00 to U+9FA5 range; the empty string fails because of
		// the "+".
		return Pattern.matches("^[\\u4E00-\\u9FA5]+$", chinese);
	}
	
	/** 设置消息数量
	 * @param mContext 上下文
	 * @param targetView 指定显示在哪个view
	 * @param number 消息数量
	 */
	public static void setBadgeNumber(Context mContext,View targetView,int number){
		BadgeView bv = new BadgeView(mContext);
		bv.setTargetView(targetView);
		bv.setBadgeMargin(0, 4, 0, 0);
		bv.setTextSize(9);
		// Counts of 100 or more show "99+"; smaller values, including zero and negatives, are
		// shown as they are.
		if(number < 100)
			bv.setText(String.valueOf(number));
		else
			bv.setText("99+");
	}

	/**
	 * 设置消息数目
	 * @param mtv
	 * @param number
	 */
	public static void setBadgeNumber(TextView mtv, int number){
		// Zero hides the view. Any other value, negatives included, shows it, with 100 or more
		// shown as "99+".
		if(number==0){
			mtv.setVisibility(View.GONE);
		}else{
			mtv.setVisibility(View.VISIBLE);
			if(number < 100)
				mtv.setText(String.valueOf(number));
			else
				mtv.setText("99+");
		}
	}
	
	/** 复制
	 * @param mContext
	 * @param label 标志，如：url等等
	 * @param content 内容
	 */
	public static void copySth(BaseActivity mContext,String label,String content){
		ClipboardManager copy =(ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		// If no clipboard service is returned, nothing is copied and no toast is shown.
		if(copy !=null){
			ClipData clip = ClipData.newPlainText(label,content);
			  copy.setPrimaryClip(clip);
			  mContext.showToast("复制成功");
		}
	}

	/**
	 * double 转化string，保留4位小数
	 * @param d
	 * @return
	 */
	public static String doubleToString(double d) {
		// US symbols fix the decimal point as '.', whatever the device locale; e.g. 2.5 gives
		// "2.5000".
		DecimalFormat df = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
		return df.format(d).replaceAll(",","");
	}

	public static String formatIdCardNumber(String idCardNumber) {
		if (idCardNumber == null || idCardNumber.length() == 0) {
			return "";
		}
		// The lookbehind \d{0} is always satisfied, so each digit followed by four more digits
		// becomes "*", e.g. "12345678" gives "****5678".
		return replaceAction(idCardNumber, "(?<=\\d{0})\\d(?=\\d{4})");
	}

	public static String formatIdCardNumber2(String idCardNumber) {
		if (idCardNumber == null || idCardNumber.length() == 0) {
			return "";
		}
		if (idCardNumber.length() < 8) {
			return "";
		}
		// Keeps the first 4 and last 4 characters and inserts length minus 10 stars, e.g. an
		// 18-character input gives 4 + 8 + 4 = 16 characters.
		String s1 = idCardNumber.substring(0, 4);
		String s2 = idCardNumber.substring(idCardNumber.length() - 4);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < idCardNumber.length() - 10; i++) {
			sb.append("*");
		}
		return  s1 + sb.toString() + s2;
	}

	public static String formatIdCardNumber4(String idCardNumber) {
		if (idCardNumber == null || idCardNumber.length() == 0) {
			return "";
		}
		if (idCardNumber.length() < 8) {
			return "";
		}
		// Same layout as formatIdCardNumber2 but keeps only the first 3 characters, so 18
		// characters give 3 + 8 + 4 = 15.
		String s1 = idCardNumber.substring(0, 3);
		String s2 = idCardNumber.substring(idCardNumber.length() - 4);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < idCardNumber.length() - 10; i++) {
			sb.append("*");
		}
		return  s1 + sb.toString() + s2;
	}

	public static String formatIdCardNumber3(String idCardNumber) {
		if (idCardNumber == null || idCardNumber.length() == 0) {
			return "";
		}
		if (idCardNumber.length() < 4) {
			return "";
		}
		// Length is kept: all but the last 4 characters are starred, e.g. "123456" gives "**3456".
		String  s1 = idCardNumber.substring(idCardNumber.length() - 4);
		StringBuilder  sb = new StringBuilder();
		for (int i = 0; i < idCardNumber.length()-4; i++) {
			sb.append("*");
		}
		return sb.toString() + s1;
	}

	/**
	 * 用户名加密
	 * @param nickName
	 * @return
	 */
	public static String formatName(String nickName) {
		if (nickName == null || nickName.length() == 0) {
			return "";
		}
		if (nickName.length() < 1) {
			return "";
		}
		// Every character except the last becomes "*", e.g. "abc" gives "**c".
		String  s1 = nickName.substring(nickName.length() - 1);
		StringBuilder  sb = new StringBuilder();
		for (int i = 0; i < nickName.length()-1; i++) {
			sb.append("*");
		}
		return sb.toString() + s1;
	}

	private static String replaceAction(String origin, String pattern) {
		// Each match of the pattern becomes a single "*".
		return origin.replaceAll(pattern, "*");
	}

	public static String formatBankCardNumber(String idCardNumber) {
		if (isEmpty(idCardNumber)) {
			return "";
		}
		// Masks, then groups, e.g. 16 digits ending "7890" become "************7890" and then
		// "**** **** **** 7890".
		return divideBy4Space(formatIdCardNumber(idCardNumber));
	}

	public static String formatPhoneNumber(String phoneNumber) {
		if (phoneNumber == null || phoneNumber.length() == 0) {
			return "";
		}

		// Strings of 7 or fewer characters are returned unchanged. Longer ones keep the first 3
		// characters, get length minus 7 stars and keep the last 4, e.g. "13812345678" gives
		// "138****5678". Text containing ".com" keeps its last 5 characters instead.
		if (phoneNumber.length() > 7) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < phoneNumber.length() - 7; i++) {
				builder.append("*");
			}
			if(phoneNumber.contains(".com")){
				phoneNumber = phoneNumber.substring(0, 3) + builder.toString() + phoneNumber.substring(phoneNumber.length() - 5);
			}else{
				phoneNumber = phoneNumber.substring(0, 3) + builder.toString() + phoneNumber.substring(phoneNumber.length() - 4);
			}
		}

		return phoneNumber;
	}

	/**
	 * 将手机号中间字母加***隐藏
	 * @param phoneNumber 13812345678
	 * @return 138*******8
	 */
	public static String formatPhoneNumber1(String phoneNumber) {
		if (phoneNumber == null || phoneNumber.length() == 0) {
			return "";
		}
		if (phoneNumber.length() == 11) {
			// Applies only to exactly 11 digits, e.g. "13812345678" gives "138*******8"; any other
			// length, or text with non-digits, comes back as it is.
			phoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{7}(\\d{1})", "$1*******$2");
		}
		return phoneNumber;
	}
	
	/**
	 * 11位手机号按3-4-4加空格
	 * @param str 
	 * @return
	 */
	public static String formatPhoneNumberSite(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		if (str.length() == 11) {
			// Exactly 11 digits become 3-4-4 groups, e.g. "13812345678" gives "138 1234 5678".
			str = str.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1 $2 $3");
		}
		return str;
	}
	
	/**
	 * 过滤特殊字符
	 * @param str 用户昵称
	 * @return
	 */
	public static String stringFilter(String str) {
		// Removes every character except ASCII letters, CJK ideographs and the two middle-dot
		// marks, including spaces and digits, e.g. "Tom_123 李" gives "Tom李".
		String regEx = "[^a-zA-Z\u4E00-\u9FA5\u2022\u00b7]"; // 只允许字母和汉字,·,•
		Pattern antiPatten = Pattern.compile(regEx);
		Matcher antiMatch = antiPatten.matcher(str);
		String after = antiMatch.replaceAll("").trim();
		return after;
	}

	/**
	 * 过滤特殊字符
	 * @param str 用户姓名
	 * @return
	 */
	public static String stringFilterText(String str) {
		// Keeps only CJK ideographs and the two middle-dot marks, so Latin letters are removed as
		// well.
		String regEx = "[^\u4E00-\u9FA5\u2022\u00b7]";//只允许汉字,·,•
		Pattern antiPatten = Pattern.compile(regEx);
		Matcher antiMatch = antiPatten.matcher(str);
		String after = antiMatch.replaceAll("").trim();
		return after;
	}

    /**
     * 只保留数字和英文字母
     * @param str 需要过滤的字符串
     * @return
     */
	public static String stringFilterNumEnglish(String str) throws PatternSyntaxException {
		// Removes everything except ASCII letters and digits; no spaces are left for trim to
		// remove.
		String regEx = "[^a-zA-Z0-9]";//只允许数字 英文字母
		Pattern antiPatten = Pattern.compile(regEx);
		Matcher antiMatch = antiPatten.matcher(str);
		String after = antiMatch.replaceAll("").trim();
		return after;
	}
    
    
	
	/**
	 * 保留两位小数
	 */
	public static String formatBalanceKeep2(double d) {
		// Goes through the string form of the double and then through formatBalance2.
		return formatBalanceKeep2(String.valueOf(d));
	}

	/**
	 * 保留两位小数
	 */
	public static String formatBalanceKeep2(String value) {
		// Non-numeric text throws from parseDouble; valid text is cut to two decimals by
		// formatBalance2.
		return formatBalance2(Double.parseDouble(value));
	}

	/** 获取保留2位小数的四舍五入值 **/
	public static String roundedKeep2(double value) {
		java.math.BigDecimal bd = new java.math.BigDecimal(value);
		// new BigDecimal(double) rounds the exact binary value with HALF_UP, and the result is
		// then formatted to two places.
		return new DecimalFormat("#0.00").format(bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
	}

	/**
	 * 提供银行卡金额的格式化，有4舍5入
	 * @param balance 金额或银行卡金额
	 * @param keepDigit 保留几位数
	 * @return 格式化后的金额，失败返回原值
	 */
	public static String formatBalance(double balance, int keepDigit) {
		String balanceStr = "" + balance;
		if (TextUtils.isEmpty(balanceStr))
			return "";
		//是否舍入
		boolean needRound = false;
		// Counts the digits after the last dot in the double's string form. More than keepDigit
		// selects HALF_UP; otherwise UNNECESSARY just pads, e.g. 3.14159 with 2 gives "3.14" and
		// 3.1 gives "3.10".
		int dotIndex = balanceStr.lastIndexOf(".");
		//判断小数点后保留的位数
		if (dotIndex != -1 && ((balanceStr.length() - dotIndex - 1) > keepDigit)) {
			needRound = true;
		}
		return StringUtils.formatBalance(balanceStr, keepDigit, needRound ? RoundingMode.HALF_UP : RoundingMode.UNNECESSARY);
	}

	/**
	 * 提供银行卡金额的格式化，有4舍5入
	 * @param balance 金额或银行卡金额
	 * @param keepDigit 保留几位数
	 * @return 格式化后的金额，为空返回“”，失败返回原值
	 */
	public static String formatBalance(String balance, int keepDigit) {
		// Empty input, including "null" and "false", gives "".
		if (isEmpty(balance)){
			return "";
		}
		//是否舍入
		boolean needRound = false;
		int dotIndex = balance.lastIndexOf(".");
		//判断小数点后保留的位数
		if (dotIndex != -1 && ((balance.length() - dotIndex - 1) > keepDigit)) {
			needRound = true;
		}
		return StringUtils.formatBalance(balance, keepDigit, needRound ? RoundingMode.HALF_UP : RoundingMode.UNNECESSARY);
	}

	/**
	 * 按三位小数格式化后截去最后一位，得到两位小数
	 */
	public static String formatBalance2(double d) {
		// Formats to three decimals with HALF_EVEN, then drops the last digit, e.g. 1.239 gives
		// "1.239" then "1.23", but 1.2396 first rounds to "1.240" and gives "1.24".
		DecimalFormat df = new DecimalFormat("######0.000");
		String ss = df.format(d);
		String str = ss.substring(0, ss.length() - 1);
		return str;
	}
	
	/**
	 * 保留两位小数，不舍入
	 * @param balance
	 * @return
	 */
	public static String keepTwoDecimalPlaces(double balance){
		// toPlainString avoids exponent notation, e.g. 1.0E7 becomes "10000000" and then
		// "10000000.00".
		String returnData = new BigDecimal(String.valueOf(balance)).toPlainString();
		//拼接小数点后两位
		if (returnData.contains(".")) {
			//小数点之前
			int index = returnData.indexOf(".");
			//截取小数点后位数
			int indexAfter = returnData.length() - 1 - index;

			// One fraction digit gets a trailing zero; more than two are cut without rounding,
			// e.g. "3.14159" gives "3.14".
			if (indexAfter == 1) {
				returnData += "0";
			}else if (indexAfter != 2){
				returnData = returnData.substring(0, index + 3);
			}

		}else {
			returnData = returnData + ".00";
		}
		return returnData;
	}
	
	 /**
     * 按两位小数格式化后截去最后一位，得到一位小数
     * 
     * @param d
     * @return
     */
    public static String formatBalance1(double d){
       // Formats to two decimals, then drops the last, e.g. 1.96 gives "1.9" but 1.996 rounds to
       // "2.00" first and gives "2.0".
       DecimalFormat df = new DecimalFormat("######0.00");
       String ss = df.format(d);
       String str = ss.substring(0, ss.length() - 1);
       return str;
    }

	/**
	 * 按一位小数格式化后去掉小数部分，得到整数
	 *
	 * @param balance
	 * @return
	 */
    public static String formatInteger(String balance){
		// Rounds to one decimal, then cuts the ".x", e.g. "12.94" gives "12" and "12.96" gives
		// "13".
		DecimalFormat df = new DecimalFormat("######0.0");
		String ss = df.format(Double.parseDouble(balance));
		String str = ss.substring(0, ss.length() - 2);
		return str;
	}

	public static String formatBalance4(double dis){
		// Five decimals with HALF_EVEN, then the last digit is dropped, leaving four.
		DecimalFormat df = new DecimalFormat("######0.00000");
		String ss = df.format(dis);
		String str = ss.substring(0, ss.length() - 1);
		return str;
	}

	/**
	 * 保留两位小数，含".00"时只显示整数
	 *
	 * @param value
	 * @return
	 */
	public static String formatBalanceNone(double value) {
		// Cuts to two decimals like formatBalance2. If that text contains ".00", the value is
		// formatted again as a whole number, e.g. 5.001 gives "5".
		DecimalFormat df = new DecimalFormat("######0.000");
		String ss = df.format(value);
		String str = ss.substring(0, ss.length() - 1);
		if(str.contains(".00")){
			DecimalFormat df1 = new DecimalFormat("######0");
			return df1.format(value);
		}
		return str;
	}

	/**
	 * 转化为万计
	 * @param num 21000
	 * @return 2.1万
	 */
	public static String formatToWan(String num){
		String p="0";
		if(!TextUtils.isEmpty(num)){
			// parseInt throws on decimals or non-digits. From 10000 up, the thousands digit
			// becomes one truncated decimal, e.g. 21000 gives "2.1万" and 25999 gives "2.5万".
			int number=Integer.parseInt(num);
			if(number>=10000){
				int wan=number/10000;
				p=wan+"."+(number-wan*10000)/1000+"万";
			}else{
				p=num;
			}
		}else{
			p="0";
		}
		return p;
	}
	/**
	 * 转化为时间格式
	 * @param t int 8
	 * @return 08
	 */
	public static String formatTime(int t){
		String p="0";
		// Single digits get a leading zero, e.g. 8 gives "08".
		if(t<10){
			return p+t;
		}else{
			return String.valueOf(t);
		}
	}

	/** 获取后四位
	 * @param isEmptyText
	 * @return
	 */
	public static String getEndStr4(String isEmptyText){
		if(TextUtils.isEmpty(isEmptyText)){
			return "0";
		}else{
			// Only strings longer than 4 characters give their last 4; exactly 4 characters, e.g.
			// "1234", give "0".
			if(isEmptyText.length()>4){
				return isEmptyText.substring(isEmptyText.length()-4);
			}else{
				return "0";
			}
		}
	}
	
	/**
	 * 获取销量
	 * @param isEmptyText
	 * @return
	 */
	public static String getSaleVolume(String isEmptyText){
		// Empty input shows "0"; anything else is returned unchanged.
		if(TextUtils.isEmpty(isEmptyText)){
			return "0";
		}else{
			return isEmptyText;
		}
	}
	
	/**
	 * 分别显示积分的整数部分和小数部分,没有货币符号
	 * @param money
	 * @param formerValue
	 * @param afterValue
	 */
	public static void setDoubleValueIntegral(String money,TextView formerValue,TextView afterValue){
		if(money==null||money.length()==0){
			return;
		}
		// Same split as setDoubleValue, with the unit added after the two decimals, e.g. "12.5"
		// shows "12." and "50积分".
		String strToTwoPointsDouble = strToTwoPointsDouble(money);
		formerValue.setText(String.format("%s.", strToTwoPointsDouble.substring(0, strToTwoPointsDouble.length()-3)));
		afterValue.setText(strToTwoPointsDouble.substring(strToTwoPointsDouble.length()-2) + "积分");
	}

	/**
	 * 如果超出给定的数量
	 *
	 * @param content
	 * @param s
	 * @return
	 */
	public static String cutOutString(String content, int s) {
		// Longer text is cut to s characters and gets "...", so the result is s + 3 characters
		// long.
		if (content.length() > s) {
			return content.substring(0, s) + "...";
		} else {
			return content;
		}
	}
	
	/**
	 * 比较两个时间
	 * @param s 开始时间
	 * @param e 结束时间
	 * @param type yyyy-MM-dd HH:mm:ss
	 * @return s是否不晚于e	
	 */
	public static Boolean compareTwoTime(String s,String e,String type){
		// Both strings are parsed with the same pattern; equal times count as in order and give
		// true.
		return MyDateUtils.dateToStamp(s, type)<=MyDateUtils.dateToStamp(e,type);
	}

	/**
	 * 手机号加空格
	 */
	public static String numberAddSpace(String s){
		String p = "";
		if (!TextUtils.isEmpty(s)){
			int digit = s.length();
			// Splits into 3-4-rest groups, e.g. "13812345678" gives "138 1234 5678" and "12345"
			// gives "123 45"; three characters or fewer stay as they are.
			if (digit > 7){
				p = s.substring(0,3) + " " + s.substring(3,7) + " " + s.substring(7);
			}else if (digit>3){
				p = s.substring(0,3) + " " + s.substring(3);
			}else {
				p = s;
			}
		}
		return p;
	}

	/**
	 * 获取金额整数部分
	 */
	public static String getPriceBeforeDot(String moneyMul){
		// p starts as the input plus "." for text without a dot, e.g. "12" gives "12." and "12.50"
		// gives "12."; ".5" gives ".".
		String p = moneyMul + ".";
		if (TextUtils.isEmpty(moneyMul)){
			return "0.";
		}
		if (moneyMul.contains(".")){
			String[] s = moneyMul.split("\\.");
			if (s.length>0){
				p = s[0] + ".";
			}
		}
		return p;
	}

	/**
	 * 获取金额小数部分
	 */
	public static String getPriceAfterDot(String moneyMul) {
		// The fraction is returned as written, not padded, e.g. "12.5" gives "5"; with no dot,
		// "00" is returned.
		String p = "00";
		if (TextUtils.isEmpty(moneyMul)) {
			return "00";
		}
		if (moneyMul.contains(".")) {
			String[] s = moneyMul.split("\\.");
			if (s.length > 1) {
				p = s[1];
			}
		}
		return p;
	}
	
	 /**
     * 判断是不是一个数字
     * 
     * @param str
     * @return
     */
    public static boolean isTotalNumeric(String str) {
        // The empty string passes because the loop never runs; Character.isDigit also accepts
        // non-ASCII digits.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 判断是不是一个英文
     * 
     * @param str
     * @return
     */
    public static boolean isTotalEnglish(String str) {
        
        // Byte count in the default charset equals char count only when every character takes one
        // byte, so under a multibyte charset such as UTF-8 any non-ASCII character fails. Digits
        // and punctuation pass too.
        if(((str.getBytes()).length) == (str.length())){
            return true;
        }
        return false;
        
    }
    
    /**
     * 判断是不是一个数字
     * @param str
     * @return
     */
    public static boolean isNum(String str) {
        // matches() needs the whole string, so "12.5" passes and "12.", "-1" and ".5" fail.
        Pattern pattern = Pattern.compile("^\\d+(\\.\\d+)?");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
