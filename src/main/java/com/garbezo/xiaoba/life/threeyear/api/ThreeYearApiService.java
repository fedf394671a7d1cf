/*
 * Declares the HTTP endpoints under the member-relation, onorder and onshop paths as Retrofit
 * interface methods that a Retrofit instance turns into requests. Each method returns an RxJava 2
 * Observable<String>, so the raw response body reaches the subscriber as text, and the caller
 * parses it. Most methods are form-encoded POSTs that take all their fields from one
 * String-to-String map. Two are GETs whose map becomes the query string, and one withdrawal call
 * takes named fields. Each BaseApi subclass in this package creates the service from a Retrofit
 * instance and calls exactly one of these methods.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL of the instance
 * that creates this service, and Retrofit requires that base URL to end in a slash. That instance
 * also needs a converter that produces String and an RxJava 2 call adapter. Without them, creating
 * the service or making the first call fails.
 */
public interface ThreeYearApiService {

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw when it builds the
     * request. The same rule holds for every FieldMap and QueryMap method below.
     */
    @FormUrlEncoded
    @POST("member-relation/member/agent/withdrawal/list")
    public Observable<String> agentWithdrawalList(@FieldMap Map<String, String> params);

    /**
     * agent_id, balance and password each go out as one form field. The invoice array expands into
     * one invoice[] pair per element, kept in array order: an array of three strings yields three
     * invoice[] entries. Null elements are skipped.
     */
    @FormUrlEncoded
    @POST("member-relation/member/agent/withdrawal/apply")
    public Observable<String> WithdrawalApi(
            @Field("agent_id") String id,
            @Field("balance") String balance,
            @Field("password") String password,
            @Field("invoice[]") String[] invoice);

    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/list")
    public Observable<String> supplierList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/detail")
    public Observable<String> supplierDetailApi(@FieldMap Map<String, String> params);

    /**
     * This is a GET, so the map is appended to the URL as query parameters instead of being sent
     * as a body.
     */
    @GET("member-relation/member/agent/withdrawal/detail")
    public Observable<String> agentWithdrawalDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/detail")
    public Observable<String> agentHome(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/create")
    public Observable<String> agentCreate(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/resign")
    public Observable<String> agentResignCreate(@FieldMap Map<String, String> params);

    //供应商解约
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/resign")
    public Observable<String> agentResignCreateSupplier(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/contract/detail")
    public Observable<String> agentContractDetail(@FieldMap Map<String, String> params);

    /**
     * This variant posts to the supplier contract-detail path, not to the rebate agent
     * contract/detail path of agentContractDetail.
     */
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/contract-detail")
    public Observable<String> agentContractDetail1(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/create/contract")
    public Observable<String> createContract(@FieldMap Map<String, String> params);

    //添加供应商合同
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/create-contract-again")
    public Observable<String> createSupplierContract(@FieldMap Map<String, String> params);

    //供应商合同信息
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/contract-info")
    public Observable<String> supplierContractInfo(@FieldMap Map<String, String> params);

    //供应商签名
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/autograph")
    public Observable<String> supplierAutograph(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("member-relation/member/rebate/agent/sign/contract")
    public Observable<String> signContract(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("onorder/member/order/refund-of-bills")
    public Observable<String> refundOfBillsApi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("onorder/member/order/refund-detail")
    public Observable<String> refundOfBillsDetailApi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("onorder/member/order/refund-list")
    public Observable<String> refundOfBillsListApi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("onorder/member/order/order-detail")
    public Observable<String> refundOfBillsListDetailApi(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("onorder/member/get/settle/info")
    public Observable<String> settleInfo(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("onorder/member/order/section")
    public Observable<String> refundOrderSection(@FieldMap Map<String, String> params);

    /**
     * 成为供应商 填写资料
     */
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/add/supplier")
    public Observable<String> addSupplier(@FieldMap Map<String, String> params);

    /**
     * 配置接口
     */
    @GET("onshop/index/common/configs/get/typ/direction")
    Observable<String> agentHomeCaiji(@QueryMap Map<String, String> map);


    /**
     * 供应商 发票信息
     */
    @FormUrlEncoded
    @POST("member-relation/member/three/year/supplier/invoice-info")
    Observable<String> invoiceInfo(@FieldMap Map<String, String> map);

}
