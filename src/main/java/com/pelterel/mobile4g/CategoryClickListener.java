/*
 * Opens a screen for a tapped main-menu row, chosen by the row's menuCode string. Seven fixed
 * codes are matched in turn. Any other code opens BaqatActivity from
 * AddOrderByCardView.parentActivity instead of MainActivity.instance. Any exception during the
 * launch is caught and printed, so the user sees nothing happen.
 */
package com.pelterel.mobile4g;

import android.content.Intent;
import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final MainMenuViewHolder holder;

    CategoryClickListener(MainMenuViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
                        Intent i;
                        // A null menuCode throws on this first equals and goes to the catch, so no
                        // screen opens.
                        if(holder.menuCode.equals("100000")){//check if it is packet category
                            i = new Intent(MainActivity.instance,BaqatActivity.class);
                            // Request code 50 lets the result handler tell this launch apart from
                            // the code-0 launches.
                            MainActivity.instance.startActivityForResult(i,50);
                        }else if(holder.menuCode.equals("200000")) {
                            i =new Intent(MainActivity.instance, AddOrderByCateActivity.class);
                            // This menu code always sends the same fixed category and index ids.
                            i.putExtra("SelectedCateId","14");
                            i.putExtra("SelectedCateIndexId","12");
                            MainActivity.instance.startActivityForResult(i,0);
                        }else if(holder.menuCode.equals("300000")) {
                            i =new Intent(MainActivity.instance, OldOrdersParametersActivity.class);
                            MainActivity.instance.startActivity(i);
                        }else if(holder.menuCode.equals("400000")) {
                            i =new Intent(MainActivity.instance, MyCustomersActivity.class);
                            MainActivity.instance.startActivity(i);
                        }else if(holder.menuCode.equals("500000")) {
                            i =new Intent(MainActivity.instance, TransferAmountActivity.class);
                            MainActivity.instance.startActivity(i);
                        }else if(holder.menuCode.equals("600000")) {
                            i =new Intent(MainActivity.instance, YourAccountActivity.class);
                            MainActivity.instance.startActivity(i);
                        }else if(holder.menuCode.equals("700000")) {
                            i =new Intent(MainActivity.instance, TransferAmountDealerActivity.class);
                            MainActivity.instance.startActivity(i);
                        }else{
                            // Reached by every code not listed above, and relies on
                            // AddOrderByCardView.parentActivity being set.
                            i = new Intent(AddOrderByCardView.parentActivity,BaqatActivity.class);
                            AddOrderByCardView.parentActivity.startActivityForResult(i,0);
                        }

        } catch (Exception e) {
            // Errors go only to stderr; no message is shown.
            System.err.println(e);
        }
    }
}
