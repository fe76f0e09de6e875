/*
 * Shows one sketch image whose path arrives in the FileName extra. onCreate only reads the path;
 * onResume frees any earlier bitmap and calls getData to decode and show the file, and onPause
 * clears the view and recycles the bitmap, so the decoded image is held only while the screen is
 * in front.
 */
package com.syvara.WS.Objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syvara.WS.R;

import java.io.File;

public class SketchView extends OriaActivity {
		private String filename;
		private Bitmap bmp;
		private ImageView image;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewID = R.layout.activity_sketch_view;
        setContentView(viewID);
        
        image = (ImageView) findViewById(R.id.sketch_image);
        
		// An empty path makes getData show nothing.
		filename = ""; 
		Bundle extras = getIntent().getExtras();
				if (extras != null)
				{
					filename = extras.getString("FileName");
				}
    }
    
	protected void getData()
	{    
		
		if (!filename.equals("")) {
			File imagefile = new File(filename);
			if (imagefile.exists()) {

			}
				// BitmapFactory.decodeFile returns null when the file cannot be decoded, which
				// leaves the view blank.
				bmp = BitmapFactory.decodeFile(filename);
				image.setImageBitmap(bmp);
		}
	}
	@Override
	public void onPause() 
	{
	    super.onPause();
	    if (bmp!=null && !bmp.isRecycled() ) {
            // Clearing the drawable before recycling keeps the view from drawing a recycled
            // bitmap.
            image.setImageDrawable(null);
            bmp.recycle();
	    }
	    bmp = null;
	    System.gc();
	}	

	@Override
	public void onResume() 
	{
		super.onResume();
        if (bmp!=null && !bmp.isRecycled() ) {
            bmp.recycle();
	    }
	    bmp = null;
	    System.gc();
	    getData();		
	}

	public void onBackClick(View v){this.finish();};
	
}
