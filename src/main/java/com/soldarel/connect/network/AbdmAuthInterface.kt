/*
 * Declares Retrofit endpoints for bearer session tokens, consent requests, linked facilities and
 * government programs, care-context linking, profile sharing, bridge-service details, and state
 * and district lookups. Most calls return an RxJava Observable of a Retrofit Response, so non-2xx
 * statuses arrive as values the caller must check rather than as stream errors. Paths that start
 * with "/" keep only the host of the base URL the service is built with. Relative paths such as
 * "cm/states" are appended to that base path instead. Consent, facility, sharing, linking and
 * bridge calls take X-CM-ID per call, and the token, share and care-context calls also take
 * X-HIU-ID.
 */
package com.soldarel.connect.network

import com.soldarel.connect.model.abdm.AbdmBearerAuthenticationResponse
import com.soldarel.connect.model.abdm.AbdmBearerAuthenticationTokenRequest
import com.soldarel.connect.model.abdm.AbdmConsentApproveRequest
import com.soldarel.connect.model.abdm.AbdmLinkRecordOnDiscoverRequest
import com.soldarel.connect.model.abdm.AbdmLinkRecordOtpRequest
import com.soldarel.connect.model.abdm.AbdmLinkRecordRequest
import com.soldarel.connect.model.abdm.AbdmProviderDetails
import com.soldarel.connect.model.abdm.AbdmUserToken
import com.soldarel.connect.model.abdm.ConsentsRequest
import com.soldarel.connect.model.abdm.ConsentsRequestResponse
import com.soldarel.connect.model.abdm.Districts
import com.soldarel.connect.model.abdm.GovtPrograms
import com.soldarel.connect.model.abdm.LinkedFacilityPatientResponse
import com.soldarel.connect.model.abdm.ProfileShareRequest
import com.soldarel.connect.model.abdm.States
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AbdmAuthInterface {
    /**
     * Rx form of the session request; getRefreshBearerAuthenticationToken below posts the same
     * body to the same path but returns a Call the caller can execute synchronously.
     */
    @POST("gateway/v0.5/sessions")
    fun fetchRefreshBearerAuthenticationToken(
        @Body abdmBearerAuthenticationTokenRequest: AbdmBearerAuthenticationTokenRequest
    ): Observable<Response<AbdmBearerAuthenticationResponse>>

    @POST("gateway/v0.5/sessions")
    fun getRefreshBearerAuthenticationToken(
        @Body abdmBearerAuthenticationTokenRequest: AbdmBearerAuthenticationTokenRequest
    ): Call<AbdmBearerAuthenticationResponse>

    @GET("/api/hiecm/consent/v3/request")
    fun getConsentsRequest(
        @Header("X-CM-ID") cmId: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("status") status: String?
    ): Observable<Response<ConsentsRequestResponse>>

    /**
     * The id is path-encoded by Retrofit, so a slash inside it is escaped rather than adding a
     * path segment.
     */
    @GET("/api/hiecm/consent/v3/request/{id}")
    fun getConsentsRequestDetails(
        @Header("X-CM-ID") cmId: String,
        @Path("id") id: String
    ): Observable<Response<ConsentsRequest>>

    /**
     * With Response<Unit>, success is judged from the status code alone and any response body is
     * discarded.
     */
    @POST("/api/hiecm/consent/v3/request/{consentId}/approve")
    fun postConsentRequestApprove(
        @Header("X-CM-ID") cmId: String,
        @Path("consentId") consentId: String,
        @Body consentApproveRequest: AbdmConsentApproveRequest
    ): Observable<Response<Unit>>

    /**
     * limit=-1 is fixed in the path string, and Retrofit keeps a literal query in the relative
     * URL, so this call always sends it.
     */
    @GET("/api/hiecm/hip/v3/link/patient/links?limit=-1")
    fun getLinkedFacilityLists(
        @Header("X-CM-ID") cmId: String
    ): Observable<Response<LinkedFacilityPatientResponse>>

    @GET("/api/hiecm/gateway/v3/govt-programs")
    fun getLinkedFacilityGovtPrograms(
        @Header("X-CM-ID") cmId: String
    ): Observable<Response<List<GovtPrograms>>>

    /**
     * Same GovtPrograms list type as the call above; name is a non-null String, so it is always
     * sent as a query value.
     */
    @GET("/api/hiecm/gateway/v3/providers")
    fun getSearchLinkedFacilityGovtPrograms(
        @Header("X-CM-ID") cmId: String,
        @Query("name") name: String
    ): Observable<Response<List<GovtPrograms>>>

    /**
     * Relative path with a trailing slash, appended to the base path; the state code fills the
     * {stateCode} segment.
     */
    @GET("cm/{stateCode}/districts/")
    fun getDistrictsByStates(
        @Path("stateCode") stateCode: String
    ): Observable<Response<ArrayList<Districts>>>

    @GET("/api/hiecm/patient-share/v3/profile/getTokenDetails")
    fun getUserTokenNumber(
        @Header("X-CM-ID") cmId: String,
        @Header("X-HIU-ID") hiuId: String
    ): Observable<Response<List<AbdmUserToken>>>

    @POST("/api/hiecm/patient-share/v3/share")
    fun getSharePatientProfile(
        @Header("X-CM-ID") cmId: String,
        @Header("X-HIU-ID") hiuId: String,
        @Body profileShareRequest: ProfileShareRequest
    ): Observable<Response<Unit>>

    /**
     * Discover, init and confirm each post their own request type and return Response<Unit>, so
     * each step's outcome is read from the status only.
     */
    @POST("/api/hiecm/user-initiated-linking/v3/patient/care-context/discover")
    fun postCareContextDiscover(
        @Header("X-CM-ID") cmId: String,
        @Header("X-HIU-ID") hiuId: String,
        @Body abdmLinkRecordRequest: AbdmLinkRecordRequest
    ): Observable<Response<Unit>>

    @POST("/api/hiecm/user-initiated-linking/v3/link/care-context/init")
    fun postCareContextInit(
        @Header("X-CM-ID") cmId: String,
        @Header("X-HIU-ID") hiuId: String,
        @Body abdmLinkRecordOnDiscoverRequest: AbdmLinkRecordOnDiscoverRequest
    ): Observable<Response<Unit>>

    @POST("/api/hiecm/user-initiated-linking/v3/link/care-context/confirm")
    fun postCareContextConfirm(
        @Header("X-CM-ID") cmId: String,
        @Header("X-HIU-ID") hiuId: String,
        @Body abdmLinkRecordOtpRequest: AbdmLinkRecordOtpRequest
    ): Observable<Response<Unit>>

    @GET("/api/hiecm/gateway/v3/bridge-service/serviceId/{serviceId}")
    fun getBridgeServiceDetails(
        @Header("X-CM-ID") cmId: String,
        @Path("serviceId") serviceId: String
    ): Observable<Response<AbdmProviderDetails>>

    /**
     * Takes no headers or parameters and resolves relative to the base path, like
     * getDistrictsByStates.
     */
    @GET("cm/states")
    fun getStates(): Observable<Response<ArrayList<States>>>
}
