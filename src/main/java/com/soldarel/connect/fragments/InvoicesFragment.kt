/*
 * Lists the invoices passed under the "MODEL_LIST" argument, leaving out those whose
 * billing_status is "pending", and opens InvoiceDetailActivity when a row is clicked. The click
 * handler passes on the filtered list, so the activity receives the same list the adapter shows.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.activity.InvoiceDetailActivity
import com.soldarel.connect.adapters.InvoicesListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentInvoicesBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.Invoice
import kotlin.Pair

class InvoicesFragment : BaseFragment(), OnListItemClickListener<Pair<Int, Invoice>> {
    private val binding get() = _binding!!
    private var _binding: FragmentInvoicesBinding? = null
    /**
     * Filtered list backing the adapter; kept so clicks can pass the same list on.
     */
    private var invoiceList: List<Invoice> = ArrayList()
    private var data: ArrayList<Invoice> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data = this.arguments?.getParcelableArrayList("MODEL_LIST") ?: ArrayList()
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Checks the unfiltered data, so a list made up only of pending invoices shows an empty
        // RecyclerView rather than the error text.
        if (data.isEmpty()) {
            binding.textViewError.visibility = View.VISIBLE
            binding.recyclerViewInvoices.visibility = View.GONE
        } else {
            // Comparison is exact and case-sensitive; a null status is not equal to "pending", so
            // that invoice is kept.
            invoiceList = data.filter { it.billing_status != "pending" }
            binding.textViewError.visibility = View.GONE
            binding.recyclerViewInvoices.visibility = View.VISIBLE
            val adapter = InvoicesListAdapter(invoiceList, requireActivity(), this)
            binding.recyclerViewInvoices.adapter = adapter
        }
    }

    override fun onListItemClick(item: Pair<Int, Invoice>) {
        // Only the Int half of the clicked pair is passed on; the Invoice half is not used here.
        openInvoiceDetailActivity(item.first)
    }

    private fun openInvoiceDetailActivity(item: Int) {
        val activity = requireActivity()
        // ArrayList(invoiceList) builds a new ArrayList from the filtered list for the intent.
        startActivity(
            InvoiceDetailActivity.getIntent(
                activity, item, ArrayList(invoiceList)
            )
        )
    }
}
