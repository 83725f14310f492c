/*
 * Lists the payments whose type is Paid in a RecyclerView through HistoryAdapter, reading them
 * from the repository each time the view is created. When the query returns no rows, the list is
 * hidden and the llError view is shown instead. The fragment registers itself as the adapter's
 * item-click listener.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class PaidFragment extends Fragment implements HistoryAdapter.ItemClickListener {
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public RootApp rootApp;
    public ArrayList<PaymentRecord> paidPayments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.paid_fragment, container, false);

        emptyView = (LinearLayout) rootView.findViewById(R.id.llError);
        recyclerView = rootView.findViewById(R.id.recyclerPaid);
        // A new RootApp is created on each view creation, bound to the host activity.
        rootApp = new RootApp(getActivity());

        paidPayments.clear();
        // The field is replaced by the list that getPaymentsByType returns. The adapter below
        // holds this same list, so rows it removes also disappear from paidPayments.
        paidPayments = rootApp.repository.getPaymentsByType("Paid");

        // The choice between the list and the empty view is made only here, at view creation.
        if (paidPayments.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            HistoryAdapter paidAdapter = new HistoryAdapter(paidPayments, getActivity());
            paidAdapter.listener = this;
            recyclerView.setAdapter(paidAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(PaymentRecord paidPayment) {

    }

}
