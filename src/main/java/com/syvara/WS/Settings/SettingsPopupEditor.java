/*
 * Shows one setting and lets the user change its value with one of three inputs chosen by
 * PossibleSettings. "[time]" shows a button that opens DateTimePicker, other non-empty text is
 * split on commas into spinner choices, and empty text shows a free-text field. Saving happens
 * only when leaving through the back or home handlers: prepSettingsObject reads the visible input
 * into a copy, and updateDatabase writes it only if the value changed. The hardware back key is
 * ignored.
 */
package com.syvara.WS.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;
import com.syvara.WS.Utils.DateTimePicker;
import com.syvara.WS.Utils.Utils;

import java.util.ArrayList;

public class SettingsPopupEditor extends OriaActivity {
    /**
     * Used as the request code and also as the result code DateTimePicker must return for the
     * picked value to be applied.
     */
    private static final int DATE_DIALOG_ID = 1;

    private long settingID;
    /**
     * Replaced after each save by the prepared copy, so later comparisons start from the saved
     * value.
     */
    private Settings setting;

    private TextView settingsTitle;
    private TextView settingsName;
    private EditText valueText;
    private Spinner valueSpinner;
    private Button valueButton;

    protected void getDate() {
        Intent intent = new Intent(this, DateTimePicker.class);
        intent.putExtra("ReturnDateCode", DATE_DIALOG_ID);
        startActivityForResult(intent, DATE_DIALOG_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case DATE_DIALOG_ID:
                // Any other result code, such as a cancel, leaves the button text as it was.
                if (resultCode == DATE_DIALOG_ID) {
                    String newTime = data.getStringExtra("DateTime");
                    setDateTime(newTime);
                }
                break;
        }

    }

    private void setDateTime(String newTime) {
        // The button text is the value prepSettingsObject saves for "[time]" settings.
        valueButton.setText(newTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_settings_popup_editor;
        setContentView(viewID);

        settingID = -1;
        Bundle extras = getIntent().getExtras();

        if (extras != null)
            settingID = extras.getLong("SettingID");

        settingsTitle = (TextView) findViewById(R.id.settings_title);
        settingsName = (TextView) findViewById(R.id.settings_name);
        valueText = (EditText) findViewById(R.id.settings_popup_editor_setting_value);
        valueSpinner = (Spinner) findViewById(R.id.settings_popup_editor_setting_value_spinner);
        valueButton = (Button) findViewById(R.id.settings_popup_editor_setting_value_button);

        if (settingID > 0) {
            setting = Settings.getSettingsItem(settingID);

            if ((setting != null) && (setting._id > 0)) {
                settingsTitle.setText("Set " + setting.SettingName);
                settingsName.setText(setting.SettingName);

                if (!setting.PossibleSettings.equals("")) {
                    if (setting.PossibleSettings.equals("[time]")) {
                        valueButton.setClickable(true);
                        valueButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDate();
                            }
                        });
                        valueSpinner.setVisibility(View.GONE);
                        valueButton.setVisibility(View.VISIBLE);
                        valueText.setVisibility(View.GONE);
                        valueButton.setText(setting.SettingValue);
                    } else {
                        // Example: "On,Off,Auto" becomes three spinner choices; an empty choice
                        // between two commas is kept as an empty string.
                        String[] possibleValues = setting.PossibleSettings.split(",");

                        ArrayList<CharSequence> valueArray = new ArrayList<>();
                        for (int i = 0; i < possibleValues.length; i++)
                            valueArray.add(possibleValues[i]);

                        ArrayAdapter<CharSequence> settingsValueAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, valueArray);

                        settingsValueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // No selection is set, so the spinner opens on its first choice, which is
                        // what gets saved unless the user picks another.
                        valueSpinner.setAdapter(settingsValueAdapter);

                        valueText.setVisibility(View.GONE);
                        valueButton.setVisibility(View.GONE);
                        valueSpinner.setVisibility(View.VISIBLE);
                    }
                } else {
                    valueSpinner.setVisibility(View.GONE);
                    valueButton.setVisibility(View.GONE);
                    valueText.setVisibility(View.VISIBLE);
                    valueText.setText(setting.SettingValue);
                }
            } else {

                settingsTitle.setText("Unknown");
                settingsName.setText("Unknown");

                valueText.setVisibility(View.GONE);
                valueSpinner.setVisibility(View.GONE);
            }


        } else {
            settingsTitle.setText("Unknown");
            settingsName.setText("Unknown");

            valueText.setVisibility(View.GONE);
            valueSpinner.setVisibility(View.GONE);
        }

        // Uses the text field's window token so the keyboard stays closed when the editor opens.
        hideKeyboard();
    }

    protected void hideKeyboard() {
        InputMethodManager mgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(valueText.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Ignoring the hardware back key means every exit goes through a handler that saves first.
        ;
    }

    public void onBackClick(View v) {
        // Saves before closing so the list screen reloads the new value on resume.
        updateDatabase();
        finish();
    }

    public void onHomeClick(View v) {
        updateDatabase();
        Utils.goHome(v.getContext());
    }

    private Settings prepSettingsObject() {
        // Starts as the loaded object itself, so a missing or unstored setting is returned
        // unchanged.
        Settings settings = setting;

        if ((setting != null) && (setting._id > 0)) {
            // Working on a copy leaves setting holding the old value, which updateDatabase
            // compares against.
            settings = setting.copy();

            if (settings.PossibleSettings.equals("[time]")) {
                settings.SettingValue = valueButton.getText().toString();
            } else if (!settings.PossibleSettings.equals("")) {
                try {
                    // An empty choice list leaves no selected item; the exception is logged and
                    // the copy keeps the old value, so nothing changes.
                    settings.SettingValue = valueSpinner.getSelectedItem().toString();
                } catch (NullPointerException npe)
                {
                    OriaLog.e("Null from valueSpinner dropdown.  Empty list?" + npe.getMessage(), npe);
                }
            } else {
                settings.SettingValue = valueText.getText().toString();
            }
        }

        return settings;
    }

    private long updateDatabase() {
        // Keeps the pre-edit object for the comparison, since setting is replaced on the next
        // line.
        Settings settingold = setting;
        setting = prepSettingsObject();

        long id = -1;

        // Example: old "5" and new "5" write nothing and return -1; old "5" and new "6" save and
        // return the row id.
        if ((settingold != null) && !settingold.SettingValue.equals(setting.SettingValue)) {
            if ((setting != null) && (setting._id > 0)) {
                // Settings.updateDatabase updates the existing row or inserts it again if it was
                // removed.
                setting._id = setting.updateDatabase();
                id = setting._id;
            }
        }

        return id;
    }
}
