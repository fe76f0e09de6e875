/*
 * Lets the user enter the truck and boiler quantities of one material on one vehicle, for a new
 * stock record or an existing one. onCreate reads the material, vehicle, record id, end-of-day
 * flag and end-of-day key from the launching intent. It looks up the material to decide whether
 * the boiler field is shown, and prefills both fields when the id names a stored record. onOKClick
 * parses the fields, inserts or updates the record, and reopens VehicleMaterialList with the same
 * key, vehicle and flag.
 */
package com.syvara.WS.VehicleMaterial;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.Material;
import com.syvara.WS.Database.Objects.VehicleMaterial;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

public class MaterialQuantitySet extends OriaActivity
{
	private long materialFK;
	private long vehicleFK;
	/**
	 * MaterialSelect passes -1 here, so a value below 1 means a new record will be inserted and a
	 * positive value means a stored one is edited.
	 */
	private long id;
	private long eodFK;
	private boolean endOfDay;

	private EditText truckQuantity;
	private EditText boilerQuantity;
	private TextView boilerLabel;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		viewID = R.layout.activity_materialquantity_select;
		setContentView(viewID);
		
		truckQuantity = (EditText) findViewById(R.id.material_truckquantity);
		boilerQuantity = (EditText) findViewById(R.id.material_boilerquantity);
		boilerLabel = (TextView) findViewById(R.id.material_boilerlabel);
		
		 Bundle extras = getIntent().getExtras();
	        if(extras != null)
	        {
	            materialFK = extras.getLong("MaterialID");
	            vehicleFK = extras.getLong("VehicleID");
	            id = extras.getLong("ID");	
	            endOfDay = extras.getBoolean("EndOfDay");
	            eodFK = extras.getLong("EODFK");
	        }

	     Cursor vehicleM = VehicleMaterial.getVehicleMaterialById(id);   
	     VehicleMaterial vMat = VehicleMaterial.convertCursorToVM(vehicleM);
	     // A new record takes its material from the MaterialID extra and an existing one from the
	     // stored record, so vMat only matters when id is at least 1.
	     Cursor materialC = Material.getMaterialForID(id < 1 ? materialFK : vMat.MaterialFK);
	     
	     Material material = Material.convertCursorToMaterialObject(materialC);
	     
	     // A material without boiler stock gets no boiler input. onOKClick checks this visibility
	     // so that an unreadable boiler value saves as 0 instead of blocking.
	     if(material.HasBoilerStock < 1)
	     {
	    	 boilerQuantity.setVisibility(View.GONE);  
		     boilerLabel.setVisibility(View.GONE);
	     }
	     
	        if (id > 0)
			{
					Cursor VMc =  VehicleMaterial.getVehicleMaterialById(id);
					VehicleMaterial VM = VehicleMaterial.convertCursorToVM(VMc);
					
					// Double.toString always writes a decimal part, so a stored 5 shows as 5.0.
					truckQuantity.setText(Double.toString(VM.TruckQuantity));
					boilerQuantity.setText(Double.toString(VM.BoilerQuantity));
			}   		
	}
	
	
	public void onBackClick(View v) 
	{
		finish();
	}
	
	public void onOKClick(View v) 
	{
		// A blank quantity is saved as 0, the layout's starting value.
		double matTruckQuantity = 0;
		double matBoilerQuantity = 0;
		try
		{
			// Blank text keeps 0. Text that is present but not a number marks the field with an
			// error and returns without saving.
			if (!truckQuantity.getText().toString().trim().isEmpty())
				matTruckQuantity = Double.parseDouble(truckQuantity.getText().toString());
		}
		catch (NumberFormatException e)
		{
			truckQuantity.setError("Enter a quantity");
			return;
		}
		try
		{
			if (!boilerQuantity.getText().toString().trim().isEmpty())
				matBoilerQuantity = Double.parseDouble(boilerQuantity.getText().toString());
		}
		catch (NumberFormatException e)
		{
			// A hidden boiler field means the material has no boiler stock, so it stays 0.
			if (boilerQuantity.getVisibility() != View.GONE)
			{
				boilerQuantity.setError("Enter a quantity");
				return;
			}
		}
	
		// A new record is flagged 1 for opening stock or 0 for closing stock. An update leaves the
		// stored flag as it is.
		long startOfDay =  1;
		if(endOfDay)
		{
			startOfDay = 0;
		}
		
		if(id <= 0)
		{
			VehicleMaterial.InsertNewVM(materialFK,vehicleFK,matTruckQuantity,matBoilerQuantity,startOfDay,eodFK);
		}
		else
		{
			VehicleMaterial.UpdateVM(matTruckQuantity,matBoilerQuantity,id);
		}
		
		// CLEAR_TOP drops any screens above an existing VehicleMaterialList, so that list comes
		// back instead of a second copy. The extras rebuild its title and context.
		Intent VMEditorIntent = new Intent(this, VehicleMaterialList.class);
		VMEditorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		VMEditorIntent.putExtra("eodID", eodFK);
		VMEditorIntent.putExtra("VehicleID", vehicleFK);
		if(endOfDay)
		{
		VMEditorIntent.putExtra("TitleText", "Closing Stock");
		}
		else
		{
		VMEditorIntent.putExtra("TitleText", "Initial Stock");
		}
		VMEditorIntent.putExtra("EndOfDay", endOfDay);
		startActivity(VMEditorIntent);	
	}

}
