/*
 * Lets the user pick a country, or a state within a country, from a list fetched from the server,
 * and returns the chosen entry to the caller. A caller builds the launch intent with getIntent,
 * and onCreate sends one request based on the "type" extra. A successful response fills
 * mapRegions, the one shared copy of the full list. Each search-box change filters that copy by
 * value prefix and rebuilds the list, sorted by key. Tapping an item sets RESULT_OK with the
 * key/value pair and finishes, and onDestroy disposes any request still running.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.SearchAddressListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivitySearchAddressBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.NetworkUtilities
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.text.startsWith
import kotlin.text.trim

class SearchAddressActivity : BaseActivity() , OnListItemClickListener<Any?> {
    private lateinit var binding: ActivitySearchAddressBinding
    /**
     * Empty until a fetch succeeds, so typing before then shows an empty list.
     */
    private var mapRegions = HashMap<String, String>()
    private var disposableRegions: Disposable? = null

    /**
     * The adapter reports items as Any?, and this cast sends them to the Pair overload below;
     * overload resolution picks that more specific signature, so this is not a recursive call.
     */
    override fun onListItemClick(data: Any?) {
        onListItemClick(data as Pair<String, String>)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Any type other than "country" or "state", including a missing extra, starts no request
        // and leaves the list empty.
        val type = intent?.extras?.getString("type")
        val typeValue = intent?.extras?.getString("type_value")
        if (type == "country") {
            callApiForCountries()
        } else if (type == "state") {
            callApiForStates(typeValue)
        }

        // Both submit and every keystroke filter from the full mapRegions, so results never narrow
        // cumulatively across edits.
        binding.searchViewRegion.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                filterRegionList(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filterRegionList(newText)
                return true
            }

        })
    }

    /**
     * Only a non-empty map replaces mapRegions, the full set the search filters from. A null or
     * empty body shows the no-data panel instead. Every outcome dismisses the loader.
     */
    private fun callApiForCountries() {
        // Offline, no loader is shown and the no-data layout is reused to show the no-connection
        // message.
        if (NetworkUtilities.isInternet(this)) {
            showLoader()
            // The request runs on the io scheduler, and results are delivered on the main thread
            // so the callbacks can touch views.
            val observable = RetrofitApiClient.createService(ApiInterface::class.java)
                .callAllCountriesList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
            // Kept so onDestroy can dispose it before a late response reaches this activity's views.
            disposableRegions = observable.subscribe({ response ->
                if (response.isSuccessful) {
                    val body = response.body()
                    if (!body?.countries.isNullOrEmpty()) {
                        mapRegions = body?.countries ?: hashMapOf()
                        setDataIntoListView(mapRegions)
                    } else {
                        binding.layoutNoInternet.textViewNoData.text =
                            getString(R.string.no_data_available)
                        binding.layoutNoInternet.parent.visibility = View.VISIBLE
                        binding.recyclerViewRegion.visibility = View.GONE
                    }
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val errorResponse = ErrorUtils.parseError(response)
                    showToast(errorResponse.message)
                }
                dismissLoader()
            }, {
                dismissLoader()
                showServerError()
            })
        } else {
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_internet_connection)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.recyclerViewRegion.visibility = View.GONE
        }
    }

    /**
     * Mirrors callApiForCountries but reads the states field; a null country code is sent as an
     * empty string.
     */
    private fun callApiForStates(countryCode: String?) {
        if (NetworkUtilities.isInternet(this)) {
            showLoader()
            val observable = RetrofitApiClient.createService(ApiInterface::class.java)
                .callAllStatesFromCountry(countryCode ?: "").observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
            // Replaces the reference to the country request, which is safe here because
            // setUpDataWithView runs once and starts at most one request.
            disposableRegions = observable.subscribe({ response ->
                if (response.isSuccessful) {
                    val body = response.body()
                    if (!body?.states.isNullOrEmpty()) {
                        mapRegions = body?.states ?: hashMapOf()
                        setDataIntoListView(mapRegions)
                    } else {
                        binding.layoutNoInternet.textViewNoData.text =
                            getString(R.string.no_data_available)
                        binding.layoutNoInternet.parent.visibility = View.VISIBLE
                        binding.recyclerViewRegion.visibility = View.GONE
                    }
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val errorResponse = ErrorUtils.parseError(response)
                    showToast(errorResponse.message)
                }
                dismissLoader()
            }, {
                dismissLoader()
                showServerError()
            })
        } else {
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_internet_connection)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.recyclerViewRegion.visibility = View.GONE
        }
    }

    private fun filterRegionList(strSearchKeyword: String?) {
        // A blank or whitespace-only query restores the full list, but the prefix match below uses
        // the untrimmed text. For example, "in" matches "India", ignoring case, while "in " does
        // not.
        if (strSearchKeyword?.trim().isNullOrEmpty()) {
            setDataIntoListView(mapRegions)
        } else {
            val filteredMap = HashMap<String, String>()
            // Only the displayed value is matched; keys are carried along unchanged into the
            // filtered map.
            mapRegions.forEach { (t, u) ->
                if (u.startsWith(strSearchKeyword!!,true)) {
                    filteredMap[t] = u
                }
            }
            setDataIntoListView(filteredMap)
        }
    }

    /**
     * The parameter shadows the field, so filtered results are shown without altering the full
     * set. A new adapter and layout manager are created on every call.
     */
    private fun setDataIntoListView(mapRegions: HashMap<String, String>) {
        binding.recyclerViewRegion.layoutManager = LinearLayoutManager(this)
        // Sorting is by key string, not by displayed value, and toMap keeps that order. For
        // example, keys "B" and "A" render "A" first, whatever their values are.
        val sortedRegions =
            mapRegions.toList().sortedBy { it.first }.toMap()
        val adapter = SearchAddressListAdapter(
            sortedRegions,
            this
        )
        binding.recyclerViewRegion.adapter = adapter
    }

    /**
     * Pair is Serializable, so it travels under "KEY_ADDRESS_INTENT"; the caller reads it back
     * from the result intent.
     */
    fun onListItemClick(item: Pair<String, String>) {
        val intent = Intent()
        intent.putExtra("KEY_ADDRESS_INTENT", item)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * These extra keys must match the ones read in setUpDataWithView.
         */
        fun getIntent(
            activity: Activity,
            type: String?,
            typeValue: String?
        ): Intent {
            val intent = Intent(activity, SearchAddressActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("type_value", typeValue)
            return intent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending response from updating views of a destroyed activity, and
        // dismissLoader covers a loader left showing.
        if (disposableRegions != null) {
            disposableRegions?.dispose()
        }
        dismissLoader()
    }
}
