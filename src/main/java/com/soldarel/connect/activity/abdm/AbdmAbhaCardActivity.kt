/*
 * Shows a user's ABHA screen backed by a shared AbdmViewModel. On create, it reads a Children
 * model from the launching intent into the view model. When the network is up, it requests the
 * user profile over RxJava, doing the work on an IO thread and handling results on the main
 * thread. A 401 reply fetches a bearer token and a 400 reply refreshes the X-auth token; each
 * saves its new token and calls the profile fetch again. A successful profile fills the view model
 * and shows the records fragment, and in-flight work is disposed in onStop and the fetch is
 * restarted in onRestart.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmAbhaCardBinding
import com.soldarel.connect.fragments.abdm.AbdmQRCodeFragment
import com.soldarel.connect.fragments.abdm.AbdmUserSettingsFragment
import com.soldarel.connect.model.abdm.AbdmBearerAuthenticationTokenRequest
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmAbhaCardActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    private lateinit var viewModel: AbdmViewModel
    private lateinit var binding: ActivityAbdmAbhaCardBinding
    /**
     * Holds the subscription started last among the profile, bearer-token and X-auth-token calls,
     * since all three assign it; onStop disposes whichever one it holds.
     */
    private var disposableProfile: Disposable? = null
    private var disposableXToken: Disposable? = null
    private var children: Children? = null
    /**
     * Records whether onStop cut off a running request, so that onRestart knows to fetch the
     * profile again.
     */
    private var profileRequestCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmAbhaCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(AbdmViewModel::class.java)
        // Runs before fetchProfileDetails so that children is already set when a successful
        // response passes it to updateAbdmUserInOurCloud.
        initToolBar()
        // With no network no request is made, so this path never places the records fragment.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchProfileDetails()
        }
        initListener()
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            onBackPressed()
        }
        binding.header.llSettings.setOnClickListener {
            openAbdmFragment(AbdmUserSettingsFragment())
        }

        binding.header.llQrScan.setOnClickListener {
            openAbdmFragment(AbdmQRCodeFragment())
        }
        binding.abdmBottomNav.setOnNavigationItemSelectedListener(this)
    }

    private fun fetchProfileDetails() {
        // The loader stays up through the 401 and 400 branches and is dismissed by the token-fetch
        // callbacks instead.
        showLoader()
        disposableProfile = AbdmApiClient.createService(AbdmInterface::class.java).getUserProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        dismissLoader()
                        // Only a false value from the preference triggers the upload of the child
                        // together with the returned ABHA address.
                        if (SharedPreferenceManager.fetchAbdmUserInOurCloud() == false) {
                            updateAbdmUserInOurCloud(
                                children,
                                response.body()?.abhaAddress
                            )
                        }
                        // A null body still updates the view model, using an empty AbdmUser().
                        viewModel.updateUserDetails(response.body() ?: AbdmUser())
                        binding.header.tvAbdmToolbarTitle.text = getString(R.string.my_abha)
                        replaceWithAbdmMyRecordsFragment(binding)
                    } else if (response.code() == 401) {
                        // An unauthorised reply gets a new bearer token, and its success path
                        // calls this method again.
                        fetchBearerAuthToken()
                    } else if (response.code() == 400) {
                        // A 400 reply refreshes the X-auth token from the stored refresh token,
                        // then calls this method again.
                        fetchXAuthToken()
                    } else {
                        dismissLoader()
                        // Any other status code shows the message parsed from the error body and
                        // ends the chain.
                        val error = ErrorUtils.parseError(response)
                        showToast(error.message)
                    }
                },
                { error ->
                    dismissLoader()
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                }
            )
    }

    private fun fetchBearerAuthToken() {
        val tokenRequest = AbdmBearerAuthenticationTokenRequest(
            "YOUR_ABDM_CLIENT_ID",
            "YOUR_ABDM_CLIENT_SECRET"
        )
        disposableProfile = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .fetchRefreshBearerAuthenticationToken(tokenRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    dismissLoader()
                    if (response.isSuccessful) {
                        // A missing body or token is passed on to the save as null.
                        val authToken = response.body()?.accessToken
                        SharedPreferenceManager.saveAbdmBearerAuthenticationToken(authToken)
                        // Retries the profile call, which now reads the token just saved.
                        fetchProfileDetails()
                    } else {
                        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                    }
                },
                { error ->
                    dismissLoader()
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                }
            )
    }

    private fun fetchXAuthToken() {
        val authToken = "Bearer ${SharedPreferenceManager.getAbdmRefreshAuthToken()}"
        disposableProfile = AbdmApiClient.createXAuthService(AbdmInterface::class.java)
            .fetchRefreshXAuthToken(authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    dismissLoader()
                    if (response.isSuccessful) {
                        // The new token and its refresh token are both stored before the retry, so
                        // the repeated profile call and any later 400 refresh use them.
                        SharedPreferenceManager.saveAbdmXAuthToken(response.body()?.tokens?.token)
                        SharedPreferenceManager.saveAbdmRefreshAuthToken(response.body()?.tokens?.refreshToken)
                        fetchProfileDetails()
                    } else {
                        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                    }
                },
                { error ->
                    dismissLoader()
                    AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
                }
            )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_my_records -> {
                binding.header.tvAbdmToolbarTitle.text = getString(R.string.my_abha)
                replaceWithAbdmMyRecordsFragment(binding)
            }
            R.id.navigation_linked_facility -> {
                binding.header.tvAbdmToolbarTitle.text = getString(R.string.linked_facility)
                replaceWithAbdmLinkedFacilityFragment(binding)
            }
            R.id.navigation_consents -> {
                binding.header.tvAbdmToolbarTitle.text = getString(R.string.consents)
                replaceWithAbdmConsentsFragment(binding)
            }
        }
        // Returning true marks the tapped item as selected, including ids that match no branch of
        // the when.
        return true
    }

    private fun initToolBar() {
        binding.header.tvAbdmToolbarTitle.text =
            getString(R.string.my_abha)
        // A missing extra falls back to an empty Children, so the view model always receives a
        // non-null value.
        children = intent?.getParcelableExtra("MODEL") ?: Children()
        viewModel.updatePatientDetails(children?: Children())
    }

    /**
     * A profile call cancelled here is started again from onRestart when the activity returns.
     */
    override fun onStop() {
        dismissLoader()
        // This is true only when a subscription exists and has neither finished nor been disposed.
        // For example, a profile call still waiting on the network sets it to true, while a call
        // that has already returned leaves it false.
        profileRequestCancelled = disposableProfile?.isDisposed == false
        disposableProfile?.dispose()
        disposableXToken?.dispose()
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        if (profileRequestCancelled) {
            profileRequestCancelled = false
            // This restarts from the profile call even when the cancelled request was a token
            // fetch, because that call leads back to the token fetches as needed.
            fetchProfileDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        AppCommonUtils.changeStatusBarColor(
            this, ContextCompat.getColor(
                this,
                R.color.prescription
            )
        )
    }

    companion object {
        /**
         * Stores the Children under the same "MODEL" key that initToolBar reads back.
         */
        fun getIntent(activity: Activity, children: Children): Intent {
            val intent = Intent(activity, AbdmAbhaCardActivity::class.java).apply {
                putExtra("MODEL", children)
            }
            return intent
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) { // Checks the back stack for fragment transactions
            supportFragmentManager.popBackStack()
        } else if (getAbdmCurrentFragment() == getAbdmMyRecordsFragment()) {
            super.onBackPressed()
            startBackAnimation(this)
        } else {
            binding.header.tvAbdmToolbarTitle.text = getString(R.string.my_abha)
            replaceWithAbdmMyRecordsFragment(binding)
        }
    }
}
