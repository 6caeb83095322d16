/*
 * Holds fixed English texts for app events: login, camera and microphone permission results,
 * Sendbird authentication, FCM push token registration, incoming call pushes, and outgoing audio
 * and video calls. Several carry literal {#name} tokens such as {#userId}, {#token}, {#error} and
 * {#data} that mark where values go. LogManager.saveLog stores its argument as given, so any token
 * left unreplaced reaches the remote log verbatim.
 */
package com.soldarel.connect.sendbird.utils

/**
 * Every member is a var, so any code can reassign a message at run time, and later readers see the
 * new text.
 */
object LogMessage {
    var userLoggedInToTheApp = "User logged in to the app Telehealth App"
    var userHasAlreadyGrantedCameraPermission = "User has already granted Camera Permission"
    var userHasBeenAskedForCameraPermission = "User has been asked for Camera Permission"
    var userHasGrantCameraPermission = "User has granted Camera Permission"
    var userHasDeniedCameraPermission = "User has denied Camera Permission"
    var userHasAlreadyGrantedMicrophonePermission = "User has already granted Microphone Permission"
    var userHasBeenAskedForMicrophonePermission = "User has been asked for Microphone Permission"
    var userHasGrantMicrophonePermission = "User has granted Microphone Permission"
    var userHasDeniedMicrophonePermission = "User has denied Microphone Permission"
    var sendbirdSDKInitializedSuccessfully = "Sendbird SDK initialized successfully"
    /**
     * This text ends after "accessToken: " with no placeholder, so anything appended follows it
     * directly; the authenticated message on the next line has the same ending.
     */
    var userTryingToAuthenticateWithSendbird = "User trying to authenticate with Sendbird using userId: {#userId} and accessToken: "
    var userHasBeenAuthenticatedWithSendbird ="User has been authenticated with Sendbird using userId: {#userId} and accessToken: "
    /**
     * Here {#error} comes straight after the accessToken colon, so no token value appears between
     * them unless one is inserted.
     */
    var userHasFacedFailureToAuthenticateWithSendbird  = "User has faced failure to authenticate with Sendbird using userId: {#userId} and accessToken: Error details are: {#error}"
    var userTryingToRegisterForVoIPPushToken = "User trying to register for FCM Push token"
    var userDeviceGeneratedVoIPPushToken = "User device has generated FCM Push token: {#token}"
    var userHasBeenRegisteredForVoIPPushToken = "User FCM Push token: {#token} has been registered in Sendbird"
    var userFacedFailureToRegisterForVoIPPushToken = "User has faced failure to register for FCM Push token: {#token}. Error is: {#error}"
    var userIsDeauthenticatingWithSendbird = "User is de-authenticating with Sendbird using userId: {#userId} and accessToken: {#accessToken}"
    var userHasBeenDeauthenticatedWithSendbird = "User has been de-authenticated with Sendbird using userId: {#userId} and accessToken: {#accessToken}"
    var userHasFacedFailureToDeauthenticateWithSendbird ="User has faced a failure to deauthenticate with Sendbird using userId: {#userId} and accessToken: Error details are: {#error}"
    /**
     * These three unregister texts end in a colon and space with no {#token}, unlike the register
     * messages above, so a token can only follow by appending.
     */
    var userIsUnregisteringForVoIPPushToken = "User is unregistering for FCM Push token: "
    var userHasSuccessfullyUnregisteredForVoIPPushToken = "User has successfully unregistered for FCM Push token: "
    var userFacedFailureToUnregisterForVoIPPushToken = "User has faced a failure to unregister for FCM Push token: "
    var userHasReceivedNotificationButNotLoggedIn = "User has received push notification via notification service: Push notification ignored as user is not logged in"
    var userHasReceivedACallPushKit = "User has received a call push notification via Notification service with payload: "
    /**
     * The audio and video call texts each use one {#data} token and differ only in AUDIO versus
     * VIDEO and the article, so the six form matching pairs.
     */
    var userIsTryingToMakeAudioCall = "User is trying to make an AUDIO call with {#data}"
    var userHasMadeTheAudioCallSuccessfully = "User has made the AUDIO call successfully with {#data}"
    var userFailedToMakeTheAudioCall = "User failed to make the AUDIO call tried with {#data} with an error: "
    var userIsTryingToMakeVideoCall = "User is trying to make a VIDEO call with {#data}"
    var userHasMadeTheVideoCallSuccessfully = "User has made the VIDEO call successfully with {#data}"
    var userFailedToMakeTheVideoCall = "User failed to make the VIDEO call tried with {#data} with an error: "
}
