/*
 * Lists the signature images in the external storage folder oria/signatures that have a data
 * record under the current DRS's data UUID, and lets the user open, delete or add signatures.
 * onCreate reads the extras and builds the list, and onResume clears and rebuilds it, so the list
 * is refreshed each time the screen returns. getData keeps the folder listing in imageFiles and
 * stores each file's array index as the item's itemID; opening and deleting both look the file up
 * again by that index. Deleting stores the path in pendingDeleteFile and shows a dialog; a message
 * with what 1 on messageHandler removes that record and reloads the list.
 */
package com.syvara.WS.Objects;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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

import com.syvara.WS.DRS.DRSDetails;
import com.syvara.WS.DRS.DRSSignatureOptions;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.Job;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;

import java.io.File;

public class SignatureList extends OriaListActivity 
{
	/**
	 * Only the value "DRS" makes getData load records and makes onOKClick open the DRS details;
	 * any other value leaves the list empty.
	 */
	private String 	TYPE;
	private long 	DRSID;
	private long    eod_id = -1;
	private long    IsNonProductive = -1;
	public  Handler messageHandler;	
	/**
	 * The folder listing from the latest getData; itemIDs are indexes into this array, so it must
	 * be the same listing the list was built from.
	 */
	private File[]  imageFiles;
	/**
	 * Path chosen for deletion, held until the dialog's confirmation reaches messageHandler, then
	 * cleared.
	 */
	private String  pendingDeleteFile;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_signature_list;
        setContentView(viewID);
        Bundle extras = getIntent().getExtras(); 
        if (extras != null)
		{
			TYPE = extras.getString("TYPE");
			DRSID = extras.getLong("DRSID");
			// Bundle.getLong returns 0 for a missing key, so the -1 defaults of eod_id and
			// IsNonProductive survive only when there are no extras at all.
			eod_id = extras.getLong("eodID");
			IsNonProductive = extras.getLong("IsNonProductive");
		}
        getData();		
        //Setup message handler
		messageHandler = new Handler()
        {
        	@Override
        	public void handleMessage(Message msg)
        	{
        		switch (msg.what) 
        		{
        			case (1):
        			{
        				//Remove the data record of the confirmed delete
        				if (pendingDeleteFile != null) {
        					// The null check means a message without a pending delete only reloads
        					// the list.
        					MCData.DeleteData(pendingDeleteFile);
        					pendingDeleteFile = null;
        				}
        				//Empty the list, and get the data!!
        				listAdapter.clear();
        				listItems.clear();
        				getData();
        				break;        	                   
        			}
        			default:
        				break;
        		}	                
        	}	            
        };
        
        ListView list = getListView();
        //Register the list view for the context menu
		registerForContextMenu(list);
		// In historic mode the add-signature button is hidden, so only existing signatures can be
		// viewed.
		if(OriaLauncher.IsHistoric){
			((ImageButton)findViewById(R.id.signaturebutton)).setVisibility(View.GONE);			
			
		}
    }
	//Override onCreateContextMenu
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo)
	{
		if (v.getId()==android.R.id.list)
		{
			//Get the selected object using the listAdpater.getItem(), then using the itemName as the menu header
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			OriaListItem li = listAdapter.getItem(info.position);
			menu.setHeaderTitle(li.itemName+" Menu");
			menu.setHeaderIcon(R.drawable.blue_question);
			// Item ids 1 and 2 are the cases onContextItemSelected switches on.
			menu.add(Menu.NONE, 1, 1, "Open");
			menu.add(Menu.NONE, 2, 2, "Delete");
		}
	}
	//Override onContextItemSelected
	public boolean onContextItemSelected(MenuItem item) 
	{
		//Get the index of the item selected, using the info.position
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		OriaListItem li = listAdapter.getItem(info.position);
		
		int menuItemIndex = item.getItemId();
		
		//Switch on the menuItemIndex
		switch (menuItemIndex)
		{
			case (1):
			{
				openItem(li,this);
				
				return true;
			}
			case (2):
			{					
				// itemID is the index into imageFiles, not the list position; for example, with
				// files [a, b, c] where only c has a record, list position 0 carries itemID 2.
				File image = imageFiles[(int) li.itemID];
				// Collapses each "//" to "/", the same form openItem builds.
				String filename = image.getAbsolutePath().replace("//", "/");
				pendingDeleteFile = filename;
				deleteConfirm(li,filename,this);
				return true;
			}
		}
		// Returning false lets Android handle menu ids this screen does not own.
		return false;
	}
	
	//Delete Confirmation
  		private void deleteConfirm(OriaListItem li,String filename,Context ctx)
  		{
  			// The dialog receives messageHandler; a confirmation with what 1 triggers the record
  			// removal and reload set up in onCreate.
  			OriaAlertDialog alertDialog = new OriaAlertDialog(ctx,li,"Sketch",filename,messageHandler);
  			alertDialog.setTitle("Delete '"+li.itemName+"'?");
  			alertDialog.setMessage("Delete this item?");
  			alertDialog.show();
	}
	
    public void onSignatureClick(View v){ 
    	// Only the exact value 1 goes straight to the Signature screen with type id 3 and TYPE
    	// "DRS"; 0, -1 or any other value opens the signature options for the DRS instead.
    	if(IsNonProductive==1){
			long SignatureType=3;
			String type="DRS";
			//Launch Signature page
			Intent SignatureIntent = new Intent(this, Signature.class);
			SignatureIntent.putExtra("DRSID", DRSID);
			SignatureIntent.putExtra("TYPEID", SignatureType);
			SignatureIntent.putExtra("TYPE",  type);			
			startActivity(SignatureIntent);
    	} else {
    		//Launch Signature Options Page
    		Intent signatureIntent = new Intent(this, DRSSignatureOptions.class);
    		signatureIntent.putExtra("DRSID", DRSID);
    		startActivity(signatureIntent);
    	}
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		//Empty the list, and get the data!!
		listItems.clear();
		// Clearing first keeps items from doubling, because Android calls onResume right after
		// onCreate, which has already filled the list.
		listAdapter.clear();
		getData();		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	public void onBackClick(View v){this.finish();};
	
	protected void getData()
	{    
		Cursor mcdatac= null;
		MCData mcdatao= null;
		DRS drs = null;
		// For any other TYPE, mcdatao stays null and the loop below adds nothing.
		if(TYPE.equals("DRS")){
			drs = DRS.getDRSForID(DRSID);
			// The DRS's DataUUID ties its data records to the files listed below.
			mcdatac = MCData.getAllDataForUUID(drs.DataUUID);
			mcdatao = MCData.convertCursorToMCDataObject(mcdatac);
		}
		//Storage directory
		String sketchDirectory = Environment.getExternalStorageDirectory() + "/oria/signatures/";
		//Create the directory if it does not exist		
        File sketchDir = new File(sketchDirectory);
        // mkdirs does nothing when the folder exists; listFiles returns null when the path is not
        // a readable directory, which the null check below handles.
        sketchDir.mkdirs();
        //Drop the signature files into array
        imageFiles = sketchDir.listFiles();
        String iconResourceName = "drawable/popup_indicator";
        //Loop around the files
        if (imageFiles!=null && mcdatao!=null)
        {
        	if (imageFiles.length>0)
        	{
        		for (int i = 0; i<imageFiles.length; i++)
        		{
        			// Files with no data record under this DRS's UUID are skipped, so signatures
        			// of other DRSs in the shared folder are not shown.
        			if(MCData.existPathInMCData(imageFiles[i].getPath().toString(),mcdatao.DataUUID)){
	        			//Get the data record stored for this file						
	        			Cursor mcdatc = MCData.getAllDataForPath(imageFiles[i].getPath().toString(),mcdatao.DataUUID);
	        			MCData mcdat = MCData.convertCursorToMCDataObject(mcdatc);

	        			OriaListItem item = new OriaListItem();
	        			item._rowLayoutID = R.layout.tworowwithiconendlayout;
	        			// The loop index, not the list position, so later lookups in imageFiles
	        			// find this file even when earlier files were skipped.
	        			item.itemID = i;
	        			item.iconResourceName = iconResourceName;
						//Describe the signature by its data type
						switch((int) mcdat.DataTypeFK){
							case(1):{
								item.itemName = drs.CustomerName;
				        		item.itemDescription = "Customer";					
				        		break;
							} case(2):{
								//Add details to OriaListItem						
				        		item.itemDescription = "Inspector";
								item.itemName = drs.InspectorName;
								break;
							} case(5):{
								//Add details to OriaListItem						
				        		item.itemDescription = "User signature for DRS";
								item.itemName = OriaLauncher.user.userFirstName.toString() + " " + OriaLauncher.user.userLastName.toString();
								break;
							} case(6):{
								//Add details to OriaListItem						
				        		item.itemDescription = "User signature for Timesheet";
								item.itemName = OriaLauncher.user.userFirstName.toString() + " " + OriaLauncher.user.userLastName.toString();
								break;
							}				
							case(7):{
								//Add details to OriaListItem						
				        		item.itemDescription = "User signature for POW Risk Assessment";
								item.itemName = OriaLauncher.user.userFirstName.toString() + " " + OriaLauncher.user.userLastName.toString();
								break;
							} 						
						}	
		        		listAdapter.add(item);
        			}
        		}
        	}
        }
                
        //Notify the list adapter
		listAdapter.notifyDataSetChanged();			
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		//Get the item name from the clicked item
		OriaListItem li = listItems.get(position);
		//Open the item
		openItem(li,this);
	}
	
	private void openItem(OriaListItem clickedItem,Context ctx)
	{
		try
		{
			//Get the image file								
			File image = imageFiles[(int) clickedItem.itemID];
			//Fill the filename
			String filename = image.getAbsolutePath().replace("//", "/");
			//View signature page
			Intent SignatureViewIntent = new Intent(this, SignatureView.class);
			SignatureViewIntent.putExtra("FileName", filename);
			startActivity(SignatureViewIntent);
		}
		catch (IndexOutOfBoundsException ioobex)
	       {
                OriaLog.w("Image ID Out Of Range \n" + ioobex.getMessage(), ioobex);
	       }
	}

	public void onOKClick(View v) {
		if(TYPE.equals("DRS")){
			DRS drs = DRS.getDRSForID(DRSID);
			//launch DRS Details page
			Intent DRSDetailsIntent = new Intent(SignatureList.this, DRSDetails.class);
			DRSDetailsIntent.putExtra("DRSID", DRSID);
			// The job type is found through the DRS's job so DRSDetails can open in the matching
			// mode.
			DRSDetailsIntent.putExtra("JOBTYPE", Job.getJobForID(drs.JobFK).JobTypeFK);
			DRSDetailsIntent.putExtra("eodID", eod_id);
			startActivity(DRSDetailsIntent);
		} else {
			finish();
		}		
	}
}
