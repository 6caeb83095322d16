/*
 * Declares Retrofit endpoints for ABHA enrollment, OTP and password login, profile updates, ABHA
 * number linking and unlinking, profile switching, token refresh, and QR, card and logout
 * requests. All paths are relative, so they are appended to the base path of whichever service
 * creates the interface. Per-call tokens travel in headers named T-token, X-token, R-token or
 * X-TOKEN. Several methods share one path while posting different body types and expecting
 * different response types. Most calls return an Observable of a Retrofit Response, which leaves
 * status checks to the caller.
 */
package com.soldarel.connect.network

import com.soldarel.connect.model.abdm.AadhaarMobileOtp
import com.soldarel.connect.model.abdm.AadhaarMobileOtpVerify
import com.soldarel.connect.model.abdm.AadharAbhaMobileOtpVerifyResponse
import com.soldarel.connect.model.abdm.AadharOtpVerifyRequest
import com.soldarel.connect.model.abdm.AadharOtpVerifyResponse
import com.soldarel.connect.model.abdm.AbdmSwitchProfile
import com.soldarel.connect.model.abdm.AbdmSwitchProfileRequest
import com.soldarel.connect.model.abdm.AbdmToken
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AbdmVerifyUser
import com.soldarel.connect.model.abdm.AbhaAddressEnrol
import com.soldarel.connect.model.abdm.AbhaAddressResponse
import com.soldarel.connect.model.abdm.AbhaAddressSearch
import com.soldarel.connect.model.abdm.AbhaAddressSuggestion
import com.soldarel.connect.model.abdm.AbhaAddressSuggestionResponse
import com.soldarel.connect.model.abdm.AbhaEnrol
import com.soldarel.connect.model.abdm.AbhaEnrolResponse
import com.soldarel.connect.model.abdm.LinkUnlinkAbhaNumberRequest
import com.soldarel.connect.model.abdm.LinkUnlinkAbhaNumberResponse
import com.soldarel.connect.model.abdm.LogoutUser
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.abdm.MobileOtpVerify
import com.soldarel.connect.model.abdm.MobileOtpVerifyResponse
import com.soldarel.connect.model.abdm.PasswordUpdateResponse
import com.soldarel.connect.model.abdm.PasswordVerifyRequest
import com.soldarel.connect.model.abdm.RefreshAbdmToken
import com.soldarel.connect.model.abdm.ResetPassword
import com.soldarel.connect.model.abdm.UpdateMobileEmailOTPResponse
import com.soldarel.connect.model.abdm.VerifyOtpLinkUnlinkAbhaNumberResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AbdmInterface {

    /**
     * Shares its path with postMobileOtpRequest; only the body type differs, AadhaarMobileOtp here
     * against MobileOtp there.
     */
    @POST("enrollment/request/otp")
    fun postAadhaarMobileOtpRequest(@Body aadhaarMobileOtp: AadhaarMobileOtp): Observable<Response<MobileOtpResponse>>

    @POST("enrollment/auth/byAbdm")
    fun postAadharVerifyMobile(@Body aadhaarMobileOtpVerify: AadhaarMobileOtpVerify): Observable<Response<AadharAbhaMobileOtpVerifyResponse>>

    @POST("enrollment/request/otp")
    fun postMobileOtpRequest(@Body mobileOtp: MobileOtp): Observable<Response<MobileOtpResponse>>

    @POST("enrollment/verify")
    fun postMobileOtpVerify(@Body mobileOtpVerify: MobileOtpVerify): Observable<Response<MobileOtpVerifyResponse>>

    @POST("login/request/otp")
    fun postLoginRequestOtp(@Body mobileOtp: MobileOtp): Observable<Response<MobileOtpResponse>>

    /**
     * login/verify is posted with either this OTP body or the password body below, and both are
     * parsed as MobileOtpVerifyResponse.
     */
    @POST("login/verify")
    fun postLoginVerifyOtp(@Body mobileOtpVerify: MobileOtpVerify): Observable<Response<MobileOtpVerifyResponse>>

    @POST("login/verify")
    fun postLoginWithPasswordVerify(@Body passwordVerifyRequest: PasswordVerifyRequest): Observable<Response<MobileOtpVerifyResponse>>

    @POST("login/search")
    fun postLoginSearch(@Body abhaAddressSearch: AbhaAddressSearch): Observable<Response<AbhaAddressResponse>>

    /**
     * The T-token value is nullable, and Retrofit leaves out a header whose value is null, so a
     * null token sends the request without it.
     */
    @POST("login/verify/user")
    fun postLoginVerifyUser(@Header("T-token") tToken: String?, @Body abdmVerifyUser: AbdmVerifyUser): Observable<Response<AbdmToken>>

    /**
     * X-token in this and the following profile calls follows the same rule: a null value means
     * the header is not sent at all.
     */
    @POST("login/profile/request/otp")
    fun postLoginProfileRequestOtp(@Header("X-token") xToken: String?, @Body mobileOtp: MobileOtp): Observable<Response<MobileOtpResponse>>

    /**
     * login/profile/verify is also used by postLinkUnlinkAbhaNumberVerifyOtp and
     * postResetPassword, and each declares its own response type, so Gson maps the same endpoint's
     * JSON into different models.
     */
    @POST("login/profile/verify")
    fun postLoginProfileVerifyOtp(@Header("X-token") xToken: String?, @Body mobileOtpVerify: MobileOtpVerify): Observable<Response<UpdateMobileEmailOTPResponse>>

    @POST("login/profile/link")
    fun postLinkAbhaNumber(
        @Header("X-token") xToken: String?, @Body linkUnlinkAbhaNumberRequest: LinkUnlinkAbhaNumberRequest
    ): Observable<Response<LinkUnlinkAbhaNumberResponse>>

    /**
     * Same request and response types as postLinkAbhaNumber; only the path differs.
     */
    @POST("login/profile/deLink")
    fun postUnlinkAbhaNumber(
        @Header("X-token") xToken: String?, @Body linkUnlinkAbhaNumberRequest: LinkUnlinkAbhaNumberRequest
    ): Observable<Response<LinkUnlinkAbhaNumberResponse>>

    @POST("login/profile/verify")
    fun postLinkUnlinkAbhaNumberVerifyOtp(
        @Header("X-token") xToken: String?, @Body mobileOtpVerify: MobileOtpVerify
    ): Observable<Response<VerifyOtpLinkUnlinkAbhaNumberResponse>>

    /**
     * Sends T-token like postLoginVerifyUser and returns the same AbdmToken type.
     */
    @POST("login/profile/verify/switch-profile/user")
    fun postUserSwitchProfile(
        @Header("T-token") tToken: String?, @Body abdmSwitchProfileRequest: AbdmSwitchProfileRequest
    ): Observable<Response<AbdmToken>>

    @POST("login/profile/updateProfile")
    fun updateUserProfile(
        @Header("X-token") xToken: String?, @Body abdmUserRequest: AbdmUser
    ): Observable<Response<AbdmUser>>

    /**
     * This GET and getUserProfile carry no explicit token header, so any authentication comes from
     * the client's interceptors.
     */
    @GET("login/profile/switch-profile")
    fun getUserSwitchProfile(): Observable<Response<AbdmSwitchProfile>>

    @GET("login/profile")
    fun getUserProfile(): Observable<Response<AbdmUser>>

    /**
     * A raw ResponseBody keeps the image bytes away from Gson; the caller must read or close the
     * body to release the connection.
     */
    @GET("login/profile/qrCode")
    fun getUserProfileQRCode(@Header("X-token") xToken: String?): Observable<Response<ResponseBody>>

    @GET("login/profile/phrCard")
    fun getUserProfileAbhaCard(@Header("X-token") xToken: String?): Observable<Response<ResponseBody>>

    @GET("login/profile/request/logout")
    fun logoutUser(@Header("X-token") xToken: String?): Observable<Response<LogoutUser>>

    /**
     * Sends the R-token to obtain a new token; getRefreshXAuthToken below is the Call form of the
     * same request, for synchronous execution.
     */
    @GET("login/profile/request/token")
    fun fetchRefreshXAuthToken(@Header("R-token") rToken: String?): Observable<Response<RefreshAbdmToken>>

    @GET("login/profile/request/token")
    fun getRefreshXAuthToken(@Header("R-token") rToken: String?): Call<RefreshAbdmToken>

    /**
     * The transaction id goes in a header named Transaction_id, not in the query or the body.
     */
    @GET("enrollment/enrol/suggestion")
    fun getAbhaAddressSuggestion(@Header("Transaction_id") txnId: String): Observable<Response<AbhaAddressSuggestionResponse>>

    @POST("enrollment/enrol/byAadhaar")
    fun postAadharOtpVerify(@Body aadharOtpVerifyRequest: AadharOtpVerifyRequest): Observable<Response<AadharOtpVerifyResponse>>

    @POST("enrollment/enrol/abha-address")
    fun postEnrolAbhaAddress(@Body abhaAddressEnrol: AbhaAddressEnrol): Observable<Response<AbhaEnrolResponse>>

    /**
     * A GET despite the name: abhaAddress is sent as a query value and the response body is parsed
     * by Gson as a bare boolean.
     */
    @GET("enrollment/isExists")
    fun postAbhaAddressIsExit(@Query("abhaAddress") abhaAddress: String): Observable<Response<Boolean>>

    @POST("enrollment/suggestion")
    fun postAbhaAddressSuggestion(@Body abhaAddressSuggestion: AbhaAddressSuggestion): Observable<Response<AbhaAddressSuggestionResponse>>

    @POST("enrollment/enrol")
    fun postAbhaEnrol(@Body abhaEnrol: AbhaEnrol): Observable<Response<AbhaEnrolResponse>>

    /**
     * A third body type posted to login/profile/verify, this time read back as
     * PasswordUpdateResponse.
     */
    @POST("login/profile/verify")
    fun postResetPassword(@Header("X-token") xToken: String?, @Body resetPassword: ResetPassword): Observable<Response<PasswordUpdateResponse>>

    /**
     * HTTP header names are case-insensitive, so X-TOKEN is the same header as X-token in the
     * other calls, and a null token again omits it.
     */
    @GET("profile/account/abha-card")
    fun getUserAbhaCard(@Header("X-TOKEN") token: String?): Observable<Response<ResponseBody>>

}
