/*
 * Shows a wallet transaction history screen. onCreate inflates the view binding, sets it as the
 * content view, sets up the toolbar with the wallet title and then calls setUpDataWithView. That
 * method builds a fixed in-memory list of WalletTransactionModel entries and hands it to
 * WalletTransactionAdapter on the RecyclerView. Nothing is fetched or saved, so the list lasts
 * only as long as the activity instance. The binding must be assigned before setUpDataWithView
 * runs, because that method reaches the RecyclerView through it.
 */
package com.soldarel.connect.activity.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.wallet.WalletTransactionAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMyWalletBinding
import com.soldarel.connect.model.pay.WalletTransactionModel

class MyWalletActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent that callers use to open this screen; it carries no extras, so
         * the screen needs no input from its caller.
         */
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, MyWalletActivity::class.java)
        }
    }

    /**
     * Both lateinit properties are assigned during onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyWalletBinding
    private lateinit var mAdapter: WalletTransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar setup comes from BaseActivity, which receives the toolbar view from this
        // layout and the localized title string.
        setUpActivityToolBar(
            binding.toolbarLayout,
            getString(R.string.my_wallet)
        )
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Entries are added in the order they are displayed, and the adapter receives this list as
        // is. Each constructor call passes four positional values, so their order must match
        // WalletTransactionModel's parameter order.
        val transactionList = ArrayList<WalletTransactionModel>()
        transactionList.add(
            WalletTransactionModel(
                1,
                "Tripleacal Strip Of 15 Tablets",
                "Today",
                50,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                2,
                "Tripletop Lotion 100ml",
                "Today",
                25,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                3,
                "Tripletop Oint 30gm",
                "Yesterday",
                90,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                4,
                "Tripleacal Strip Of 15 Tablets",
                "27 Dec 2022",
                150,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                5,
                "Tripletop Lotion 100ml",
                "27 Dec 2022",
                125,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                6,
                "Tripletop Oint 30gm",
                "27 Dec 2022",
                58,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                6,
                "Tripleacal Strip Of 15 Tablets",
                "28 Dec 2022",
                150,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                7,
                "Tripletop Lotion 100ml",
                "28 Dec 2022",
                125,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                8,
                "Tripletop Oint 30gm",
                "28 Dec 2022",
                58,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                8,
                "Tripleacal Strip Of 15 Tablets",
                "29 Dec 2022",
                150,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                9,
                "Tripletop Lotion 100ml",
                "29 Dec 2022",
                125,
            )
        )
        transactionList.add(
            WalletTransactionModel(
                10,
                "Tripletop Oint 30gm",
                "29 Dec 2022",
                58,
            )
        )

        // A vertical divider is drawn between rows, using a custom drawable in place of the
        // platform default.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.ic_recycler_divider)
        // The !! throws NullPointerException if the drawable cannot be loaded, which stops
        // onCreate, because setDrawable accepts only a non-null drawable.
        itemDecoration.setDrawable(divider!!)
        // This method runs once per onCreate, so each activity instance adds exactly one divider
        // decoration; adding it again would stack the dividers.
        binding.recyclerView.addItemDecoration(itemDecoration)

        // The adapter is attached after the decoration is added, so the first layout pass already
        // draws the dividers.
        mAdapter = WalletTransactionAdapter(transactionList)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Runs the inherited back handling first and then startBackAnimation from BaseActivity, so the
     * exit transition follows the finish request.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}
