/*
 * Declares the Retrofit endpoints for the calling feature, and each one returns the raw response
 * body as a String inside an RxJava Observable. The two methods without parameters post no body.
 * The rest are form-encoded and send every entry of the caller's map as a field. Each BaseApi
 * subclass in this package wraps one of these methods.
 */
package com.garbezo.xiaoba.life.call.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds an implementation of this interface on each retrofit.create call that the
 * wrapper classes make.
 */
public interface CallIntegralService {
    //注册用户
    @POST("pushmsg/member/user/register")
    Observable<String> callRegisterUser();

    //获取通讯录地址
    @POST("pushmsg/member/get/mail/list")
    Observable<String> getAddressBook();

    //添加联系人
    @FormUrlEncoded
    @POST("pushmsg/member/add/contact")
    Observable<String> addContactApi(@FieldMap Map<String, String> map);

    //删除联系人
    @FormUrlEncoded
    @POST("pushmsg/member/del/contact")
    Observable<String> deleteContactApi(@FieldMap Map<String, String> map);

    //更新联系人
    @FormUrlEncoded
    @POST("pushmsg/member/update/contact")
    Observable<String> updateContactApi(@FieldMap Map<String, String> map);

    //获取联系人详情
    @FormUrlEncoded
    @POST("pushmsg/member/contact/detail")
    Observable<String> getContactDetailApi(@FieldMap Map<String, String> map);

    //发起电话接口
    @FormUrlEncoded
    @POST("pushmsg/member/make/call")
    Observable<String> makeCallApi(@FieldMap Map<String, String> map);

    //通话记录
    @FormUrlEncoded
    @POST("pushmsg/member/call/record/list")
    Observable<String> callRecordListApi(@FieldMap Map<String, String> map);

    //通话记录详情
    @FormUrlEncoded
    @POST("pushmsg/member/call/record/detail")
    Observable<String> callRecordDetailApi(@FieldMap Map<String, String> map);
}
