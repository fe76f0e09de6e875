/*
 * Lists every stored setting and guards editing behind two dialogs: a warning confirmation, then a
 * numeric password compared with PasswordOfTheDay.GetPasswordOfTheDay. Only a matching entry opens
 * SettingsPopupEditor for the clicked row's id. The list is rebuilt from the table on every
 * resume, so values saved in the editor show on return. The hardware back key is ignored; the back
 * and home click handlers close the screen.
 */
package com.syvara.WS.Settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;
import com.syvara.WS.Utils.PasswordOfTheDay;
import com.syvara.WS.Utils.Utils;

public class SettingsList extends OriaListActivity {
    /**
     * Kept in a field because the password check runs in a dialog callback after onListItemClick
     * has returned.
     */
    int clickedposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills listAdapter before the layout is set, so listAdapter must already exist once
        // super.onCreate returns.
        getData();

        viewID = R.layout.activity_settings_list;
        setContentView(viewID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getData only appends, so both lists are cleared first; on first start this also drops
        // the rows loaded in onCreate before reloading them.
        listItems.clear();
        listAdapter.clear();

        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The empty body swallows the hardware back key; the screen closes only through
        // onBackClick or onHomeClick.
        ;
    }

    public void onBackClick(View v) {
        finish();
    }

    public void onHomeClick(View v) {
        finish();
    }

    @Override
    protected void getData() {
        // The previous cursor is closed before being replaced, so each refresh leaves only one
        // cursor open.
        if (primaryCursor != null) {
            if (!primaryCursor.isClosed())
                primaryCursor.close();
            primaryCursor = null;
        }

        primaryCursor = Settings.getAllSettingsItems();
        // The do-while reads before advancing, so it needs the cursor already on its first row,
        // which getAllSettingsItems provides; the count check keeps an empty table from being
        // read.
        if ((primaryCursor != null) && (primaryCursor.getCount() > 0)) {
            do {
                Settings setting = Settings.convertCursorToSettingsItem(primaryCursor);
                // Rows with _id zero or below get no list entry.
                if ((setting != null) && (setting._id > 0)) {
                    String imageResourceName = "drawable/popup_indicator";

                    OriaListItem item = new OriaListItem();
                    item._rowLayoutID = R.layout.threerowwithiconendlayout;
                    // itemID carries the row id through to openItem.
                    item.itemID = setting._id;
                    item.iconResourceName = imageResourceName;
                    item.itemName = setting.SettingName;
                    item.itemDescription = setting.SettingDescription;
                    item.itemInformation = setting.SettingValue;
                    listAdapter.add(item);
                }
            } while (primaryCursor.moveToNext());
        }

        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        clickedposition = position;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Warning?");
        builder.setMessage("Altering the settings in this screen can cause the device to behave in an unexpected manner.  Only change them after reading the ContosoWS documentation or after receiving instructions from Contoso Support.\n\nDo you want to continue?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Yes only opens the password prompt; nothing is edited yet.
                promptForPasswordOfTheDay();
           }

        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog confirmDialog = builder.create();
        confirmDialog.show();

    }

    private void checkPWOTD(String result) {
        String pwotd = PasswordOfTheDay.GetPasswordOfTheDay(this);
        // An empty or null expected password rejects every entry. Example: expected "1234" and
        // typed "12-34" become "1234" after stripping, so the item opens.
        if ((pwotd != null) && (!pwotd.equals("")) && (result.equals(pwotd)))
        {
            // The row is found by the position saved in onListItemClick.
            OriaListItem li = listItems.get(clickedposition);
            openItem(li, this);
        } else
            Utils.popupToast("Incorrect PWOTD", this,  true);
    }

    private void promptForPasswordOfTheDay() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Password Of The Day");
        alert.setMessage("Enter the Password of the Day (Obtained by contacting Contoso Support.)");

        final EditText input = new EditText(this);
        // Limits the on-screen keyboard to digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        input.setHint("Password of the Day");
        alert.setView(input);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                Editable value = input.getText();

                // Spaces and dashes are removed so grouped entries like "12 34" compare equal to
                // the ungrouped password.
                String result = value.toString().replace(" ", "").replace("-", "");

                checkPWOTD(result);
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        // Not cancelable, so the prompt closes only through Ok or Cancel.
        alert.setCancelable(false);
        alert.show();
    }

    private void openItem(OriaListItem clickedItem, Context ctx) {
        // Only positive ids open the editor; the id goes as a long extra, which
        // SettingsPopupEditor reads with getLong.
        if ((int) clickedItem.itemID > 0) {
            Intent settingsEditorPopupIntent = new Intent(this, SettingsPopupEditor.class);
            settingsEditorPopupIntent.putExtra("SettingID", clickedItem.itemID);
            startActivity(settingsEditorPopupIntent);
        }
    }
}
