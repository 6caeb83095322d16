/*
 * Shows a full-screen call prompt that wakes the screen and appears over the lock screen. It is
 * built from intent extras that the companion builder copies from a ServiceData. init reads those
 * extras into fields, and initView draws the name, call type and buttons from them. Both run again
 * from onNewIntent when the screen is already on top. Accept or decline passes every field, plus a
 * do_end flag, to the voice or video call activity and then closes this screen, and a main-thread
 * timer closes it if neither button is pressed.
 */
package com.soldarel.connect.sendbird

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.soldarel.connect.R
import com.soldarel.connect.databinding.ActivityFullscreenNotificationBinding
import com.soldarel.connect.sendbird.utils.getCallCallerName
import com.soldarel.connect.util.AppCommonUtils

class FullscreenNotificationActivity : AppCompatActivity() {

    /**
     * Read from the "call_state" extra; stays null when that extra is missing or is not a STATE.
     */
    private var mState: STATE? = null
    private var mCallId: String? = null
    private var mIsVideoCall = false
    private var mCalleeIdToDial: String? = null
    private var mDoDial = false
    private var mDoAccept = false
    private var mDoLocalVideoStart = false
    /**
     * Read from the do_end extra, which the companion builder never writes, so it is false for
     * intents made there. It is only logged: getCallActivityIntent writes its own doEnd argument
     * instead.
     */
    private var mDoEnd = false
    private var patientName:String? = null
    private var doctorName:String? = null



    private lateinit var binding: ActivityFullscreenNotificationBinding

    companion object {
        /**
         * The keys written here must match those read in init. SINGLE_TOP with CLEAR_TOP sends a
         * repeat launch to the existing instance through onNewIntent instead of stacking a second
         * one. NEW_TASK lets a non-activity context start it, and EXCLUDE_FROM_RECENTS keeps it
         * out of the recents list.
         */
        fun getFullScreenNotificationActivityIntent(
                context: Context,
                serviceData: ServiceData
        ): Intent {
            val intent = Intent(context, FullscreenNotificationActivity::class.java)

            intent.putExtra("call_state", serviceData.callState)
            intent.putExtra("call_id", serviceData.callId)
            intent.putExtra("is_video_call", serviceData.isVideoCall)
            intent.putExtra("callee_id_to_dial", serviceData.calleeIdToDial)
            intent.putExtra("do_dial", serviceData.doDial)
            intent.putExtra("do_accept", serviceData.doAccept)
            intent.putExtra("do_local_video_start", serviceData.doLocalVideoStart)
            intent.putExtra("patient_name", serviceData.patientName)
            intent.putExtra("doctor_name", serviceData.doctorName)

            intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            return intent
        }
    }

    /**
     * Bound to the main looper, so the finish() in dismissRunnable runs on the UI thread;
     * onDestroy removes the pending post.
     */
    private var dismissHandler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable {
        AppCommonUtils.logEvent("FullscreenNotification: auto-dismissed after timeout")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.blueText_detail)
        // ORs the light-status-bar flag into the existing flags rather than replacing them, which
        // gives dark status bar icons.
        window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding = ActivityFullscreenNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On API 27 and up, the activity methods show it over the lock screen and wake the
        // display, then it asks the keyguard to dismiss; the null callback means the result is
        // never observed. Older versions use window flags, and only that branch also keeps the
        // screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.setShowWhenLocked(true)
            this.setTurnScreenOn(true)

            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            keyguardManager?.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        // Auto-dismiss after 60 seconds if user doesn't respond
        dismissHandler.postDelayed(dismissRunnable, 60000L)

        // init must run before initView, which reads the fields init fills. The dismiss timer is
        // posted only in onCreate, so a refresh through onNewIntent does not restart the 60 s
        // count.
        init()
        initView()
    }

    /** A new call or state for the screen already on top: its extras replace the old call's. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first so that init reads the new extras and not those of the launch
        // that created the activity.
        setIntent(intent)
        init()
        initView()
    }

    private fun init() {
        try {
            // The typed overload exists only from API 33. The older untyped call is cast with as?,
            // so a value of the wrong type gives null rather than an exception.
            mState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("call_state", STATE::class.java)
            } else {
                intent.getSerializableExtra("call_state") as? STATE
            }
            mCallId = intent.getStringExtra("call_id")
            mIsVideoCall = intent.getBooleanExtra("is_video_call", false)
            mCalleeIdToDial = intent.getStringExtra("callee_id_to_dial")
            mDoDial = intent.getBooleanExtra("do_dial", false)
            mDoAccept = intent.getBooleanExtra("do_accept", false)
            mDoLocalVideoStart = intent.getBooleanExtra("do_local_video_start", false)
            mDoEnd = intent.getBooleanExtra("do_end", false)
            patientName = intent.getStringExtra("patient_name")
            doctorName = intent.getStringExtra("doctor_name")

            AppCommonUtils.logEvent(
                "FullscreenNotificationActivity: onCreate initialized",
                mapOf(
                    "callId" to mCallId,
                    "state" to mState?.name,
                    "calleeId" to mCalleeIdToDial,
                    "isVideoCall" to mIsVideoCall,
                    "doAccept" to mDoAccept,
                    "doDial" to mDoDial,
                    "doEnd" to mDoEnd,
                    "patientName" to patientName,
                    "doctorName" to doctorName
                )
            )
        } catch (e: Exception) {
            // An exception leaves the fields assigned before the failing line with new values and
            // the later ones unchanged; after onNewIntent, those unchanged fields still hold the
            // previous call's values.
            AppCommonUtils.logEvent("FullscreenNotificationActivity: init() failed", throwable = e)
            e.printStackTrace()
        }
    }

    private fun initView() {
        // An outgoing dial shows the doctor name from the extras; otherwise the name comes from
        // getCallCallerName.
        if (mDoDial) {
            binding.textViewUserId.text = doctorName
        } else {
            binding.textViewUserId.text = this@FullscreenNotificationActivity.getCallCallerName()
        }

        if (mIsVideoCall) {
            binding.textViewStatus.text = getString(R.string.calls_incoming_video_call)
            binding.imageViewAccept.setBackgroundResource(R.drawable.btn_call_video_accept)
        } else {
            binding.textViewStatus.text = getString(R.string.calls_incoming_voice_call)
            binding.imageViewAccept.setBackgroundResource(R.drawable.btn_call_voice_accept)
        }

        // Each initView call replaces the previous listener, and the listener reads the fields at
        // tap time, so a tap uses the values from the latest intent.
        binding.imageViewAccept.setOnClickListener {
            AppCommonUtils.logEvent("Call ACCEPTED from fullscreen UI", mapOf("callId" to mCallId, "isVideoCall" to mIsVideoCall))
            startActivity(getCallActivityIntent(false))
            finish()
        }
        // Decline still opens the call activity, only with do_end true. For example, a declined
        // video call starts VideoCallActivity with do_end true and do_accept as received.
        binding.imageViewDecline.setOnClickListener {
            AppCommonUtils.logEvent("Call DECLINED from fullscreen UI", mapOf("callId" to mCallId, "isVideoCall" to mIsVideoCall))
            startActivity(getCallActivityIntent(true))
            finish()
        }
    }

    private fun getCallActivityIntent(
            doEnd: Boolean
    ): Intent {
        // The target is chosen by mIsVideoCall. The application context is not an activity, so the
        // NEW_TASK flag below is needed to start from it.
        val c = if (mIsVideoCall) VideoCallActivity::class.java else VoiceCallActivity::class.java
        val intent = Intent(applicationContext, c)
        // Copies every field that init read except mDoEnd, which the doEnd argument replaces.
        intent.putExtra("call_state", mState)
        intent.putExtra("call_id", mCallId)
        intent.putExtra("is_video_call", mIsVideoCall)
        intent.putExtra("callee_id_to_dial", mCalleeIdToDial)
        intent.putExtra("do_dial", mDoDial)
        intent.putExtra("do_accept", mDoAccept)
        intent.putExtra("do_local_video_start", mDoLocalVideoStart)
        intent.putExtra("do_end", doEnd)
        intent.putExtra("patient_name", patientName)
        intent.putExtra("doctor_name", doctorName)


        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

        return intent
    }

    override fun onDestroy() {
        // Removing the pending post stops the timer from calling finish() on a destroyed activity,
        // for example after accept or decline closed it before the 60 s passed.
        dismissHandler.removeCallbacks(dismissRunnable)
        super.onDestroy()
    }
}
