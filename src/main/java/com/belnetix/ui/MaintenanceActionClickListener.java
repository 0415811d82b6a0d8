/*
 * Dispatches clicks on the booking screen's buttons by view id. OK submits the maintenance
 * selection, whose callback leads to the password popup, but only while the activity's confirmed
 * flag is set; otherwise it shows a toast asking the user to select. Cancel resets the OK button
 * when confirmed, and the book button resets and hides the time chooser.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.Toast;

import com.belnetix.R;

final class MaintenanceActionClickListener implements View.OnClickListener
{
    final MaintenanceBookActivity activity;

    MaintenanceActionClickListener(
            MaintenanceBookActivity maintenanceBookActivity)
    {
        this.activity = maintenanceBookActivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.okBtn:
        {
            // 选择一项时点击才有效
            if (activity.confirmed)
            {
                // 调用接口完成预约
                activity.dataHandler
                        .submitMaintenance(new MaintenanceActionCallback(MaintenanceActionClickListener.this));
            }
            else
            {
                Toast.makeText(activity,
                        R.string.maintenance_book_select_please,
                        Toast.LENGTH_SHORT).show();
            }
        }
            break;
        case R.id.cancelBtn:
        {
            // Cancel acts only when an item is selected; it also resets the OK button to its
            // unselected background.
            if (activity.confirmed)
            {
                activity.resetOkBtn();

                // Runs after resetOkBtn, so this unchecked background is the one left on the
                // button.
                activity.mainViewHolder.okBtn.setBackgroundDrawable(activity.getResources()
                        .getDrawable(R.drawable.me_maintain_apply_red_btn_nocheck));
            }

            break;
        }
        case R.id.bookBtn:
        {
            // 重置选择时间
            activity.timeWheelHolder.resetTime();

            activity.hideTimeChooser();
            break;
        }
        // Clicks from any other view id are ignored.
        default:
            break;
        }
    }
}
