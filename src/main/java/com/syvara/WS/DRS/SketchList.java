/*
 * Lists the sketch images saved for one DRS and links to creating, viewing and deleting them, then
 * on to the signature list. Images are read from a folder on external storage named after the
 * DRS's GUID, and only files whose path is recorded in MCData are shown. Each row's itemID is that
 * file's index in the imageFiles array, so opening and deleting depend on the array from the most
 * recent getData. The list reloads on every resume and whenever messageHandler gets a message with
 * what equal to 1; that handler is passed to the delete dialog.
 */
package com.syvara.WS.DRS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaAlertDialog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.Objects.SignatureList;
import com.syvara.WS.Objects.Sketch;
import com.syvara.WS.Objects.SketchView;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class SketchList extends OriaListActivity
{

	/**
	 * Holds the result of the last directory scan; row itemIDs index into it, so it must not
	 * change between listing and use.
	 */
	private File[] imageFiles;
	public Handler messageHandler;
	private long DRSID;
	private long eod_id = -1L;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.viewID = R.layout.activity_sketch_list;
		setContentView(this.viewID);
		
	    // -1 marks that no DRS was supplied; with no DRS found, getData leaves the list empty.
	    this.DRSID = -1;

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			extras.getLong("OrderID");
			this.DRSID = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
		}
		else
		{
			this.DRSID = -1;
		}

		messageHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
					// Clears the adapter and the backing list before reloading, because getData
					// only appends rows.
					case 1:
						// refresh the list after operation
						listAdapter.clear();
						listItems.clear();
						getData();
						break;
				}
			}
		};
		
		ListView list = getListView();
		registerForContextMenu(list);
		
		// In historic mode the new-sketch button is hidden.
		if (OriaLauncher.IsHistoric==true){
			ImageButton imgBtnPlus = (ImageButton) findViewById(R.id.sketchclick);
			imgBtnPlus.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	  if (v.getId()==android.R.id.list) {
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	    OriaListItem li = listAdapter.getItem(info.position);
	    
	    menu.setHeaderTitle(li.itemName + " Menu");
	    menu.setHeaderIcon(R.drawable.blue_question);
	    menu.add(Menu.NONE, 1, 1, "Open");
	    menu.add(Menu.NONE, 2, 2, "Delete");
	    }
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	  AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	  OriaListItem li = listAdapter.getItem(info.position);
	  
	  int menuItemIndex = item.getItemId();
	  
		if (menuItemIndex == 1)
		{
			this.openItem(li, this);
		}
		else if (menuItemIndex == 2)
		{
			// itemID is an array index, not a list position: it can differ from the row position
			// when files are skipped.
			File image = imageFiles[(int)li.itemID];
			// Collapses doubled slashes, e.g. "/sdcard/oria//a.png" becomes "/sdcard/oria/a.png".
			String filename = image.getAbsolutePath().replace("//", "/");

			this.deleteConfirm(li, filename, this);
		}
		else
		{
			return false;
		}

	  return true; 
	}	
		
	private void deleteConfirm(OriaListItem li, String filename, Context ctx)
	{
		OriaAlertDialog alertDialog = new OriaAlertDialog(ctx, li, "Sketch", filename, messageHandler);

		alertDialog.setTitle("Delete '" + li.itemName + "'?");
		alertDialog.setMessage("Delete this item?");
		alertDialog.show();
	}	
	
	public void onSketchClick(View v){
		final Intent sketchIntent = new Intent(this, Sketch.class);
		sketchIntent.putExtra("DRSID", DRSID);
		startActivity(sketchIntent);
	}
	

	@Override
	protected void onResume() {
		super.onResume();	
		
		// Reloading on each resume makes a sketch saved in the Sketch screen appear when the user
		// comes back.
		listItems.clear();
		listAdapter.clear();
		getData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();	
	}

	public void onBackClick(View v) {
		finish();
	}
	
	@Override
	protected void getData() {
		
		// list the sketch files on the sdcard that are also recorded in MCData
		DRS d = DRS.getDRSForID(DRSID);
		if (d != null) {
			try {
				// Header errors are only logged, so the sketch list is still built even if the
				// header cannot be filled.
				Map<Integer, String> detailsMap = d.getDetailsForDRSHeader();

				TextView topTv = ((TextView) findViewById(R.id.drs_toptext));
				TextView midTv = ((TextView) findViewById(R.id.drs_midtext));
				TextView bottomTv = ((TextView) findViewById(R.id.drs_bottomtext));
				// The header map is read with keys 1, 2 and 3 for the top, middle and bottom
				// lines.
				topTv.setText(detailsMap.get(1));
				midTv.setText(detailsMap.get(2));
				bottomTv.setText(detailsMap.get(3));
			} catch (Exception ex) {
				OriaLog.e("***General Exception in DRSDetailsChecklist::getData()*** \n" + ex.getMessage(), ex);
			}
		}
		else {
			// Without a DRS there is no GUID to build the folder path, so the adapter is refreshed
			// empty and the method stops.
			listAdapter.notifyDataSetChanged();
			return;
		}
		
		String sketchDirectory = Environment.getExternalStorageDirectory() + "/oria/sketches/" + d.DRSGUID +"/";
	    File sketchDir = new File(sketchDirectory);
	    // The folder is created when absent; listFiles returns null if the path is not a readable
	    // directory, which the next check handles.
	    sketchDir.mkdirs();

		imageFiles = sketchDir.listFiles();

		if (imageFiles != null && imageFiles.length > 0) {
			// For example files [a.png, notes, b.png], where notes is a folder and only b.png is
			// in MCData, give one row "b.png" with itemID 2.
			for (int i = 0; i < imageFiles.length; i++) {
				if (imageFiles[i].isFile()) {
					String filename = imageFiles[i].getName();
					java.util.Date lastModDate = new Date(imageFiles[i].lastModified());
					
					String modified = Utils.parseDateToString(lastModDate);
					String imageResourceName = "drawable/popup_indicator";

					OriaListItem item = new OriaListItem();
					
					if (MCData.existPathInMCData(imageFiles[i].getPath().toString()) == true)
					{
						item._rowLayoutID = R.layout.tworowwithiconendlayout;
						item.itemID = i;
						item.iconResourceName = imageResourceName;
						item.itemName = filename;
						item.itemDescription = modified;

						listAdapter.add(item);
					}
				}
			}
		}

		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		OriaListItem li = listItems.get(position);
		this.openItem(li, this);
	}

	private void openItem(OriaListItem clickedItem, Context ctx) {
		try {
			// An index outside the array is only logged as a warning, and no screen opens.
			File image = imageFiles[(int)clickedItem.itemID];

			String filename = image.getAbsolutePath().replace("//", "/");

				Intent sketchViewIntent = new Intent(this, SketchView.class);

				sketchViewIntent.putExtra("FileName", filename);
				startActivity(sketchViewIntent);

		} catch (IndexOutOfBoundsException ioobex) {
			OriaLog.w("Image ID Out Of Range \n" + ioobex.getMessage(), ioobex);
		}
	}
	
	public void onOKClick(View v) {

		// The signature list receives the DRS id, the type "DRS" and the batch id.
		String TYPE = "DRS";
		Intent SignatureListIntent = new Intent(this, SignatureList.class);
		SignatureListIntent.putExtra("DRSID", DRSID);
		SignatureListIntent.putExtra("TYPE", TYPE);
		SignatureListIntent.putExtra("eodID", eod_id);

		startActivity(SignatureListIntent);

	}	
}
