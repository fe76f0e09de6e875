/*
 * Plain data record for one list row, read by OriaListAdapter: texts, itemID, the row layout
 * resource in _rowLayoutID, icon resource names, and the entry values itemCompletedNumber and
 * isChecked, the latter written back by the row's checkbox.
 */
package com.syvara.WS.Objects;

import android.widget.EditText;

public class OriaListItem
{
	
	// text fields
	public String itemName;
	public String itemInformation;
	public String itemDescription;
	public boolean colorRows = false;
	public String itemTime;
	public String itemDate;
	public long itemID;
	public long materialID;
	
	// layout option ids
	public int _rowLayoutID;

	// icon resource names
	public String iconResourceName;
	public String iconIndicatorResourceName;
	public String iconSecondaryResourceName;
	
	// column data
	public int dateColor;
	
	// entry fields
	public float itemCompletedNumber;
	public boolean isChecked;
	public EditText itemEditText;
	public OriaListItem()
	{
		System.out.println(" OriaListItem()");
	}
	
	public long additionalData;

}
