/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps one request (its path,
 * query values and optional JSON body) to a typed response model. Every method returns an RxJava
 * Observable of Response<T>, so an HTTP error status arrives as a Response whose code the caller
 * must check, while network or conversion failures end the stream with an error. Paths with a
 * leading slash resolve from the host root of the base URL; the others resolve relative to the
 * base URL's own path. Several URLs are declared by more than one method with different bodies,
 * defaults or response models, so the method a caller picks decides both what is sent and how the
 * reply is parsed.
 */
package com.soldarel.connect.network

import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.abdm.AbdmLinkRecordPhrOnInitResponse
import com.soldarel.connect.model.abdm.AbdmLinkRecordResponse
import com.soldarel.connect.model.abdm.AbdmMyRecordDataResponse
import com.soldarel.connect.model.abdm.AbdmMyRecordDetailsResponse
import com.soldarel.connect.model.abdm.AbdmPullRecordConsentRequest
import com.soldarel.connect.model.abdm.ConsentRequestInitResponse
import com.soldarel.connect.model.abdm.PhrOnInitCallbackResponse
import com.soldarel.connect.model.appointment.AppointmentPaidRequest
import com.soldarel.connect.model.appointment.AppointmentTimeSlotResponse
import com.soldarel.connect.model.appointment.BuyConsultationResponse
import com.soldarel.connect.model.appointment.CreateAppointmentRequest
import com.soldarel.connect.model.appointment.CreateAppointmentResponse
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.POVResponse
import com.soldarel.connect.model.appointment.ParentBuyConsultationRequest
import com.soldarel.connect.model.appointment.PaymentRequest
import com.soldarel.connect.model.appointment.TeleVideoAppointmentRequest
import com.soldarel.connect.model.appointment.UpdateAppointmentRequest
import com.soldarel.connect.model.appointment.VerifyBuyConsultationResponse
import com.soldarel.connect.model.clinic.ClinicsDepartmentResponse
import com.soldarel.connect.model.clinic.ClinicsServicesResponse
import com.soldarel.connect.model.dashboard.AddPatientRequest
import com.soldarel.connect.model.dashboard.AddPatientResponse
import com.soldarel.connect.model.dashboard.ClinicDoctorResponse
import com.soldarel.connect.model.dashboard.GetChildrenDetailsResponse
import com.soldarel.connect.model.dashboard.PatientQueueResponse
import com.soldarel.connect.model.dashboard.UpdateChildAddressRequest
import com.soldarel.connect.model.dashboard.UpdateChildRequest
import com.soldarel.connect.model.dashboard.UpdateUserProfile
import com.soldarel.connect.model.dashboardNotifications.DashboardNotificationResponse
import com.soldarel.connect.model.doctor.DoctorDetails
import com.soldarel.connect.model.doctor.DoctorTestimonialsResponse
import com.soldarel.connect.model.feature.FeatureResponse
import com.soldarel.connect.model.graph.AddWeightHeightRequest
import com.soldarel.connect.model.graph.GetUploadWeightHeightListResponse
import com.soldarel.connect.model.graph.GrowthChartResponse
import com.soldarel.connect.model.handouts.HandoutListingResponse
import com.soldarel.connect.model.handouts.HandoutSetFavouriteRequest
import com.soldarel.connect.model.handouts.HandoutSetLikeFavouriteResponse
import com.soldarel.connect.model.handouts.HandoutSetLikeRequest
import com.soldarel.connect.model.handouts.HandoutsResponse
import com.soldarel.connect.model.handouts.SearchHandoutsResponse
import com.soldarel.connect.model.lab.AddLabTrend
import com.soldarel.connect.model.lab.AddLabTrendRequest
import com.soldarel.connect.model.lab.AddLabTrendValueRequest
import com.soldarel.connect.model.lab.GetLabTrend
import com.soldarel.connect.model.lab.LabTrend
import com.soldarel.connect.model.lab.LabTrendPatientResponse
import com.soldarel.connect.model.lab.UpdateLabTrendValueRequest
import com.soldarel.connect.model.livehealth.LiveHealthBookTestRequest
import com.soldarel.connect.model.livehealth.LiveHealthBookTestResponse
import com.soldarel.connect.model.livehealth.LiveHealthTestResponse
import com.soldarel.connect.model.login.LoginResponse
import com.soldarel.connect.model.medicalHistory.AddRecordRequest
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryInvoice
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.model.medicine.CreateRazorPayOrder
import com.soldarel.connect.model.medicine.OrderHistoryResponse
import com.soldarel.connect.model.medicine.OrderMedicineRequest
import com.soldarel.connect.model.medicine.OrderMedicineResponse
import com.soldarel.connect.model.medicine.RazorPayOrderResponse
import com.soldarel.connect.model.message.SignInWithPassword
import com.soldarel.connect.model.message.SignInWithPasswordRequest
import com.soldarel.connect.model.milestone.AddUpdateMilestoneRequest
import com.soldarel.connect.model.milestone.AddUpdateMilestoneResponse
import com.soldarel.connect.model.milestone.GetMilestoneListResponse
import com.soldarel.connect.model.partners.CashbackData
import com.soldarel.connect.model.partners.CreditPointData
import com.soldarel.connect.model.partners.InitiateCashback
import com.soldarel.connect.model.partners.InitiateCashbackResponse
import com.soldarel.connect.model.partners.InitiatePoints
import com.soldarel.connect.model.partners.InitiatePointsDetails
import com.soldarel.connect.model.partners.InitiatePointsResponse
import com.soldarel.connect.model.partners.OffersData
import com.soldarel.connect.model.partners.OrdersRequest
import com.soldarel.connect.model.partners.OrdersResponse
import com.soldarel.connect.model.partners.OrdersTransferRequest
import com.soldarel.connect.model.partners.OrdersTransferResponse
import com.soldarel.connect.model.partners.PartnersData
import com.soldarel.connect.model.partners.PartnersRequest
import com.soldarel.connect.model.partners.PointsData
import com.soldarel.connect.model.partners.RedeemCashback
import com.soldarel.connect.model.partners.RedeemCashbackResponse
import com.soldarel.connect.model.partners.RedeemCreditPoint
import com.soldarel.connect.model.partners.UpdateAppointmentCashback
import com.soldarel.connect.model.partners.UpdateAppointmentCashbackResponse
import com.soldarel.connect.model.partners.VerifyInitiatePointsResponse
import com.soldarel.connect.model.patient.CreateInvoiceRequest
import com.soldarel.connect.model.patient.InvoiceUpdateResponse
import com.soldarel.connect.model.patient.ParentDetailsResponse
import com.soldarel.connect.model.patient.UpdateInvoiceRequest
import com.soldarel.connect.model.patient.UpdatePatient
import com.soldarel.connect.model.records.RecordUrl
import com.soldarel.connect.model.records.UploadRecordsRequest
import com.soldarel.connect.model.searchAndAddDoctor.AddDoctorRequest
import com.soldarel.connect.model.searchAndAddDoctor.SearchDoctorResponse
import com.soldarel.connect.model.test.OrderTestRequest
import com.soldarel.connect.model.test.OrderTestResponse
import com.soldarel.connect.model.user.AddressCountriesResponse
import com.soldarel.connect.model.user.AddressStatesResponse
import com.soldarel.connect.model.user.AvailableLanguagesResponse
import com.soldarel.connect.model.user.ChangeMobile
import com.soldarel.connect.model.user.ChangeMobileResponse
import com.soldarel.connect.model.user.CreateAccountEmailRequest
import com.soldarel.connect.model.user.CreateAccountRequest
import com.soldarel.connect.model.user.MergeChild
import com.soldarel.connect.model.user.QRCode
import com.soldarel.connect.model.user.SignInEmailRequest
import com.soldarel.connect.model.user.SignInOtpRequest
import com.soldarel.connect.model.user.SignInOtpResponse
import com.soldarel.connect.model.user.SpeciesResponse
import com.soldarel.connect.model.user.VerifyMobile
import com.soldarel.connect.model.user.VerifyMobileMerge
import com.soldarel.connect.model.user.Versions
import com.soldarel.connect.model.vaccine.VaccineListResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Silences unused-declaration warnings for every member of the interface; it has no effect on how
 * Retrofit builds or sends the requests.
 */
@Suppress("unused")
interface ApiInterface {

    // Version API
    @GET("/home/get_app_version?os=android")
    fun getForceUpdate(
    ): Observable<Response<Versions>>

    /* Start of Pre Login Calls */

    @GET("/countries")
    fun callAllCountriesList(
    ): Observable<Response<AddressCountriesResponse>>

    /**
     * The country code travels as a query value. For example, countryCode "IN" produces
     * ?country=IN, and Retrofit URL-encodes the value because the annotation is not marked
     * encoded.
     */
    @GET(" /states")
    fun callAllStatesFromCountry(
        @Query("country") countryCode: String
    ): Observable<Response<AddressStatesResponse>>

    /**
     * Shares /home/get_constants with callAvailableLanguages. Only the keys value and the response
     * model differ, so the caller must pass keys whose reply matches SpeciesResponse, or the body
     * will not map onto that model.
     */
    @GET("/home/get_constants")
    fun callSpeciesList(
        @Query("keys") languageKeys: String
    ): Observable<Response<SpeciesResponse>>

    /**
     * Same endpoint as callSpeciesList, read into AvailableLanguagesResponse instead. The keys
     * string is the only thing that tells the server which constants to return.
     */
    @GET("/home/get_constants")
    fun callAvailableLanguages(
        @Query("keys") languageKeys: String
    ): Observable<Response<AvailableLanguagesResponse>>

    /**
     * Both the mobile number and the hash key go into the query string of a GET, so they appear in
     * the request URL. The code that completes the sign-in goes separately through callVerifyOtp
     * or postEmailLogin.
     */
    @GET("/sessions/send_otp")
    fun callLogin(
        @Query("mobile") mobileNumber: String,
        @Query("hashkey") hashKey: String
    ): Observable<Response<LoginResponse>>

    /**
     * No leading slash, so this resolves under the base URL's path rather than the host root.
     * postEmailLogin posts to the same URL with a different body class, and both read the reply as
     * SignInOtpResponse.
     */
    @POST("sessions/sign_in")
    fun callVerifyOtp(
        @Body signInOtp: SignInOtpRequest
    ): Observable<Response<SignInOtpResponse>>

    /**
     * Same endpoint and response model as callVerifyOtp. Only the serialized SignInEmailRequest
     * body distinguishes an email sign-in from an OTP sign-in.
     */
    @POST("sessions/sign_in")
    fun postEmailLogin(
        @Body signInOtp: SignInEmailRequest
    ): Observable<Response<SignInOtpResponse>>

    /**
     * callCreateAccountEmail posts to the same URL. The body class decides which registration
     * fields are sent, and the reply is left untyped as CommonResponse<Any>.
     */
    @POST("/non_members_from_mobile")
    fun callCreateAccount(
        @Body createAccountRequest: CreateAccountRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Email variant of callCreateAccount. It uses the same URL and the same untyped reply, so any
     * difference on the server side comes only from the fields in CreateAccountEmailRequest.
     */
    @POST("/non_members_from_mobile")
    fun callCreateAccountEmail(
        @Body createAccountRequest: CreateAccountEmailRequest
    ): Observable<Response<CommonResponse<Any>>>

    /* End of Pre Login Calls */

    /* Start Of Logout Calls */

    @DELETE("sessions/sign_out")
    fun callLogout(
    ): Observable<Response<CommonResponse<Any>>>

    /* End Of Logout Calls */

    /* Start Of Dashboard Calls */

    @GET("/parents/{parent_id}/children/dashboard_details")
    fun callGetChildrenDetails(
        @Path("parent_id") parentId: String
    ): Observable<Response<GetChildrenDetailsResponse>>

    /**
     * Four methods GET this activities URL. This one also sends app_id and paging values. With the
     * Kotlin default, a call with timeline=true and page=2 sends
     * ?timeline=true&app_id=…&page=2&per_page=20; the Boolean is written as "true" or "false".
     */
    @GET("/parents/{parent_id}/activities")
    fun callGetDashboardNotificationList(
        @Path("parent_id") parentId: String,
        @Query("timeline") timeline: Boolean,
        @Query("app_id") app_id: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 20
    ): Observable<Response<DashboardNotificationResponse>>

    /**
     * Same as callGetDashboardNotificationList but without app_id, so the server applies its own
     * default for that filter. perPage still defaults to 20 when the Kotlin caller omits it.
     */
    @GET("/parents/{parent_id}/activities")
    fun callGetDashboardNotificationForSoldarelConnect(
        @Path("parent_id") parentId: String,
        @Query("timeline") timeline: Boolean,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 20
    ): Observable<Response<DashboardNotificationResponse>>

    /**
     * Sends no page or per_page values, so the size of the returned list is whatever the server
     * uses when paging is not requested. The reply is still read as DashboardNotificationResponse.
     */
    @GET("/parents/{parent_id}/activities")
    fun getPatientAppointmentList(
        @Path("parent_id") parentId: String,
        @Query("timeline") timeline: Boolean,
        @Query("app_id") app_id: String
    ): Observable<Response<DashboardNotificationResponse>>

    /**
     * Sends only the timeline flag, with neither app_id nor paging values. Otherwise it matches
     * getPatientAppointmentList.
     */
    @GET("/parents/{parent_id}/activities")
    fun getPatientAppointmentListForSoldarelConnect(
        @Path("parent_id") parentId: String,
        @Query("timeline") timeline: Boolean
    ): Observable<Response<DashboardNotificationResponse>>

    /**
     * Four methods PUT this same child URL: this one, both callUpdatePatientAddress overloads and
     * callUpdatePatient. Because only the body class differs, the fields in UpdateChildRequest
     * alone decide what the server changes.
     */
    @PUT("/parents/{parent_id}/children/{child_id}")
    fun callUpdateChildForFirebase(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String,
        @Body updateChildRequest: UpdateChildRequest
    ): Observable<Response<CommonResponse<Any>>>


    // Delete APIs
    @DELETE("/parents/{parent_id}/activities/{activity_id}")
    fun callDeleteDashboardActivity(
        @Path("parent_id") parent_id: String,
        @Path("activity_id") activity_id: String
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Removes only the child's profile image through its own sub-path. The rest of the child
     * record is updated through the PUT methods on the same child URL.
     */
    @DELETE("/parents/{parent_id}/children/{child_id}/delete_profile_image")
    fun callDeleteChildProfilePic(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String
    ): Observable<Response<CommonResponse<Any>>>

    /* End Of Dashboard Calls */


    /* Start Of Medical Histroy Calls */

    @GET("/parents/{parent_id}/children/{child_id}/records")
    fun callGetMedicalHistoryRecords(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String
    ): Observable<Response<GetMedicalHistoryRecords>>

    /**
     * Lists invoices for one child. Individual invoice files are fetched separately through
     * getInvoiceFileUrl with numeric ids.
     */
    @GET("/parents/{parent_id}/children/{child_id}/invoices")
    fun callGetMedicalHistoryInvoice(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String
    ): Observable<Response<GetMedicalHistoryInvoice>>

    /**
     * Uses child_info/{child_id} directly under the parent, not the children/{child_id} nesting
     * used by the neighbouring calls.
     */
    @GET("/parents/{parent_id}/child_info/{child_id}")
    fun callGetPatientInfo(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String
    ): Observable<Response<GetChildInfoResponse>>

    /**
     * Creates several records in one request through the create_multiple sub-path.
     * callUploadRecords posts a single record to the parent collection URL instead.
     */
    @POST("/parents/{parent_id}/children/{child_id}/records/create_multiple")
    fun callAddRecords(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String,
        @Body addRecordRequest: AddRecordRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * The clinic id goes in the query string while the record data goes in the body. Both must be
     * supplied, because neither parameter is nullable or has a default.
     */
    @POST("/parents/{parent_id}/children/{child_id}/records")
    fun callUploadRecords(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String,
        @Query("clinic_id") clinicId: String,
        @Body request: UploadRecordsRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * The path placeholder is named id but is filled with the child id, under the parent's
     * children collection. The doctor to assign travels in the AddDoctorRequest body.
     */
    @PUT("/parents/{parent_id}/children/{id}/add_doctor")
    fun callAddDoctorApi(
        @Path("parent_id") parent_id: String,
        @Path("id") id: String,
        @Body addDoctor: AddDoctorRequest
    ): Observable<Response<CommonResponse<Any>>>

    @GET("parents/{parentId}/children/{childId}/records/{recordId}/get_file_url")
    fun getRecordFileUrl(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Path(value = "recordId") recordId: Int?
    ): Observable<Response<RecordUrl>>

    /**
     * callVerifyBuyConsultationSlot posts the same CreateAppointmentRequest body type to a
     * separate verify endpoint. This method returns only the untyped CommonResponse<Any>.
     */
    @POST("/appointments")
    fun callCreateAppointment(
        @Body createAppointmentRequest: CreateAppointmentRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * All three ids go in the path, so the call removes one specific record of one child.
     */
    @DELETE("/parents/{parent_id}/children/{child_id}/records/{record_id}")
    fun callDeleteRecords(
        @Path("parent_id") parent_id: String,
        @Path("child_id") child_id: String,
        @Path("record_id") record_id: String
    ): Observable<Response<CommonResponse<Any>>>

    /* End Of Medical Histroy Calls */

    /* Start of search Doctor and Add Doctor Calls*/

    @GET("/users/search")
    fun callSearchDoctor(
        @Query("search_val") searchValue: String,
        @Query("only_approved") onlyApproved: Boolean = true,
        @Query("resource_type") resourceType: String = "Doctor",
        @Query("search_by") searchBy: String = "name"
    ): Observable<Response<List<SearchDoctorResponse>>>

    /**
     * The path is keyed by child and doctor only, with no parent id, unlike most child calls in
     * this interface.
     */
    @DELETE("/children/{child_id}/assigned_doctors/{doctor_id}")
    fun callDeleteUnAssignDoctor(
        @Path("child_id") childId: String,
        @Path("doctor_id") doctorId: String
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Relative path with no leading slash. All five values are required query parameters, and
     * isEdit is sent as the text "true" or "false".
     */
    @GET("appointment_slots")
    fun callGetAppointmentTimeSlots(
        @Query("doctor_id") doctor_id: String,
        @Query("clinic_id") clinic_id: String,
        @Query("appointment_date") appointment_date: String,
        @Query("schedule") schedule: String,
        @Query("is_edit") isEdit: Boolean
    ): Observable<Response<AppointmentTimeSlotResponse>>

    /**
     * updateAppointmentForCashback PUTs to the same /appointments/{id} URL with a different body
     * and response model. The body class decides which appointment fields change.
     */
    @PUT("/appointments/{id}")
    fun callUpdateAppointmentTimeslot(
        @Path("id") appointmentId: String,
        @Body updateAppointmentRequest: UpdateAppointmentRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Because date is marked encoded, Retrofit inserts the value exactly as given. A value
     * containing "&" or a space must already be percent-encoded by the caller, or it would split
     * the query or break the URL.
     */
    @GET("/clinics_for_doctor/{doctor_id}")
    fun callGetClinicList(
        @Path("doctor_id") doctor_id: String,
        @Query(value = "date", encoded = true) date: String

    ): Observable<Response<List<GetClinicListResponse>>>

    /**
     * Only deletes the appointment. refundCancelAppointmentPayment is a separate GET on the same
     * appointment's refund sub-path.
     */
    @DELETE("/appointments/{id}")
    fun callCancelAppointment(
        @Path("id") appointmentId: String,
    ): Observable<Response<CommonResponse<Any>>>

    /* End of the search Doctor and Add Doctor Calls*/


    /*Start of Milestone Calls*/
    @GET("/parents/{parent_id}/children/{child_id}/milestones")
    fun callGetMilestonesList(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String
    ): Observable<Response<GetMilestoneListResponse>>

    /**
     * The milestone id is sent as a query value on this create call, while callEditMilestone
     * carries it in the path. Both calls send the same request and response types.
     */
    @POST("/parents/{parent_id}/children/{child_id}/milestones/milestone_achieved")
    fun callAddMilestone(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String,
        @Body milestoneRequest: AddUpdateMilestoneRequest,
        @Query("milestone_id") milestoneId: String
    ): Observable<Response<AddUpdateMilestoneResponse>>

    /**
     * The milestone id sits in the path here, and the same AddUpdateMilestoneRequest body as
     * callAddMilestone carries the changed data.
     */
    @PUT("/parents/{parent_id}/children/{child_id}/milestones/{milestone_id}/update_child_milestone")
    fun callEditMilestone(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String,
        @Path("milestone_id") milestoneId: String,
        @Body milestoneRequest: AddUpdateMilestoneRequest
    ): Observable<Response<AddUpdateMilestoneResponse>>

    /*End of Milestone Calls*/

    /*Start of Vaccine Calls*/
    @GET("/vaccinations/{child_id}")
    fun callGetVaccineList(
        @Path("child_id") childId: String
    ): Observable<Response<VaccineListResponse>>
    /*End Of Vaccine Calls*/

    /*Start of Growth Chart Calls*/
    @GET("/children/{child_id}/anthropometries")
    fun callGetGrowthChartDetails(
        @Path("child_id") childId: String,
        @Query("for") chartFor: String,
        @Query("chart_type") chartType: String
    ): Observable<Response<GrowthChartResponse>>
    /*End Of Growth Chart Calls*/

    /*Start Of Upload Weight and Height*/

    @GET("/children/{child_id}/anthropometries")
    fun callGetUploadWeightHeightList(
        @Path("child_id") childId: String,
        @Query("for") chartFor: String = "list"
    ): Observable<Response<GetUploadWeightHeightListResponse>>

    /**
     * Creates one measurement. callUpdateUploadWeightHeight reuses the same request class, with
     * the target measurement given by its id.
     */
    @POST("/children/{child_id}/anthropometries")
    fun callAddUploadWeightHeight(
        @Path("child_id") childId: String,
        @Body addUploadWeightHeightRequest: AddWeightHeightRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Reuses AddWeightHeightRequest for edits. The anthropometry id in the path selects the entry
     * that is replaced.
     */
    @PUT("/children/{child_id}/anthropometries/{anthropometry_id}")
    fun callUpdateUploadWeightHeight(
        @Path("child_id") childId: String,
        @Path("anthropometry_id") anthropometryId: String,
        @Body addUploadWeightHeightRequest: AddWeightHeightRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Deletes one measurement by child id and anthropometry id, with no body.
     */
    @DELETE("/children/{child_id}/anthropometries/{anthropometry_id}")
    fun callDeleteUploadWeightHeight(
        @Path("child_id") childId: String,
        @Path("anthropometry_id") anthropometryId: String
    ): Observable<Response<CommonResponse<Any>>>

    /*End Of Upload Weight and Height*/

    /*Start Of Handouts and Testimonials*/

    @GET("/parents/{parent_id}/children/{child_id}/handouts")
    fun callGetHandoutListAPI(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String
    ): Observable<Response<HandoutListingResponse>>

    /**
     * Detaches one handout from the child, addressed by parent, child and handout id.
     */
    @DELETE("/parents/{parent_id}/children/{child_id}/handouts/{handout_id}")
    fun callDeleteHandout(
        @Path("parent_id") parentId: String,
        @Path("child_id") childId: String,
        @Path("handout_id") handoutId: String
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Takes no parameters and no ids, and returns the same HandoutsResponse model as
     * getDoctorTrendingHandouts.
     */
    @GET("/trending_handouts")
    fun callPreLoginHandouts(
    ): Observable<Response<HandoutsResponse>>

    /**
     * The search text is URL-encoded by Retrofit because the annotation is not marked encoded. A
     * child id is required alongside it.
     */
    @GET("/handouts/search")
    fun callSearchHandoutListAPI(
        @Query("child_id") childId: String,
        @Query("query") searchValue: String
    ): Observable<Response<SearchHandoutsResponse>>

    /**
     * Shares assign_handout_to_child with callSetFavourite. Only the body class differs, so the
     * fields of HandoutSetLikeRequest decide what the server records.
     */
    @POST("/handouts/{handout_id}/assign_handout_to_child")
    fun callSetLike(
        @Path("handout_id") handoutId: String,
        @Body handoutSetLikeRequest: HandoutSetLikeRequest
    ): Observable<Response<HandoutSetLikeFavouriteResponse>>

    /**
     * Same URL and response model as callSetLike. The favourite flag travels in
     * HandoutSetFavouriteRequest.
     */
    @POST("/handouts/{handout_id}/assign_handout_to_child")
    fun callSetFavourite(
        @Path("handout_id") handoutId: String,
        @Body handoutSetFavouriteRequest: HandoutSetFavouriteRequest
    ): Observable<Response<HandoutSetLikeFavouriteResponse>>

    /*End Of Handouts and Testimonials*/

    /*--------Clinics Master data list--------*/

    @GET("/patient_app/clinic_departments")
    fun getClinicDepartmentsList(
        @Query("app_id") app_id: String,
    ): Observable<Response<ClinicsDepartmentResponse>>

    /**
     * Same shape as getClinicDepartmentsList, but it reads the services list.
     */
    @GET("/patient_app/clinic_services")
    fun getClinicServicesList(
        @Query("app_id") app_id: String,
    ): Observable<Response<ClinicsServicesResponse>>

    /**
     * app_id is marked encoded, so it goes into the URL unchanged. If is_multiple_clinic is null,
     * Retrofit leaves that parameter out entirely rather than sending an empty value.
     */
    @GET("/patient_app/clinic_doctors")
    fun getClinicDoctorList(
        @Query(value = "app_id", encoded = true) app_id: String,
        @Query("is_multiple_clinic") is_multiple_clinic: Boolean?,
    ): Observable<Response<ClinicDoctorResponse>>


    /*--------Clinics Master data list End--------*/


    /*Start Of Patient Queue Management*/

    @GET("/queues/get_queue")
    fun getPatientQMS(
        @Query("clinic") clinic: Int?,
        @Query("date") date: String,
        @Query("doctor") doctor: Int?,
        @Query("schedule") schedule: String,
    ): Observable<Response<PatientQueueResponse>>

    /**
     * The child id is in the path and the parent id in the query string. The reply is parsed as
     * the QRCode model.
     */
    @GET("/children/{childId}/generate_qr_code")
    fun getPatientQRCode(
        @Path("childId") childId: String,
        @Query("parent_id") parent_id: String
    ): Observable<Response<QRCode>>

    /*End Of Patient Queue Management*/


    @GET("/doctor_info/{doctorId}")
    fun getDoctorInfo(
        @Path("doctorId") doctor_id: String,
    ): Observable<Response<DoctorDetails>>

    /*Doctor Testimonial*/

    @GET("/doctors/{doctorId}/testimonials")
    fun getDoctorTestimonials(
        @Path("doctorId") doctor_id: String,
    ): Observable<Response<DoctorTestimonialsResponse>>

    /*Doctor Trending Handout*/

    @GET("/doctors/{doctorId}/trending_handouts")
    fun getDoctorTrendingHandouts(
        @Path("doctorId") doctor_id: String,
    ): Observable<Response<HandoutsResponse>>

    /**
     * This overload and the next share a name and URL. Kotlin picks one at compile time from the
     * static type of request, so an UpdateChildAddressRequest comes here.
     */
    @PUT("/parents/{parent_id}/children/{child_id}")
    fun callUpdatePatientAddress(
        @Path("parent_id") parent_id: String,
        @Path("child_id") child_id: String,
        @Body request: UpdateChildAddressRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Chosen when request is typed as UpdatePatient. The same PUT child URL receives a different
     * JSON body.
     */
    @PUT("/parents/{parent_id}/children/{child_id}")
    fun callUpdatePatientAddress(
        @Path("parent_id") parent_id: String,
        @Path("child_id") child_id: String,
        @Body request: UpdatePatient
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * The {id} slot is filled by parent_id, so this updates the parent's user record under /users
     * rather than a child record.
     */
    @PUT("/users/{id}")
    fun callUpdateUserProfile(
        @Path("id") parent_id: String,
        @Body updatePatientRequest: UpdateUserProfile
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Reuses AddPatientRequest for edits on the shared child URL. callAddPatient posts the same
     * class to create a child.
     */
    @PUT("/parents/{parent_id}/children/{child_id}")
    fun callUpdatePatient(
        @Path("parent_id") parent_id: String,
        @Path("child_id") child_id: String,
        @Body updatePatientRequest: AddPatientRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Creates a child under the parent. Unlike the update calls, the reply is typed as
     * AddPatientResponse.
     */
    @POST("/parents/{parent_id}/children")
    fun callAddPatient(
        @Path("parent_id") parent_id: String,
        @Body addPatientRequest: AddPatientRequest
    ): Observable<Response<AddPatientResponse>>

    /*Orders Medicine*/

    @GET("/patient_app/{clinicId}/consumable_cart_list")
    fun getOrderMedicineList(
        @Path("clinicId") clinicId: Int?,
    ): Observable<Response<OrderMedicineResponse>>

    /**
     * postCreateOrderLabTestAppointment posts to the same create_app_without_time_slot URL. The
     * body class alone separates a medicine order from a lab test order.
     */
    @POST("/appointments/create_app_without_time_slot")
    fun postCreateOrderMedicineAppointment(
        @Body request: OrderMedicineRequest,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Three methods post to get_razorpay_order_id. This one and getRazorPayOrderIdForOrderLabTest
     * send CreateRazorPayOrder, while getRazorpayOrderId sends a different body and reads a
     * different model.
     */
    @POST("/appointments/get_razorpay_order_id")
    fun getRazorPayOrderIdForOrderMedicine(
        @Body request: CreateRazorPayOrder,
    ): Observable<Response<RazorPayOrderResponse>>

    /*Features API*/
    @GET("/get_features")
    fun getFeaturesList(
        @Query("app_id") appId: String,
    ): Observable<Response<FeatureResponse>>

    /*Lab Test API*/

    @POST("/parents/{parentId}/children/{childId}/child_lab_trends/patient_lab_tests")
    fun fetchLabTrendPatientList(
        @Path("parentId") parentId: String,
        @Path("childId") childId: String,
        @Body request: GetLabTrend,
    ): Observable<Response<LabTrendPatientResponse>>

    /*Order Lab Test*/

    @GET("/patient_app/{clinicId}/test_cart_list")
    fun getOrderLabTestList(
        @Path("clinicId") clinicId: Int?,
    ): Observable<Response<OrderTestResponse>>

    /**
     * Shares the endpoint with postCreateOrderMedicineAppointment. An OrderTestRequest body marks
     * this as a lab test order.
     */
    @POST("/appointments/create_app_without_time_slot")
    fun postCreateOrderLabTestAppointment(
        @Body request: OrderTestRequest,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Identical request and reply types to getRazorPayOrderIdForOrderMedicine. It is kept as a
     * separate method for the lab test flow.
     */
    @POST("/appointments/get_razorpay_order_id")
    fun getRazorPayOrderIdForOrderLabTest(
        @Body request: CreateRazorPayOrder,
    ): Observable<Response<RazorPayOrderResponse>>

    /* API for Patient Medicine List*/

    @GET("/patient_app/child_pharmacy_orders")
    fun getPatientOrderMedicineHistory(
        @Query("child_id") child_id: Int?,
    ): Observable<Response<OrderHistoryResponse>>

    /* API for Patient Details List*/
    @GET("/parents/{parentId}/children/{childrenId}")
    fun getPatientParentDetails(
        @Path("parentId") parentId: String,
        @Path("childrenId") childrenId: String,
    ): Observable<Response<ParentDetailsResponse>>

    // Download Lab Test API
    @GET("/getAllTestsAndProfiles")
    fun getLiveHealthLabTestList(
        @Query("token") labToken: String,
    ): Observable<Response<LiveHealthTestResponse>>

    /**
     * Here the lab token goes in the path. Retrofit path-encodes it, so a "/" inside the token is
     * sent as %2F, and the trailing slash in the template is kept.
     */
    @POST("/LHRegisterBillAPI/{labToken}/")
    fun postBookAppointmentWithTest(
        @Path("labToken") labToken: String,
        @Body request: LiveHealthBookTestRequest
    ): Observable<Response<LiveHealthBookTestResponse>>

    /**
     * Mirrors getRecordFileUrl for invoices: a relative path and three nullable Int path values
     * that must be non-null when called.
     */
    @GET("parents/{parentId}/children/{childId}/invoices/{invoiceId}/get_file_url")
    fun getInvoiceFileUrl(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Path(value = "invoiceId") invoiceId: Int?
    ): Observable<Response<RecordUrl>>


    /**
     * Relative path. A null id removes the query parameter, leaving a bare request with no filter.
     */
    @GET("phr_on_init_callback")
    fun getPhrOnInitCallback(
        @Query("id") id: Int?
    ): Observable<Response<PhrOnInitCallbackResponse>>

    // Pull Records

    @POST("/abha/m3/abdm_callbacks/consent_requests_init")
    fun postConsentRequestInit(
        @Body request: AbdmPullRecordConsentRequest,
    ): Observable<Response<ConsentRequestInitResponse>>

    /**
     * Three methods read /phr_callback_data. The request_type default ("phr_on_init" here) selects
     * which callback payload the server returns. health_id is marked encoded, so it is sent
     * exactly as passed.
     */
    @GET("/phr_callback_data")
    fun getCallbackPhrOnInit(
        @Query(
            value = "health_id", encoded = true
        ) healthId: String, @Query("request_type") requestType: String = "phr_on_init"
    ): Observable<Response<AbdmLinkRecordPhrOnInitResponse>>

    /**
     * Same URL as getCallbackPhrOnInit, with request_type defaulting to "phr_on_confirm" and the
     * reply parsed as AbdmLinkRecordResponse.
     */
    @GET("/phr_callback_data")
    fun getCallbackPhrOnConfirm(
        @Query(
            value = "health_id", encoded = true
        ) healthId: String, @Query("request_type") requestType: String = "phr_on_confirm"
    ): Observable<Response<AbdmLinkRecordResponse>>

    /**
     * Shares the URL and response model with getCallbackPhrOnConfirm. Only the "phr_on_discover"
     * default for request_type differs.
     */
    @GET("/phr_callback_data")
    fun getCallbackPhrOnDiscover(
        @Query(
            value = "health_id", encoded = true
        ) healthId: String, @Query("request_type") requestType: String = "phr_on_discover"
    ): Observable<Response<AbdmLinkRecordResponse>>

    @POST("/create_abha_address_from_phr")
    fun postSaveAbhaAddress(
        @Query("child_id") child_id: String,
        @Query("clinic_id") clinicId: String,
        @Query("abdm_addr") abdmAddress: String,

        ): Observable<Response<CommonResponse<Any>>>

    /**
     * The path slot is named childId but sits under /users. The new number travels in the
     * ChangeMobile body, and putValidateOtpAndUpdateUser sends the received code to the same user.
     */
    @PUT("/users/{childId}/send_otp_to_port_mobile_no")
    fun putSendOtpToPortMobileNo(
        @Path("childId") childId: String,
        @Body changeMobile: ChangeMobile,
    ): Observable<Response<ChangeMobileResponse>>

    /**
     * Sends the VerifyMobile body to the same /users/{childId} resource used by
     * putSendOtpToPortMobileNo.
     */
    @PUT("/users/{childId}/validate_otp_and_update_user")
    fun putValidateOtpAndUpdateUser(
        @Path("childId") childId: String,
        @Body verifyMobile: VerifyMobile,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * A PUT with no body. Parent and child ids in the path identify the member to deactivate.
     */
    @PUT("/parents/{parentId}/children/{childId}/deactivate_child")
    fun putRemoveFamilyMember(
        @Path("parentId") parentId: String,
        @Path("childId") childId: String,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Starts the merge by OTP for the child in the path. The merge itself is sent through
     * putMergeChildren.
     */
    @PUT("/users/{childId}/send_otp_to_merge_child")
    fun putSendOtpToMergeChild(
        @Path("childId") childId: String,
        @Body mergeChild: MergeChild,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Sent as a POST. The VerifyMobileMerge body carries everything the server needs, with no path
     * ids.
     */
    @POST("/children/merge_children")
    fun putMergeChildren(
        @Body verifyMobile: VerifyMobileMerge,
    ): Observable<Response<CommonResponse<Any>>>

    // Firebase Database Calls
    @POST("v1/accounts:signInWithPassword?key=FIREBASE_WEB_API_KEY")
    fun fcmSignInWithPassword(
        @Body signInWithPassword: SignInWithPasswordRequest,
    ): Observable<Response<SignInWithPassword>>

    /**
     * Relative to the base URL's path. The auth, orderBy and equalTo values are URL-encoded and
     * otherwise sent as given, so any quoting the database expects must already be in the strings.
     * Response<Any> leaves the reply's shape to the converter.
     */
    @GET("users.json")
    fun getUserFromFirebaseUserTable(
        @Query("auth") auth: String,
        @Query("orderBy") orderBy: String,
        @Query("equalTo") equalTo: String
    ): Observable<Response<Any>>

    /**
     * The appointment id is a nullable Long in the path, so null fails when Retrofit builds the
     * request.
     */
    @GET("/appointments/{appointmentId}/notify_on_video_call_initiation")
    fun getConsultationCallInitiate(
        @Path("appointmentId") appointmentId: Long?,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * A null isActive drops that filter, while the clinic id is a required non-null Int.
     */
    @GET("purpose_of_visits")
    fun getPurposeOfVisit(
        @Query("is_active") isActive: Boolean?,
        @Query("clinic_id") clinicId: Int,
    ): Observable<Response<POVResponse>>

    /**
     * Takes the same CreateAppointmentRequest as callCreateAppointment but posts it to a verify
     * URL, reading VerifyBuyConsultationResponse.
     */
    @POST("/appointments/verify_buy_consultation_slot")
    fun callVerifyBuyConsultationSlot(
        @Body createAppointmentRequest: CreateAppointmentRequest
    ): Observable<Response<VerifyBuyConsultationResponse>>

    /**
     * Creates an invoice under the child. updateAppointmentInvoice edits one by id and returns the
     * same InvoiceUpdateResponse model.
     */
    @POST("/parents/{parentId}/children/{childId}/invoices")
    fun createAppointmentInvoice(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Body invoice: CreateInvoiceRequest
    ): Observable<Response<InvoiceUpdateResponse>>

    /**
     * Posts a batch of test values to the child's lab trend collection. All path ids must be
     * non-null at call time.
     */
    @POST("/parents/{parentId}/children/{childId}/child_lab_trends")
    fun postAddLabTrendTestValuesList(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Body valueRequest: AddLabTrendValueRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * A DELETE that filters by query values rather than a path id. A null appointment_uuid or
     * test_id is omitted, while null path ids make Retrofit throw. The reply is the refreshed
     * patient list model.
     */
    @DELETE("/parents/{parentId}/children/{childId}/child_lab_trends/delete_child_test")
    fun deleteLabTrendPatientTest(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Query(value = "appointment_uuid") appointment_uuid: String?,
        @Query(value = "test_id") test_id: Int?
    ): Observable<Response<LabTrendPatientResponse>>

    /**
     * Deletes one stored value by its testId in the path. updateChildLabTestValue edits the same
     * URL with PUT.
     */
    @DELETE("/parents/{parentId}/children/{childId}/child_lab_trends/{testId}")
    fun deleteChildLabTestValue(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Path(value = "testId") testId: Int?
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * The UpdateLabTrendValueRequest body replaces the value at the same URL that
     * deleteChildLabTestValue removes.
     */
    @PUT("/parents/{parentId}/children/{childId}/child_lab_trends/{testId}")
    fun updateChildLabTestValue(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Path(value = "testId") testId: Int?,
        @Body labTrend: UpdateLabTrendValueRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * The test id goes in the query string while the AddLabTrend body carries the data. A null
     * test_id drops the parameter.
     */
    @POST("/parents/{parentId}/children/{childId}/child_lab_trends/add_child_test")
    fun addChildLabTrendTest(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Query(value = "test_id") test_id: Int?,
        @Body labTrend: AddLabTrend
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * The list itself is declared nullable inside the Response, so a successful reply may still
     * have a null body. A null query omits the search term.
     */
    @GET("/tests/doctor_tests")
    fun searchLabTrendTest(
        @Query(value = "query") query: String?
    ): Observable<Response<List<LabTrend>?>>

    /**
     * Keyed by the child id in the query string, not the path.
     */
    @GET("/phr_my_records")
    fun getPhrPatientMyRecords(
        @Query("child_id") childId: String
    ): Observable<Response<AbdmMyRecordDataResponse>>

    /**
     * A null recordId omits the only parameter.
     */
    @GET("/view_consent_data")
    fun getPhrPatientMyRecordDetails(
        @Query("record_id") recordId: Int?
    ): Observable<Response<AbdmMyRecordDetailsResponse>>

    /**
     * PUT counterpart of createAppointmentInvoice, addressed by invoiceId in the path.
     */
    @PUT("/parents/{parentId}/children/{childId}/invoices/{invoiceId}")
    fun updateAppointmentInvoice(
        @Path(value = "parentId") parentId: Int?,
        @Path(value = "childId") childId: Int?,
        @Path(value = "invoiceId") invoiceId: Int?,
        @Body invoice: UpdateInvoiceRequest
    ): Observable<Response<InvoiceUpdateResponse>>

    /**
     * A GET that records acceptance. parentId is a non-null Long, and a null doctorId drops that
     * query value.
     */
    @GET("/parents/{parentId}/accept_consent_agreement")
    fun updateUserConsentAgreement(
        @Path(value = "parentId") parentId: Long,
        @Query(value = "doctorId") doctorId: String?,
    ): Observable<Response<CommonResponse<Any>>>

    //Partners API's
    @GET("/get_points")
    fun getUserPoints(
        @Query(value = "app_id") app_id: String,
        @Query(value = "user_id") user_id: String,
        @Query(value = "refresh") refresh: Int?,
    ): Observable<Response<PointsData>>

    /**
     * The filter travels in the PartnersRequest body of a POST. The reply is PartnersData.
     */
    @POST("/partners")
    fun postPartners(
        @Body request: PartnersRequest,
    ): Observable<Response<PartnersData>>

    @POST("/partners/{id}/offers")
    fun postPartnersOffer(
        @Path("id") id: Int?,
        @Query(value = "app_id") app_id: String,
        @Query(value = "refresh") refresh: Int?,
        @Query(value = "fields") fields: String,
    ): Observable<Response<OffersData>>

    /**
     * Returns OrdersTransferResponse, the same model updateAppointmentPaid reads.
     */
    @POST("/orders/transfer_to_partner")
    fun postOrdersTransferToPartner(
        @Body request: OrdersTransferRequest,
    ): Observable<Response<OrdersTransferResponse>>

    /**
     * postInitiatePoints starts the add-points step, and putVerifyAddPointsOTP sends
     * InitiatePointsDetails to confirm it.
     */
    @POST("/initiate_points")
    fun postInitiatePoints(
        @Body request: InitiatePoints,
    ): Observable<Response<InitiatePointsResponse>>

    /**
     * Posts a pharmacy order as OrdersRequest to /orders.
     */
    @POST("/orders")
    fun postPharmacyOrders(
        @Body request: OrdersRequest,
    ): Observable<Response<OrdersResponse>>

    /**
     * PUT with a RedeemCreditPoint body. The reply is parsed as CreditPointData.
     */
    @PUT("/verify_otp")
    fun putPointVerifyOTP(
        @Body request: RedeemCreditPoint,
    ): Observable<Response<CreditPointData>>

    /**
     * updateAppointmentPaid posts to the same appointment_paid URL with AppointmentPaidRequest and
     * a typed reply. This one sends PaymentRequest and reads an untyped CommonResponse.
     */
    @POST("/appointments/{id}/appointment_paid")
    fun updateAppointmentPaymentStatus(
        @Path("id") id: Int?,
        @Body request: PaymentRequest,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * PUT with InitiatePointsDetails, returning VerifyInitiatePointsResponse.
     */
    @PUT("/verify_add_points_otp")
    fun putVerifyAddPointsOTP(
        @Body request: InitiatePointsDetails,
    ): Observable<Response<VerifyInitiatePointsResponse>>

    /**
     * Same query parameters as getUserPoints. A null refresh leaves that parameter out.
     */
    @GET("/get_cashback")
    fun getUserCashback(
        @Query(value = "app_id") app_id: String,
        @Query(value = "user_id") user_id: String,
        @Query(value = "refresh") refresh: Int?,
    ): Observable<Response<CashbackData>>

    /**
     * Same URL as updateAppointmentPaymentStatus, but with a different body class and
     * OrdersTransferResponse as the reply.
     */
    @POST("/appointments/{id}/appointment_paid")
    fun updateAppointmentPaid(
        @Path("id") id: Int?,
        @Body request: AppointmentPaidRequest,
    ): Observable<Response<OrdersTransferResponse>>

    /**
     * A GET on the appointment's refund sub-path, separate from the DELETE in
     * callCancelAppointment.
     */
    @GET("/appointments/{id}/refund_online_payment")
    fun refundCancelAppointmentPayment(
        @Path("id") appointmentId: String,
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * Shares PUT /appointments/{id} with callUpdateAppointmentTimeslot. Here the id is a nullable
     * Int that must not be null, and the reply is typed.
     */
    @PUT("/appointments/{id}")
    fun updateAppointmentForCashback(
        @Path("id") appointmentId: Int?,
        @Body request: UpdateAppointmentCashback,
    ): Observable<Response<UpdateAppointmentCashbackResponse>>

    /**
     * Redeems cashback with a RedeemCashback body. postInitiateCashback uses a separate URL and
     * request class.
     */
    @PUT("/redeem_cashback")
    fun putRedeemCashback(
        @Body request: RedeemCashback,
    ): Observable<Response<RedeemCashbackResponse>>

    /**
     * Posts InitiateCashback and reads InitiateCashbackResponse.
     */
    @POST("/initiate_cashback")
    fun postInitiateCashback(
        @Body request: InitiateCashback,
    ): Observable<Response<InitiateCashbackResponse>>

    /**
     * Edits a doctor-level lab trend test, not a child's value. Both nullable path ids must be
     * set.
     */
    @PUT("/doctors/{doctorId}/doctor_lab_trend_tests/{labId}")
    fun editLabTrendTest(
        @Path(value = "doctorId") doctorId: Int?,
        @Path(value = "labId") labId: Int?,
        @Body labTrendRequest: AddLabTrendRequest
    ): Observable<Response<CommonResponse<Any>>>

    /**
     * createAppointmentBeforePayment posts to the same URL with TeleVideoAppointmentRequest. Both
     * read CreateAppointmentResponse, so the body class alone decides the request.
     */
    @POST("/appointments/parent_buy_consultation")
    fun postParentBuyConsultation(
        @Body request: ParentBuyConsultationRequest,
    ): Observable<Response<CreateAppointmentResponse>>

    /**
     * Sends TeleVideoAppointmentRequest and reads BuyConsultationResponse. getRazorpayOrderId
     * sends the same pair of types to a different URL.
     */
    @POST("/appointments/buy_consultation_available")
    fun buyConsultationAvailable(
        @Body teleVideoAppointmentRequest: TeleVideoAppointmentRequest
    ): Observable<Response<BuyConsultationResponse>>

    /**
     * Shares get_razorpay_order_id with the two order methods above but sends
     * TeleVideoAppointmentRequest and parses BuyConsultationResponse.
     */
    @POST("/appointments/get_razorpay_order_id")
    fun getRazorpayOrderId(
        @Body teleVideoAppointmentRequest: TeleVideoAppointmentRequest
    ): Observable<Response<BuyConsultationResponse>>

    /**
     * Same URL and response model as postParentBuyConsultation, posting the
     * TeleVideoAppointmentRequest body instead.
     */
    @POST("/appointments/parent_buy_consultation")
    fun createAppointmentBeforePayment(
        @Body teleVideoAppointmentRequest: TeleVideoAppointmentRequest
    ): Observable<Response<CreateAppointmentResponse>>

}
