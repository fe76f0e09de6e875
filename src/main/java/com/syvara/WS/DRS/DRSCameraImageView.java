package com.syvara.WS.DRS;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Objects.OriaActivity;
import com.syvara.WS.R;

import java.io.File;

/**
 * The activity that is responsible for viewing a single DRS camera image.
 * 
 */
public class DRSCameraImageView extends OriaActivity {
		
	/**
	 * The image element where the image is displayed in this view.
	 */
	private ImageView image;
	/**
	 * A Bitmap object that will contain the image to be displayed in this view.
	 */
	private Bitmap bmp;
	/**
	 * The filename of the image to be loaded and displayed.
	 */
	private String filename;

	public void onCreate(final Bundle savedInstanceState) {
		System.gc();
		super.onCreate(savedInstanceState);
		
        viewID = R.layout.activity_camera_view;
        setContentView(viewID);

        image = (ImageView) findViewById(R.id.camera_image);
		// An empty filename makes getData skip decoding, leaving the view blank.
		filename = "";
		
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			filename = extras.getString("FileName"); 
		}
		
    }

	protected void getData() {
		  /**
		   * First we attempt to load the image at full quality.  If that fails, we try to load it
		   * at a lower resolution, and if that also fails, we abort the loading of the image
		   * in order to prevent a system crash (from OutOfMemoryError).  This way the user can continue
		   * working with the rest of the app, even if some images cannot be displayed.
		   */
		System.gc();
		if(!filename.equals("")){
			File imagefile = new File(filename);
			  if(imagefile.exists()){
				
			  } 
			try{
				bmp = BitmapFactory.decodeFile(filename);
				image.setImageBitmap(bmp);
			} catch (OutOfMemoryError oomex) {
				// out of memory error, load at lower qual via scale
				OriaLog.w("OutOfMemoryError while loading bitmap."
							+ "  Attempting to clear memory.\n"
							+ oomex.getMessage(),
							oomex);
				// clear out any existing bitmap
				if (bmp != null && !bmp.isRecycled()){
					bmp.recycle();
				}
				bmp = null;
				System.gc();
				try{
					// A second full-resolution attempt, made only after freeing the previous
					// bitmap and requesting a collection.
					bmp = BitmapFactory.decodeFile(filename);
					image.setImageBitmap(bmp);
				}catch(OutOfMemoryError oomex2){
					// totally out of memory, set for a scale
					OriaLog.w("OutOfMemoryError while loading bitmap."
								+ "  Attempting to scale image.\n"
								+ oomex2.getMessage(),
								oomex);
					// clear out any existing bitmap
					if (bmp != null && !bmp.isRecycled()){
						bmp.recycle();
					}
					bmp = null;
					System.gc();						
					BitmapFactory.Options o = new BitmapFactory.Options(); 
					// Decodes every 4th pixel in each direction. For example, 4000x3000 becomes
					// 1000x750, about 1/16 of the memory.
					o.inSampleSize = 4; 
					o.inDither = true; 
					o.inPurgeable = true;
					try {

						// scale the iamge
						bmp = BitmapFactory.decodeFile(filename, o);
						image.setImageBitmap(bmp);
					} catch (OutOfMemoryError oomex3) {
						// totally out of memory, set for a heavy
						// scale
						OriaLog.w("OutOfMemoryError while loading bitmap."
									+ "  Attempting Aggressive Scale.\n"
									+ oomex3.getMessage(),
									oomex);
						// clear out any existing bitmap
						if (bmp != null && !bmp.isRecycled()){
							bmp.recycle();
						}
						bmp = null;
						System.gc();						
						// The same Options object is reused, so inDither and inPurgeable still
						// apply. 16 turns 4000x3000 into 250x188, about 1/256 of the memory.
						o.inSampleSize = 16;
						try {
							bmp = BitmapFactory.decodeFile(filename, o);
							image.setImageBitmap(bmp);
						}catch (OutOfMemoryError oomex4){
							OriaLog.e("OutOfMemoryError while loading bitmap."
									+ "  Aborting.\n"
									+ oomex4.getMessage(),
									oomex);
							// clear out any existing bitmap
							if (bmp != null && !bmp.isRecycled()){
								bmp.recycle();
							}
							// When every attempt fails, the ImageView keeps whatever it showed
							// before and the app carries on.
							bmp = null;
							System.gc();								
						}						
					}
				}
			}
		}
	}
	
	public void onPause() {
		try {
			super.onPause();
			// Drop the bitmap reference while paused. onResume decodes the file again.
			bmp = null;
			System.gc();
		}
		catch (Exception ex) {
			OriaLog.e("***General Exception in DRSCameraView::onPause()*** \n" + ex.getMessage(), ex);
		}
	}

	public void onResume() {
		super.onResume();
		bmp = null;
		System.gc();
		// Loading happens here rather than in onCreate, so the image is rebuilt each time the view
		// returns.
		getData();
	}

	public void onBackClick(final View v){
		finish();
	}

}
