/*
 * Collects a person's name, birth date, gender, contact, address and consent for ABDM
 * registration, then passes them as an AbdmUser to AbdmCreateAddressActivity. The launch values
 * are written by getIntent and read in initToolBar, which must run before initView because
 * initView fills the name and gender from the Children model that initToolBar loads. The state and
 * district lists come from two RxJava network calls, and each result replaces the list behind its
 * autocomplete field. Picking a state clears the district and fetches that state's districts.
 * Continue runs validatedInputs, which stops at the first failing field and otherwise builds the
 * user, opens the next screen and finishes this one.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmProfileDetailsBinding
import com.soldarel.connect.fragments.abdm.AbdmUserAgreementFragment
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.Districts
import com.soldarel.connect.model.abdm.States
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppDateTimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AbdmProfileDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityAbdmProfileDetailsBinding
    /**
     * Stays null until a successful states response arrives; updateStates binds an empty list in
     * the meantime.
     */
    private var statesList: ArrayList<States>? = null
    private var districtsList: ArrayList<Districts>? = null
    /**
     * Kept so onStop can cancel both requests, and so onStart can check whether the states request
     * was disposed before it fetches again.
     */
    private var disposableState: Disposable? = null
    private var disposableDistricts: Disposable? = null
    /**
     * Only the dropdown item-click listeners set these, and validatedInputs checks them rather
     * than the text typed into the fields.
     */
    private var selectedState: States? = null
    private var selectedDistricts: Districts? = null
    /**
     * Set first from the Children model in initView, then replaced by the spinner listener with
     * the text of the selected item.
     */
    private var selectedGender: String? = null
    private var type: String? = null
    private var from: String? = null
    private var typeValue: String? = null
    private var txnId: String? = null
    private var children = Children()
    /**
     * Always 1 to 31 whatever month is chosen; the day adapter puts a placeholder at position 0,
     * which gives 32 items.
     */
    private var dobDays = (1..31).toList()
    /**
     * Unlike days and years, this list holds its own placeholder at index 0, and validatedInputs
     * compares the chosen month against R.string.month.
     */
    private val dobMonths = listOf(
        "Month", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"
    )
    /**
     * 201 years; with the placeholder in front the year spinner holds 202 items.
     */
    private val dobYears = (1900..2100).toList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmProfileDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initView()
        initListener()
    }

    private fun initView() {
        // If the third part is empty, the second part becomes the last name and the middle name is
        // cleared; otherwise the three parts fill first, middle and last in order.
        val fullName = AppCommonUtils.splitFullName(children.name)
        binding.etFirstName.setText(fullName.first)
        if (fullName.third.isNullOrEmpty().not()) {
            binding.etMiddleName.setText(fullName.second)
            binding.etLastName.setText(fullName.third)
        } else {
            binding.etMiddleName.setText("")
            binding.etLastName.setText(fullName.second)
        }
        // The comparison ignores case; positions 1 and 2 are used for male and female, and any
        // other value, null included, selects position 3 as "Others".
        when (children.gender?.lowercase()) {
            "Male".lowercase() -> {
                binding.spGender.setSelection(1)
                selectedGender = "Male"
            }

            "Female".lowercase() -> {
                binding.spGender.setSelection(2)
                selectedGender = "Female"
            }

            else -> {
                binding.spGender.setSelection(3)
                selectedGender = "Others"
            }
        }

        // Without a network the fetch is skipped here, but updateStates still binds an adapter so
        // the field works; onStart does not retry in this case because disposableState stays null.
        if (AppAndroidUtils.isNetWorkAvailable())
            fetchStateList()

        updateStates()
    }

    private fun initListener() {
        // Clearing the district selection and text stops a district from the previous state from
        // staying selected while the new state's districts load.
        binding.acState.setOnItemClickListener { adapterView, _, i, _ ->
            selectedState = adapterView.getItemAtPosition(i) as States
            selectedDistricts = null
            binding.acDistrict.setText("")
            fetchDistrictList()
        }
        binding.acDistrict.setOnItemClickListener { adapterView, _, i, _ ->
            selectedDistricts = adapterView.getItemAtPosition(i) as Districts
        }

        // The day placeholder comes from R.string.day, the same string validatedInputs tests to
        // treat the day as not given.
        val dayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            listOf(getString(R.string.day)) + dobDays
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spDobDay.adapter = dayAdapter

        val monthAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, dobMonths).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        binding.spDobMonth.adapter = monthAdapter

        val yearAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            listOf(getString(R.string.year_required)) + dobYears
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spDobYear.adapter = yearAdapter

        // The stored text is later checked against the R.string.gender placeholder and mapped to
        // M, F or T in validatedInputs.
        binding.spGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                selectedGender = parent.getItemAtPosition(pos).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}

        }

        binding.tvUserInfoAgreement.setOnClickListener {
            val abdmUserAgreementFragment = AbdmUserAgreementFragment()
            abdmUserAgreementFragment.show(
                supportFragmentManager,
                abdmUserAgreementFragment.tag
            )
        }

        binding.btnContinue.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            validatedInputs()
        }
    }

    /**
     * Checks run in this order: first name, last name, year, gender, email (only if not empty),
     * address, state, district, pin code, consent; each failure shows its message and returns.
     * Middle name, day and month may be left unset.
     */
    private fun validatedInputs() {
        val firstName = binding.etFirstName.text.toString().trim()
        val middleName = binding.etMiddleName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        val day = binding.spDobDay.selectedItem.toString()
        val month = binding.spDobMonth.selectedItem.toString()
        val year = binding.spDobYear.selectedItem.toString()
        val email = binding.etEmail.text.toString().trim()
        val address = binding.etAddress.text.toString().trim()
        val stateName = selectedState?.stateName
        val district = selectedDistricts?.name
        val pinCode = binding.etPinCode.text.toString().trim()

        if (firstName.isEmpty()) {
            binding.etFirstName.error = getString(R.string.full_name_is_required)
            binding.etFirstName.requestFocus()
            return
        }
        if (lastName.isEmpty()) {
            binding.etLastName.error = getString(R.string.last_name_is_required)
            binding.etLastName.requestFocus()
            return
        }
        if (year == getString(R.string.year_required)) {
            showSnackBar(getString(R.string.date_of_year_is_required))
            return
        }
        // A null or empty gender gives one message, and a gender equal to the spinner's
        // placeholder text gives another.
        if (selectedGender.isNullOrEmpty().not()) {
            if (selectedGender == getString(R.string.gender)) {
                showSnackBar(getString(R.string.select_gender_is_required))
                return
            }
        } else {
            showSnackBar(getString(R.string.gender_is_required))
            return
        }
        if (email.isNotEmpty()) {
            if (!AppCommonUtils.isValidEmail(email)) {
                binding.etEmail.error = getString(R.string.error_valid_email)
                binding.etEmail.requestFocus()
                return
            }
        }
        if (address.isEmpty()) {
            binding.etAddress.error = getString(R.string.address_is_required)
            binding.etAddress.requestFocus()
            return
        }
        if (stateName.isNullOrEmpty()) {
            binding.acState.error = getString(R.string.state_is_required)
            binding.acState.requestFocus()
            return
        }

        if (district.isNullOrEmpty()) {
            binding.acDistrict.error = getString(R.string.district_is_required)
            binding.acDistrict.requestFocus()
            return
        }
        if (pinCode.isEmpty()) {
            binding.etPinCode.error = getString(R.string.pincode_is_required)
            binding.etPinCode.requestFocus()
            return
        }
        // The pin code must be exactly six characters, so "56001" and "5600011" are both rejected
        // here.
        if (pinCode.length != 6) {
            binding.etPinCode.error = getString(R.string.pincode_valid)
            binding.etPinCode.requestFocus()
            return
        }
        if (binding.cbAuthorise.isChecked.not()) {
            showSnackBar(getString(R.string.accept_the_identity_information_consent))
            return
        }
        // Compared with the male and female string resources; any other selection, including
        // "Others", becomes "T".
        val gender = when (selectedGender) {
            getString(R.string.male) -> "M"
            getString(R.string.female) -> "F"
            else -> "T"
        }
        val abdmUser = AbdmUser()
        abdmUser.apply {
            profilePhoto = ""
            this.firstName = firstName
            this.middleName = middleName
            this.lastName = lastName
            // A day of 9 or less is zero-padded, so "7" becomes "07" and "15" stays "15"; the
            // placeholder gives an empty string.
            dayOfBirth = if (day != getString(R.string.day)) {
                if (day.toInt() <= 9) {
                    String.format(Locale.getDefault(), "%02d", day.toIntOrNull() ?: 0)
                } else {
                    day
                }
            } else {
                ""
            }
            // A month name is turned into its number by AppDateTimeUtils.getNumberFromMonth; the
            // placeholder gives an empty string.
            monthOfBirth = if (month != getString(R.string.month)) {
                AppDateTimeUtils.getNumberFromMonth(month)
            } else {
                ""
            }
            // Never the placeholder here, because that case returned earlier.
            yearOfBirth = year
            this.gender = gender
            this.email = email
            // Only the mobile flow copies the value passed in as type_value into the user's mobile
            // field.
            if (type == "mobile") {
                mobile = typeValue
            }
            this.address = address
            this.stateName = selectedState?.stateName
            this.stateCode = selectedState?.stateCode
            this.districtName = selectedDistricts?.name
            this.districtCode = selectedDistricts?.code
            this.pinCode = pinCode
        }
        openAbhaCreateAddressActivity(abdmUser)
    }


    /**
     * A new adapter is created each time the list changes; a threshold of 1 shows suggestions
     * after one typed character.
     */
    private fun updateStates() {
        val adapter = ArrayAdapter(
            this@AbdmProfileDetailsActivity,
            android.R.layout.simple_spinner_dropdown_item,
            statesList ?: ArrayList()
        )
        binding.acState.setAdapter(adapter)
        binding.acState.threshold = 1
    }

    private fun updateStateDistrict() {
        val adapter = ArrayAdapter(
            this@AbdmProfileDetailsActivity,
            android.R.layout.simple_spinner_dropdown_item,
            districtsList ?: ArrayList()
        )
        binding.acDistrict.setAdapter(adapter)
        binding.acDistrict.threshold = 1
    }

    private fun fetchStateList() {
        val authService: AbdmAuthInterface = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
        // The call runs on the io scheduler and returns to the main thread; an unsuccessful
        // response leaves statesList unchanged, and errors go to handleApiError.
        disposableState = authService.getStates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    statesList = response.body()
                    updateStates()
                }
            }, { throwable -> handleApiError(throwable) })
    }

    private fun fetchDistrictList() {
        val authService: AbdmAuthInterface = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
        // Each state pick disposes the previous request and starts a new one.
        disposableDistricts?.dispose()
        // The state code comes from selectedState, which the state click listener sets just before
        // calling this method.
        disposableDistricts = authService.getDistrictsByStates(selectedState?.stateCode!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    districtsList = response.body()
                    updateStateDistrict()
                }
            }, { throwable -> handleApiError(throwable) })
    }

    private fun initToolBar() {
        // These keys must match the ones written in getIntent.
        from = intent?.extras?.getString("from")
        type = intent?.extras?.getString("type")
        typeValue = intent?.extras?.getString("type_value")
        binding.header.let {
            setUpActivityToolBar(
                it, getString(
                    when (type) {
                        "abha-number" -> R.string.register_with_abha_number
                        "mobile" -> R.string.register_with_mobile_number
                        "abha-address" -> R.string.register_with_abha_address
                        else -> R.string.register
                    }
                )
            )
        }
        txnId = intent?.extras?.getString("transaction_id")
        // If no MODEL extra is present, an empty Children is used, which leaves initView's name
        // fields empty and sets the gender to "Others".
        children = intent?.getParcelableExtra("MODEL") ?: Children()
    }

    /**
     * All launch values and the built user are passed on; finish removes this screen, so going
     * back from the next screen does not return here.
     */
    private fun openAbhaCreateAddressActivity(abdmUser: AbdmUser) {
        startActivity(
            AbdmCreateAddressActivity.getIntent(
                this,
                from,
                type,
                txnId,
                abdmUser,
                children
            )
        )
        finish()
        AppAndroidUtils.startFwdAnimation(this)
    }

    companion object {
        /**
         * Writes the extras that initToolBar reads back under the same keys.
         */
        fun getIntent(
            activity: Activity,
            from: String?,
            type: String?,
            typeValue: String?,
            txnId: String?,
            children: Children,
        ): Intent {
            val intent =
                Intent(activity, AbdmProfileDetailsActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("type", type)
            intent.putExtra("type_value", typeValue)
            intent.putExtra("transaction_id", txnId)
            intent.putExtra("MODEL", children)
            return intent
        }
    }

    override fun onStart() {
        super.onStart()
        // Right after onCreate the states request is still live, so nothing is repeated. Once
        // onStop has disposed it, or it ended without producing a list, returning to the screen
        // with no list and a working network starts it again.
        if (disposableState?.isDisposed == true && statesList == null && AppAndroidUtils.isNetWorkAvailable())
            fetchStateList()
    }

    override fun onStop() {
        // Both requests are cancelled here, but only the states request is restarted in onStart;
        // districts reload when a state is picked again.
        dismissLoader()
        disposableState?.dispose()
        disposableDistricts?.dispose()
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back animation runs after the default back handling.
        startBackAnimation(this)
    }
}
