/*
 * Maps any Throwable from a request pipeline to an ApiException carrying one ExceptionCode
 * category and a user-facing message. analysisException checks types in a fixed order, so the
 * first match wins. The original throwable is passed into the ApiException constructor. For HTTP
 * status failures it also copies the raw error body.
 */
package com.garbezo.xiaoba.life.http.exception;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Analysis the exception type .
 *
 */

public class FactoryException {

    private static final String NETWORK_EXCEPTION_MSG = "网络不给力";
    private static final String JSON_EXCEPTION_MSG = "JSON解析失败";
    private static final String HTTP_STATUS_ERROR_MSG = "HTTP响应异常";
    private static final String HTTP_4XX_MSG = "HTTP请求错误";
    private static final String HTTP_5XX_MSG = "内部服务器错误";
    private static final String CONNECT_EXCEPTION_MSG = "连接服务器失败";


    public static ApiException analysisException(Throwable origin) {

        // origin must not be null: toString here would throw NullPointerException.
        LogUtils.w("Will analysis exception: \n" + origin.toString());


        ApiException exception = new ApiException(origin);

        if (origin instanceof HttpException) {  /*对服务请求问题的处理*/
            HttpException httpException = (HttpException) origin;
            int code = httpException.code();
            exception.setCode(ExceptionCode.HTTP_ERROR);

            // Only 400–417 and 500–505 get the specific texts; for example 404 gives "HTTP请求错误:
            // 404", while 418 or 302 fall to the generic status message.
            if (code >= 400 && code <= 417) {
                exception.setDisplayMessage(HTTP_4XX_MSG + ": " + code);
            } else if (code >= 500 && code <= 505) {
                exception.setDisplayMessage(HTTP_5XX_MSG + ": " + code);
            } else {
                exception.setDisplayMessage(HTTP_STATUS_ERROR_MSG + ": " + code);
            }

            // Reading bytes consumes the error body stream, so it can be read only once here; new
            // String decodes with the platform default charset.
            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                try {
                    String errBody = new String(body.bytes());
                    exception.setBadBody(errBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        } else if (origin instanceof HttpTimeException) { /*请求超时*/
            HttpTimeException httpTimeException = (HttpTimeException) origin;
            // A timeout of this kind is classed RUNTIME_ERROR and keeps its own message rather
            // than a fixed text.
            exception.setCode(ExceptionCode.RUNTIME_ERROR);
            exception.setDisplayMessage(httpTimeException.getMessage());

        } else if (origin instanceof ConnectException ||
                origin instanceof SocketTimeoutException) {/*连接服务器失败问题*/

            // Connection refusals and socket timeouts count as HTTP_ERROR, not NETWORK_ERROR,
            // which is given only to UnknownHostException below.
            exception.setCode(ExceptionCode.HTTP_ERROR);
            exception.setDisplayMessage(CONNECT_EXCEPTION_MSG);

        } else if (origin instanceof JSONException ||
                origin instanceof ParseException) {  /*json parse time*/

            exception.setCode(ExceptionCode.JSON_ERROR);
            exception.setDisplayMessage(JSON_EXCEPTION_MSG);

        } else if (origin instanceof UnknownHostException) { /*网络未连接*/

            exception.setCode(ExceptionCode.NETWORK_ERROR);
            exception.setDisplayMessage(NETWORK_EXCEPTION_MSG);

        } else {

            exception.setCode(ExceptionCode.UNKNOWN_ERROR);
            // getMessage can be null, in which case null is passed as the display message.
            exception.setDisplayMessage(origin.getMessage());
        }

        return exception;
    }

}
