/*
 * Click handler that picks a screen route from the index fixed at construction and opens it
 * through AppUtils2 when the view is clicked.
 */
package app.dynamic;

import android.view.View;

import app.common.AppUtils2;
import com.yang.module_main.ui.activity.SearchDynamicActivity;
import com.yang.module_main.ui.activity.SearchWareActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and fixed for the listener's lifetime.
     */
    public final int index;

  public NavigationClickListener(int index) {
      this.index = index;
  }

  @Override
  public final void onClick(View v) {
        // Indexes 0 to 5 each open a route, and 3 and 4 open the same one. Index 6 and any other
        // value only read a static state field and open nothing.
        switch (index) {
            case 1:
                AppUtils2.build("/module_main/activity/SearchDynamicActivity").navigation();
                break;
            case 2:
                AppUtils2.build("/module_main/activity/PublishDynamicActivity").navigation();
                break;
            case 3:
                AppUtils2.build("/module_main/activity/SearchWareActivity").navigation();
                break;
            case 5:
                AppUtils2.build("/module_main/activity/AddWareActivity").navigation();
                break;
            case 0:
                AppUtils2.build("/module_main/activity/AddressListActivity").navigation();
                break;


            case 4:
                AppUtils2.build("/module_main/activity/SearchWareActivity").navigation();
                break;


            case 6:
                int i = SearchDynamicActivity.state;
                break;
            default:
                int j = SearchWareActivity.state;
                break;




        }
    }
}
