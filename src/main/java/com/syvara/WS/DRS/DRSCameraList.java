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
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaAlertDialog;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * Lists the camera images of a DRS document.
 * 
 */
public class DRSCameraList extends OriaListActivity {
	/***
	 * The ID of the DRS document to be displayed in this view.
	 */
	private long DRSID;
	/**
	 * An array of File objects, set to contain all the files within this DRS document's
	 * camera image directory.
	 */
	private File[] imageFiles;
	/**
	 * The handler that refreshes the list when it receives message 1.
	 */
	public Handler messageHandler;
	/**
	 * Only forwarded to SketchList. It stays -1 without extras, and becomes 0 if the bundle lacks
	 * "eodID".
	 */
	private long eod_id = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		viewID = R.layout.activity_drs_camera_list;
		setContentView(viewID);


		// set the document ID to a default -1 value
		DRSID = -1;

		// Check the calling intent for the document ID data and update the default if available
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getLong yields 0, not -1, when the key is missing from a present bundle.
			DRSID = extras.getLong("DRSID");
			eod_id = extras.getLong("eodID");
		}
		else {
			DRSID = -1;
		}

		// onResume clears and reloads again right after creation, so this first load is rebuilt
		// there.
		getData();

		messageHandler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				switch (msg.what) {
				// Refresh the listview information
					case 1:
						// Both listAdapter and listItems are cleared before reloading, as in
						// onResume, so rows are not duplicated.
						listAdapter.clear();
						listItems.clear();
						getData();
						break;
					default:
						break;
				}
			}
		};

		ListView list = getListView();
		registerForContextMenu(list);

		// prevent camera from adding to historic reports
		if (OriaLauncher.IsHistoric) {
			ImageButton takePhoto = (ImageButton) findViewById(R.id.camera_take_image);
			takePhoto.setVisibility(View.GONE);
		}

	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, View v, final ContextMenu.ContextMenuInfo menuInfo) {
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
	public boolean onContextItemSelected(final MenuItem item) {
		boolean selected = true;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		int menuItemIndex = item.getItemId();

		if (menuItemIndex == 1) {
			openItem(li, this);
		} else if (menuItemIndex == 2) {
			// itemID is an index into imageFiles, not the list position. Non-file entries are
			// skipped, so the two can differ.
			File image = imageFiles[(int) li.itemID];
			// Collapses doubled separators left by the directory path built with a trailing "/".
			String filename = image.getAbsolutePath().replace("//", "/");
			deleteConfirm(li, filename, this);
		} else {
			selected = false;
		}
		return selected;
	}

	private void deleteConfirm(final OriaListItem li, final String filename, final Context ctx) {
		// custom dialog
		OriaAlertDialog alertDialog = new OriaAlertDialog(ctx, li, "Camera", filename, messageHandler);
		alertDialog.setTitle("Delete '" + li.itemName + "'?");
		alertDialog.setMessage("Delete this item?");
		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * The camera button has been clicked and should open a new DRS camera
	 * view with the current DRS document ID.
	 * @param v
	 */
	public void onCameraClick(final View v) {
		Intent cameraIntent = new Intent(this, DRSCamera.class);
		cameraIntent.putExtra("DRSID", DRSID);
		startActivity(cameraIntent);
	}

	/**
	 * When this view is resumed, make sure the data and item views are reset and
	 * then repopulate and repaint the list.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Reset and clear out the list data and views
		listItems.clear();
		listAdapter.clear();

		getData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * When the Back button is clicked we should close this view without saving anything.
	 * @param v
	 */
	public void onBackClick(final View v) {
		finish();
	}

	/**
	 * Get all the data associated with this document and
	 * display it.
	 */
	@Override
	protected void getData() {

		try {
			DRS drs = DRS.getDRSForID(DRSID);
			if (drs!=null) {
				try {
					Map<Integer,String> detailsMap = drs.getDetailsForDRSHeader();
					TextView toptext = (TextView) findViewById(R.id.drs_toptext);
					toptext.setText(detailsMap.get(1));
					TextView midtext = (TextView) findViewById(R.id.drs_midtext);
					midtext.setText(detailsMap.get(2));
					TextView bottomtext = (TextView) findViewById(R.id.drs_bottomtext);
					bottomtext.setText(detailsMap.get(3));
				}
				catch (Exception ex) {
					OriaLog.e("***General Exception in DRSCameraList::getData()*** \n" + ex.getMessage(), ex);
				}
			}

			if (drs == null) {
				listAdapter.notifyDataSetChanged();
				return;
			}

			// Get all the images for this drs document from the camera directory
			String DRSCameraDirectory = Environment.getExternalStorageDirectory() + "/oria/camera/" +drs.DRSGUID + "/";
			File camDir = new File(DRSCameraDirectory);
			// Creating the directory first means listFiles returns an empty array rather than null
			// on a first visit.
			camDir.mkdirs();
			// The array is replaced on every load, so indexes kept in list items are only valid
			// until the next getData.
			imageFiles = camDir.listFiles();

			if (imageFiles!=null && imageFiles.length>0) {
				// Assuming there are image results found in this directory, loop through
				// each file and display the basic information in the list.
				for (int i=0; i<imageFiles.length; i++) {
					if (imageFiles[i].isFile()) {
						String filename = imageFiles[i].getName();

						Date lastModDate = new Date(imageFiles[i].lastModified());
						String modified = Utils.parseDateToString(lastModDate);

						String imageResourceName = "drawable/popup_indicator";

						OriaListItem item=new OriaListItem();
						item._rowLayoutID=R.layout.tworowwithiconendlayout;
						// Store the array index so open and delete can find the file even when
						// directories were skipped.
						item.itemID=i;
						item.iconResourceName=imageResourceName;
						item.itemName=filename;
						item.itemDescription=modified;
						listAdapter.add(item);
					}
				}
			}
		}
		catch (Exception ex) {
			OriaLog.e("***General Exception in DRSCameraList::getData()*** \n" + ex.getMessage(), ex);
		}
		//Reset the data in the adapter to match the above items
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Open the image view with the correct camera image file.
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		super.onListItemClick(l, v, position, id);
		OriaListItem li = listItems.get(position);
		openItem(li, this);
	}

	/**
	 * Open the image view with the correct camera image file.
	 * @param clickedItem
	 * @param ctx
	 */
	private void openItem(final OriaListItem clickedItem, final Context ctx) {
		try {
			File image = imageFiles[(int) clickedItem.itemID];
			String filename = image.getAbsolutePath().replace("//", "/");
			Intent imageViewIntent = new Intent(this, DRSCameraImageView.class);
			imageViewIntent.putExtra("FileName", filename);
			startActivity(imageViewIntent);
		}
		catch (IndexOutOfBoundsException ioobex) {
			OriaLog.w("Image ID Out Of Range \n" + ioobex.getMessage(), ioobex);
		}
	}

	/**
	 * Once the user is finished adding images then they can continue onto the
	 * sketch list activity.
	 * @param v
	 */
	public void onOKClick(final View v) {
		// This activity is not finished, so Back from the sketch list returns here.
		Intent DRSSketchIntent = new Intent(this, SketchList.class);
		DRSSketchIntent.putExtra("DRSID", DRSID);
		DRSSketchIntent.putExtra("eodID", eod_id);
		startActivity(DRSSketchIntent);
	}
}
