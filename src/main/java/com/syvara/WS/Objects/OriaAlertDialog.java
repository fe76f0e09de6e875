package com.syvara.WS.Objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Logging.OriaLog;

import java.io.File;

public class OriaAlertDialog extends AlertDialog{

	private String itemClass;
	private String filename;
	private Handler handler;

	public OriaAlertDialog(Context context, OriaListItem oriaListItem, String itemClass, String fileName, Handler handler) {
		this(context,oriaListItem,itemClass,handler);
		this.filename = fileName;	
	}

	/**
	 * Without a file name, deleteItem deletes nothing but still notifies the handler for the four
	 * file classes.
	 */
	public OriaAlertDialog(Context context, OriaListItem oriaListItem, String itemClass, Handler handler) {
		super(context);
		this.itemClass = itemClass;
		this.handler = handler;
		this.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteItem();

			}
		});

		this.setButton2("No", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	}

	/**
	 * itemClass must not be null. Other classes do nothing and send no message.
	 */
	public void deleteItem(){
		if (this.itemClass.equals("Photo") || this.itemClass.equals("Sketch") || this.itemClass.equals("Camera")
				|| this.itemClass.equals("Document")){
			if (this.filename != null && !this.filename.equals("")){
				File file = new File(this.filename);
				if (file.exists()){
					try{
						MCData data = MCData.getDataForPath(this.filename);
						// Files with an MCData row go through MCData.Delete with the row id;
						// others are deleted from disk directly.
						if (data._id > 0){
							MCData.Delete(data._id, this.filename);
						}
						else{
							file.delete();
						}
					}
					catch(SecurityException secEx){
						OriaLog.w("Security Exception While Deleting Image From List.\n" + secEx.getMessage(), secEx);
					}
				}
			}
			// Sent even when nothing was deleted.
			if (handler != null)
				handler.sendEmptyMessage(1);
		}
	}
}
