/*
 * Holds the views of one customer-login row and wires its three buttons to listeners that receive
 * the holder itself. Because the adapter refills userId and detail on every bind, the listeners
 * act on the row currently shown, not on the one present when the holder was created.
 */
package com.pelterel.mobile4g;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CustLoginViewHolder extends RecyclerView.ViewHolder {
    Button activatedButton;
    /**
     * detail and userId are filled in by the adapter on each bind, so the click listeners read
     * the current row.
     */
    String detail;
    Button deActivatedButton;
    Button resetButton;
    String userId;
    TextView userName;
    TextView userState;

    public CustLoginViewHolder(View v) {
        super(v);
        // The layout must contain all five ids; a missing button gives null and its
        // setOnClickListener call below throws.
        this.userName = (TextView) v.findViewById(R.id.tvUserName);
        this.userState = (TextView) v.findViewById(R.id.tvUserState);
        this.activatedButton = (Button) v.findViewById(R.id.buttonActivated);
        this.deActivatedButton = (Button) v.findViewById(R.id.buttonDeActivated);
        this.resetButton = (Button) v.findViewById(R.id.buttonReSet);
        this.activatedButton.setOnClickListener(new ActivateUserClickListener(this));
        this.deActivatedButton.setOnClickListener(new ConfirmSuspendUserListener(this));
        this.resetButton.setOnClickListener(new PasswordResetClickListener(this));
    }
}
