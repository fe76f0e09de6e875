package com.syvara.WS.Objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.R;

import java.io.File;

public class OriaCameraImageView extends OriaActivity{

	private String filename;
	private ImageView image;
	private Bitmap bmp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.gc();
		super.onCreate(savedInstanceState);
		this.viewID = R.layout.activity_camera_view;
		setContentView(this.viewID);
		this.image = (ImageView)findViewById(R.id.camera_image);
		// Stays empty when no extras arrive, and getData then shows nothing.
		this.filename= "";

		Bundle extras = this.getIntent().getExtras();
		if (extras != null){
			this.filename = extras.getString("FileName");
		}
	}

	/**
	 * Decodes with up to four tries, freeing memory between each: full size twice, then
	 * inSampleSize 4 and 16. A 3264x2448 photo becomes 816x612 at 4 and 204x153 at 16.
	 */
	protected void getData(){
		System.gc();
		if (!this.filename.equals("")){
			File imagefile = new File(this.filename);
			if (imagefile.exists()){

			}
			try{
				// decodeFile returns null for an unreadable file, which leaves the view empty.
				bmp = BitmapFactory.decodeFile(this.filename);
				image.setImageBitmap(bmp);
			}
			catch(OutOfMemoryError e){
				OriaLog.w("OutOfMemoryError while loading bitmap.  Attempting to clear memory.\n" + e.getMessage(), e);
				if ((bmp != null) && !bmp.isRecycled()){bmp.recycle();}
				bmp = null;
				System.gc();
				try{
					bmp = BitmapFactory.decodeFile(this.filename);
					image.setImageBitmap(bmp);
				}
				catch(OutOfMemoryError e2){
					OriaLog.w("OutOfMemoryError while loading bitmap.  Attempting to scale image.\n" + e2.getMessage(), e2);
					if ((bmp != null) && !bmp.isRecycled()){bmp.recycle();}
					bmp = null;
					System.gc();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 4;
					options.inDither = true;
					options.inPurgeable = true;
					try{
						bmp = BitmapFactory.decodeFile(this.filename, options);
						image.setImageBitmap(bmp);
					}
					catch(OutOfMemoryError e3){
						OriaLog.w("OutOfMemoryError while loading bitmap.  Attempting Aggressive Scale.\n" + e3.getMessage(), e3);
						if ((bmp != null) && !bmp.isRecycled()){bmp.recycle();}
						bmp = null;
						System.gc();
						options.inSampleSize = 16;
						try{
							bmp = BitmapFactory.decodeFile(this.filename, options);
							image.setImageBitmap(bmp);
						}
						catch(OutOfMemoryError e4){
							OriaLog.e("OutOfMemoryError while loading bitmap.  Aborting.\n" + e4.getMessage(), e4);
							if ((bmp != null) && !bmp.isRecycled()){bmp.recycle();}
							bmp = null;
							System.gc();}
					}
				}
			}
		}
	}

	/**
	 * The bitmap is freed when leaving and rebuilt in onResume, so only a visible screen holds it.
	 */
	@Override
	public void onPause() {
		super.onPause();

		//Clear Bitmap
		image.setImageBitmap(null);
		if ((bmp != null) && !bmp.isRecycled()){bmp.recycle();}
		bmp = null;

		System.gc();
	}

	@Override
	public void onResume() {
		super.onResume();

		//Clear The bitmap
		if ((bmp != null) && !bmp.isRecycled()){bmp.recycle();}
		bmp = null;

		System.gc();

		this.getData();
	}

	public void onBackClick(View V){
		this.finish();
	}

}
