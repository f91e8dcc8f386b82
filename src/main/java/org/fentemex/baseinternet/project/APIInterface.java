/*
 * Retrofit declarations of the backend calls: an init registration, an access-token fetch, and
 * three form posts to one request path that differ only in the fields they send.
 */
package org.fentemex.baseinternet.project;

import com.arifariyan.baseassets.models.ResultCaptcha;
import com.arifariyan.baseassets.models.ResultInit;
import com.arifariyan.baseassets.models.ResultNopol;
import com.arifariyan.baseassets.models.ResultToken;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

public interface APIInterface {

    /**
     * The caller fills the platform field; InitRequest always sends android.
     */
    @FormUrlEncoded
    @POST("/karokonco/post/init")
    ResultInit postInit(@Field("gcmtoken") String gcmtoken, @Field("package") String packageId, @Field("platform") String platform, @Field("osversion") String osversion, @Field("appversion") String appversion);

    @GET("/getaccesstoken")
    ResultToken getToken();

    @FormUrlEncoded
    @POST("/stnk/api/request")
    ResultNopol inputNopol(@Field("nopol") String nopol);

    /**
     * Same path as inputNopol plus an override field; NopolRequest picks this one when override is
     * non-empty.
     */
    @FormUrlEncoded
    @POST("/stnk/api/request")
    ResultNopol inputNopolOverride(@Field("nopol") String nopol, @Field("override") String override);

    /**
     * Sends the plate value together with the captcha answer and the cookie and form values the
     * caller already holds, all as form fields.
     */
    @FormUrlEncoded
    @POST("/stnk/api/request")
    ResultCaptcha inputCaptcha(@Field("nopol") String nopol, @Field("captcha") String captcha, @Field("cookiesession") String cookiePHP, @Field("cookieyify") String cookieYIFY, @Field("formyify") String formYIFY);
}
