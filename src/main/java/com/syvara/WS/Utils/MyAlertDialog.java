/*
 * Builds and shows an app-styled alert dialog through a fluent builder. Create returns a new
 * instance, and each setter records the title, text, error styling, cancelability or a listener
 * and returns this for chaining. Setters only affect a later show call, which inflates
 * custom_alert_dialog and wires everything. With listener set the dialog shows yes and no buttons;
 * without it there is a single OK button that calls the positive listener if one is present.
 */
package com.syvara.WS.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvara.WS.R;

public class MyAlertDialog {

    /**
     * Used for inflation, string lookup and colors. When it is an Activity, show first checks that
     * Activity's lifecycle.
     */
    private final Context context;
    private String title,text;
    private boolean error;
    /**
     * Defaults to false, so unless setCancelable(true) is called the back key does not close the
     * dialog.
     */
    private boolean cancelable;
    /**
     * listener drives the two-button layout. listenerPositive is used only in the one-button
     * layout and on cancel.
     */
    private DialogListener listener,listenerPositive;

    private MyAlertDialog(Context cont){context = cont;}

    public static MyAlertDialog Create(Activity act){
        return new MyAlertDialog(act);
    }
    public static MyAlertDialog Create(Context act){
        return new MyAlertDialog(act);
    }

    /**
     * Resolves the string resource right away with the stored context.
     */
    public MyAlertDialog setText(int text) {
        this.text = context.getString(text);
        return this;
    }
    public MyAlertDialog setText(String text) {
        this.text = text;
        return this;
    }
    public MyAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MyAlertDialog setError(boolean error) {
        this.error = error;
        return this;
    }
    public MyAlertDialog setListener(DialogListener listener){
        this.listener = listener;
        return this;
    }
    public MyAlertDialog setPositiveListener(DialogListener listener){
        this.listenerPositive = listener;
        return this;
    }


    public void show(){
        // Returns without showing anything when the Activity is destroyed or finishing, because a
        // window cannot be attached to it.
        if(context instanceof Activity)
            if(((Activity)context).isDestroyed() || ((Activity)context).isFinishing()) return;

        View view = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(this.cancelable)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // On cancel, each listener that is set gets notified: listener's
                        // onClickNegative runs first, then listenerPositive's onClickPositive.
                        if(listener != null) {
                            listener.onClickNegative();
                            dialog.dismiss();
                        }
                        if(listenerPositive != null) {
                            listenerPositive.onClickPositive();
                            dialog.dismiss();
                        }
                    }
                })
                .create();

        // A null title or text hides its view, so no empty line is shown.
        view.findViewById(R.id.idTitle).setVisibility(title == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.idText).setVisibility(text == null ? View.GONE : View.VISIBLE);
        ((TextView)view.findViewById(R.id.idTitle)).setText(title);
        ((TextView)view.findViewById(R.id.idText)).setText(text);
        // Error mode swaps the icon and paints its background red. Otherwise the layout defaults
        // stay.
        if(error) {
            ((ImageView) view.findViewById(R.id.idDialogIcon)).setImageResource(R.drawable.baseline_error_black_48dp);
            view.findViewById(R.id.idDialogIconBackground).setBackgroundColor(context.getColor(R.color.red));
        }

        // Two-button mode: yes calls onClickPositive and no calls onClickNegative, and each then
        // dismisses the dialog.
        if(listener != null){
            view.findViewById(R.id.idYES).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickPositive();
                    alertDialog.dismiss();
                }
            });
            view.findViewById(R.id.idNO).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickNegative();
                    alertDialog.dismiss();
                }
            });
        }else{
            // One-button mode hides the no button and relabels yes as OK.
            view.findViewById(R.id.idNO).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.idYES)).setText(R.string.ok);
            view.findViewById(R.id.idYES).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listenerPositive != null) listenerPositive.onClickPositive();
                    alertDialog.dismiss();
                }
            });
        }


        alertDialog.show();
    }
    public interface DialogListener{
        void onClickPositive();
        void onClickNegative();
    }
}
