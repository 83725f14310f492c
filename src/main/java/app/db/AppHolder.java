package app.db;

import paymentreminder.billreminder.trackpayment.P0UTL73.RootApp;

import w5.ActionListener;

public final class AppHolder implements ActionListener {

    public final RootApp app;

    public AppHolder(RootApp app) {
        this.app = app;
    }

}
