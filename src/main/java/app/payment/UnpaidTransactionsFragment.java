/*
 * Lists only records whose payment type is "Unpaid" and opens the editor for any tapped row. The
 * list is queried once in onCreateView and bound to a new HistoryAdapter, and the error layout is
 * shown instead when it is empty. Unlike the all-transactions screen, its state lives in instance
 * fields and it has no filter or refresh path, so it shows new data only when the view is created
 * again.
 */
package app.payment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.db.PaymentRecord;
import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;
import paymentreminder.billreminder.trackpayment.R;

public class UnpaidTransactionsFragment extends Fragment implements HistoryAdapter.ItemClickListener {

    public RootApp rootApp;
    public ArrayList<PaymentRecord> transactions = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout errorLayout;

    @Override
    public final void onItemClick(PaymentRecord model) {
        // Every tap opens UpdatePaymentFragment with the record id as a string under "ID". There
        // is no settled-payment check here, because the list holds Unpaid records only.
        Log.e("Intent ID : ", "" + model.id);
        String value = String.valueOf(model.id);
        Fragment m = new UpdatePaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", value);
        m.setArguments(bundle);
        ((HmActvty) getActivity()).showFragmentWithBackStack(m);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.unpaid_fragment, container, false);
        errorLayout = view.findViewById(R.id.llError);
        recyclerView = view.findViewById(R.id.recyclerPaid);
        rootApp = new RootApp(getActivity());

        transactions.clear();
        // Replaces the field with the list from the repository, so the clear just before it only
        // empties the previous list object.
        transactions = rootApp.repository.getPaymentsByType("Unpaid");
        if (transactions.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // The adapter is a local variable, so only the RecyclerView keeps a reference to it.
            HistoryAdapter adapter = new HistoryAdapter(transactions, getActivity());
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
