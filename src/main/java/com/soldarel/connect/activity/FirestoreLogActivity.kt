/*
 * Looks up log entries in a Firestore collection by the mobile number the user types, and lists
 * them. onCreate inflates the binding, and then initView sets up the list while initListener wires
 * the search button. A search with non-empty input calls fetchFirestoreLogs. It splits each
 * document's logDetails at a meta marker into a message and a meta part, then submits the built
 * list to logAdapter. The lambda handed to the adapter routes a chosen log to showMetaInfoDialog,
 * which shows only the meta part.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.FirestoreLogAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityFirestoreLogBinding
import com.soldarel.connect.model.doctor.SendbirdLog
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class FirestoreLogActivity : BaseActivity() {
    private lateinit var binding : ActivityFirestoreLogBinding
    /**
     * The adapter is created when the activity object is built, before binding exists; this works
     * because the lambda only opens a dialog.
     */
    private val logAdapter = FirestoreLogAdapter { log ->
        showMetaInfoDialog(log)
    }



    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirestoreLogBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {

        setUpActivityToolBar(binding.header, "Firestore Logs")

        binding.rvList.adapter = logAdapter

        // Add divider item decoration
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be resolved, so the resource must
            // exist.
            setDrawable(
                ContextCompat.getDrawable(
                    this@FirestoreLogActivity, R.drawable.ic_recycler_divider
                )!!
            )
        }

        binding.rvList.addItemDecoration(itemDecoration)

    }

    private fun initListener(){

        binding.btnSearch.setOnClickListener {

            val mobileNumber = binding.etSearch.text.toString()
            // Only a truly empty field is rejected; spaces pass through, and the text is sent
            // unchanged, so it must equal the stored mobileNumber exactly.
            if(mobileNumber.isEmpty()){
                binding.etSearch.error = "Please enter mobile number"
                binding.etSearch.requestFocus()
                return@setOnClickListener
            }

            fetchFirestoreLogs(mobileNumber)

        }

    }

    private fun fetchFirestoreLogs(mobileNumber: String) {

        showLoader()
        val db = Firebase.firestore
        val collectionName = "prodSendbirdLogs"
        // An equality filter on one field combined with an order on another needs a Firestore
        // composite index. loggedAt is read back as a string, so descending order follows that
        // field's stored values.
        db.collection(collectionName)
            .whereEqualTo("mobileNumber", mobileNumber)
            .orderBy("loggedAt", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { result ->
                val logsList = mutableListOf<SendbirdLog>()

                if (!result.isEmpty) {
                    for (document in result) {
                        val logDetails = document.getString("logDetails") ?: ""
                        // Given "abc ====== Meta Info ====== os=x", the message becomes "abc" and
                        // the meta becomes "os=x". With no marker, the whole text is the message
                        // and the meta is "", because of the empty default passed to
                        // substringAfter.
                        val logMessage =
                            logDetails.substringBefore("====== Meta Info ======").trim()
                        val metaInfo =
                            logDetails.substringAfter("====== Meta Info ======", "").trim()
                        // Missing fields fall back to "" or 0; userId is stored as a Long and
                        // narrowed with toInt.
                        val log = SendbirdLog(
                            appBundleId = document.getString("appBundleId") ?: "",
                            logDetails = logMessage,
                            metaDetails = metaInfo,
                            loggedAt = document.getString("loggedAt") ?: "",
                            mobileNumber = document.getString("mobileNumber") ?: "",
                            platform = document.getString("platform") ?: "",
                            userId = document.getLong("userId")?.toInt() ?: 0
                        )

                        logsList.add(log)
                    }

                    dismissLoader()

                    logAdapter.submitList(logsList)

                } else {
                    dismissLoader()
                    // Submitting the empty list clears the previous search's rows before the
                    // no-result dialog appears.
                    logAdapter.submitList(logsList)
                    showNoResult()
                }
            }
            .addOnFailureListener { exception ->
                dismissLoader()
                // On failure the list keeps its previous rows and the user sees no message beyond
                // the loader closing.
                Timber.tag("SendbirdLogs").e(exception, "Error fetching logs")
                exception.printStackTrace()
            }

    }

    private fun showNoResult() {
        AlertDialog.Builder(this)
            .setTitle("Log Result!")
            .setMessage("No logs found")
            .setPositiveButton("OK", null)
            .show()
    }

    private fun showMetaInfoDialog(log: SendbirdLog) {
        AlertDialog.Builder(this)
            .setTitle("Meta Info")
            .setMessage(log.metaDetails.ifEmpty { "No additional details" }
            )
            .setPositiveButton("OK", null)
            .show()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    companion object {
        /**
         * A single place builds the launch intent; no extras are needed.
         */
        fun getIntent(activity: Activity?): Intent {
            return Intent(activity, FirestoreLogActivity::class.java)
        }
    }

}
