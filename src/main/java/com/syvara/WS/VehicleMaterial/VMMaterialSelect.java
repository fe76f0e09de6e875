package com.syvara.WS.VehicleMaterial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Objects.OriaListActivity;
import com.syvara.WS.Objects.OriaListItem;
import com.syvara.WS.R;

/**
 * <strong>VMMaterialSelect</strong>
 * 
 * Displays a list of the materials in the selected colour and type from the list
 */

public class VMMaterialSelect extends OriaListActivity 
{
	public DRS drstmp;	
	public String imageResourceName;
	/**
	 * Set to the itemID of the last material tapped, and -1 until one is tapped.
	 */
	public long vid = -1;
	public long vehicleid = -1;
	public boolean endOfDay = false;
	/**
	 * tid, cid and pcid stay -1 only with no extras. With extras, a missing key reads as 0, and
	 * the values go straight into the material query.
	 */
	public long tid = -1;
	public long cid = -1;
	public long pcid = -1;
	private long eod_id = -1;
	
	public Handler messageHandler;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        viewID = R.layout.activity_drsmaterial_select;

        setContentView(viewID);
        
        Bundle extras = getIntent().getExtras();
    	
    	if (extras != null)
    	{
    		vehicleid = extras.getLong("VehicleID");
    		endOfDay = extras.getBoolean("EndOfDay");
    		tid = extras.getLong("TypeFK");
    		cid = extras.getLong("ColourFK");
    		pcid = extras.getLong("PaintCatFK");
    		eod_id = extras.getLong("eodID");
    	}  
        // Runs after the extras are read so the query uses the passed type, colour and paint
        // category.
        getData();
    }
    
    /**
	 * Event Handler for the user clicking the back button
	 * @param v A reference to the View that has been clicked
	 */     
	public void onBackClick(View v) 
    { 
    	finish(); 
    }      
    
	/**
	 * Event Handler for the user clicking the close button
	 * @param v A reference to the View that has been clicked
	 */ 
    public void onCloseAllClick(View v)
    {
    	Intent VMEditorIntent = new Intent(this, VehicleMaterialList.class);
    	VMEditorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	VMEditorIntent.putExtra("eodID",eod_id);
    	VMEditorIntent.putExtra("VehicleID",vehicleid);
    	if(endOfDay)
    	{
    		VMEditorIntent.putExtra("TitleText","Closing Stock");    		       				
    	}
    	else
    	{
    		VMEditorIntent.putExtra("TitleText","Initial Stock");
    	}     	
    	VMEditorIntent.putExtra("EndOfDay",endOfDay);
    	startActivity(VMEditorIntent); 
    }    
    
    /**
	 * Event Handler for the user clicking the OK button.
	 * Closes this screen
	 * @param v A reference to the View that has been clicked
	 */     
    public void onOKClick(View v) 
    {  
    	boolean dialog = false;
    	// The count comes from listAdapter but items are read from listItems, so both must hold
    	// the same items in the same order.
    	int nummaterials = listAdapter.getCount();
    	int exist = 0;
    	
    	for(int i =0;i<nummaterials;i++)
    	{
    		OriaListItem materialsitem = listItems.get(i);   
        	if(materialsitem.iconResourceName=="drawable/ok_blue")
        	{
        		++exist;
        	}
    	}
    	if(exist>0)
    	{
    		dialog=true;        
    	}    	
    	if(dialog)
    	{
    		try
		    {
	    		finish();
		    }
			catch(Exception ex)
			{
			}
    	}
    	else
    	{
    		finish();
    	}
    }
    
	@Override
	protected void getData() 
	{
		// Closes any earlier cursor before replacing it. listAdapter is not cleared here, so rows
		// are added to whatever it already holds.
		if(primaryCursor != null)
    	{
    		if(!primaryCursor.isClosed())
    		{
    			primaryCursor.close();
    		}
    		primaryCursor = null;
    	}
    		primaryCursor = Material.getMaterialsForTypeColourPCategory(tid, cid, pcid);
    	    	
    	if(primaryCursor != null)
    	{   	  
        	// The do/while reads a row before advancing, so the returned cursor must already be
        	// positioned on its first row.
        	do  
        	{
        		Material material = Material.convertCursorToMaterialObject(primaryCursor);
	    		
	    		// Rows that fail conversion, have _id of 0 or less, or are archived are left out.
	    		// The list item is keyed by MaterialPK, not _id.
	    		if(material != null && material._id > 0 && material.IsArchived == 0)
	    		{	 
		            OriaListItem item = new OriaListItem();
		    		item._rowLayoutID = R.layout.threerowwithiconendlayout;
		            item.itemID = material.MaterialPK;        
	            	item.iconResourceName = "drawable/popup_indicator";      
		            item.itemName = material.MaterialName;
		            item.itemDescription = "";
		            item.itemInformation = "";
		                
		    		listAdapter.add(item);	  
	    		}                
	        }
	        while(primaryCursor.moveToNext()); 
    	}
    	
    	//Set notifyonchange to true so the list adapter displays its items
    	listAdapter.setNotifyOnChange(true);    	
	}      

	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
	{
    	super.onListItemClick(l, v, position, id);    	
    	
    	//Get the selected item ready to allow the editing activity to have something to pull info from
		OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);
		
		//Pass the item off to alter the correct variables and open the correct activity
		openItem(clickedItem, v.getContext(), position);		            	
    }
	    	
	/**
	 * Opens the quantity screen for the clicked material and sets the variables correctly
	 * @param clickedItem Item clicked by the user
	 * @param ctx Reference to the parent's context
	 * @param position Where in the ListAdapter the item sits
	 */
	private void openItem(OriaListItem clickedItem, Context ctx, final int position)
	{
		//Remember the selected material
		vid = clickedItem.itemID;

        Intent MaterialQuantitySelect = new Intent(this, MaterialQuantitySet.class);
        MaterialQuantitySelect.putExtra("VehicleID", vehicleid);
        MaterialQuantitySelect.putExtra("MaterialID", clickedItem.itemID);
        MaterialQuantitySelect.putExtra("EndOfDay", endOfDay);
        // The quantity screen receives the end-of-day id under "EODFK", not "eodID".
        MaterialQuantitySelect.putExtra("EODFK",eod_id);
        // -1 is an int literal, so this stores an int extra, not a long, and must be read as an
        // int.
        MaterialQuantitySelect.putExtra("ID",-1);
        
        startActivity(MaterialQuantitySelect);               
	}
}
