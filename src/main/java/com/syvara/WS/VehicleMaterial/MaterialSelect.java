/*
 * Lists every material that is not archived. Tapping one opens MaterialQuantitySet to enter
 * quantities for a new stock record on the vehicle. The end-of-day key, vehicle id and end-of-day
 * flag arrive as extras and are passed on unchanged. The screen finishes as soon as a material is
 * chosen, so it does not stay in the back stack.
 */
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

public class MaterialSelect extends OriaListActivity
{
	public DRS drstmp;
	public long jobid;

	public Handler messageHandler;
	public String imageResourceName;

	/**
	 * These stay -1 when the intent has no extras. A Bundle that lacks one of the keys gives 0
	 * instead.
	 */
	private long eod_id = -1;
	private long VehicleID = -1;
	private boolean endOfDay = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_material_select;
		setContentView(viewID);
		
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
        	eod_id = extras.getLong("eodID");
        	VehicleID = extras.getLong("VehicleID");
        	endOfDay = extras.getBoolean("EndOfDay");
        }

	}
	
	public void onBackClick(View v) 
	{
		finish();
	}
	
	public void onOKClick(View v) 
	{
		finish();
	}
	
	@Override
	protected void getData() 
	{
		// Closing the cursor from the last load before querying again keeps each getData call from
		// leaving the replaced cursor open.
		if(primaryCursor != null)
		{
    		if(!primaryCursor.isClosed()) 
    		{
    			primaryCursor.close();
    		}
    		primaryCursor = null;
		}
		
		primaryCursor = Material.getAllMaterials();

			if (primaryCursor != null)
			{
				do
				{
					Material material = Material.convertCursorToMaterialObject(primaryCursor);
					// Archived materials and rows without a positive _id are left out. Each kept
					// row shows the material name with its unit below it, and its MaterialPK
					// becomes the item id passed on as MaterialID.
					if(material.IsArchived != 1 )
					{
						if((material != null) && (material._id > 0))
						{			
							OriaListItem item = new OriaListItem();
							item._rowLayoutID = R.layout.threerowwithiconendlayout;
							item.itemID 		= 	material.MaterialPK;
							item.iconResourceName = "";
							item.itemName 	= 	material.MaterialName;
							item.itemDescription = material.Unit;
							item.itemInformation = "";
							listAdapter.add(item);
						}
					}
				} while (primaryCursor.moveToNext());
			}
			listAdapter.setNotifyOnChange(true);	
	}	
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		super.onListItemClick(l, v, position, id);
		
    	OriaListItem clickedItem = (OriaListItem)l.getItemAtPosition(position);

    	openItem(clickedItem, v.getContext(), position);

	}
	
	private void openItem(OriaListItem clickedItem, Context ctx, int position)
	{

   		// Switches the row icon between the ok marker and none. The item is then put back at the
   		// same position and the adapter reattached so the row redraws.
   		if(clickedItem.iconResourceName == "drawable/ok_blue")
   		{
   			imageResourceName = "";
   		}
   		else
   		{
   			imageResourceName = "drawable/ok_blue";
   		}

		clickedItem.iconResourceName = imageResourceName;

		listItems.remove(position);	
		listItems.add(position, clickedItem);	    	
		setListAdapter(listAdapter);	
		listAdapter.notifyDataSetChanged();
		
		Intent MaterialQuantitySelect = new Intent(this, MaterialQuantitySet.class);
		MaterialQuantitySelect.putExtra("VehicleID", VehicleID);
		MaterialQuantitySelect.putExtra("MaterialID", clickedItem.itemID);
		MaterialQuantitySelect.putExtra("EndOfDay", endOfDay);
		MaterialQuantitySelect.putExtra("EODFK", eod_id);
		// ID -1 makes MaterialQuantitySet insert a new record instead of editing one.
		MaterialQuantitySelect.putExtra("ID", -1 );
		startActivity(MaterialQuantitySelect);
		finish();
		
	}
	
	
	
}
