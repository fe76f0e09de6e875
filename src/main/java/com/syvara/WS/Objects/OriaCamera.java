package com.syvara.WS.Objects;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.syvara.WS.DRS.DRSCameraImageView;
import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class OriaCamera extends OriaActivity{

	protected OriaCameraPreview preview;
	protected long DRSID;

	/**
	 * Set on the first shutter click and never cleared, so each instance takes at most one
	 * picture.
	 */
	private boolean freezeCam = false;

	protected Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback(){
		@Override
		public void onShutter() {
		}
	};

	/** Handles data for raw picture */
	protected Camera.PictureCallback rawCallback = new Camera.PictureCallback(){
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

		}
	};

	/** Handles data for jpeg picture, writes it to a file and records it in the database */
	protected Camera.PictureCallback jpegCallback = new Camera.PictureCallback(){
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (data != null){

				try {
					DRS drs = DRS.getDRSForID(DRSID);
					File oriaCameraPath = new File(Environment.getExternalStorageDirectory() + "/oria/camera/"+ String.format("%s", drs.DRSGUID) +"/");

					oriaCameraPath.mkdirs();
					// Named by capture time in milliseconds, inside the folder for the DRS GUID.
					String filename = Environment.getExternalStorageDirectory() + "/oria/camera/"+ String.format("%s", drs.DRSGUID) +"/" + String.format("%d.jpg", System.currentTimeMillis());

					FileOutputStream  outstream = new FileOutputStream(filename);
					try{
						outstream.write(data);
					}
					finally{
						outstream.close();
					}

					// The DataUUID is created once per DRS and stored, so later pictures reuse it.
					if (drs.DataUUID == null || drs.DataUUID.equals("")){
						UUID drsuuid = UUID.randomUUID();
						drs.DataUUID = drsuuid.toString();
						drs.updateDatabase(drs);
					}
						
					MCData.InsertNewMCData(filename.toString(), 3, drs.DataUUID, null);

					// The camera is released before finishing, so it is not held while the next
					// activity starts.
					killCam();
					Intent cameraViewIntent = new Intent(OriaCamera.this, DRSCameraImageView.class);
					cameraViewIntent.putExtra("FileName", filename);
					finish();
					System.gc();
					startActivity(cameraViewIntent);

				} catch (FileNotFoundException e) {
					OriaLog.e(e.getMessage(), e);
				} catch (IOException e) {
					OriaLog.e(e.getMessage(), e);
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Returns paths of .jpg files (any case) in this DRS's folder; empty when the folder is
	 * missing or unreadable.
	 */
	public static ArrayList<String> getDRSCameraImages(long DRSID){
		ArrayList<String> images = new ArrayList<String>();

		try{
			DRS drs = DRS.getDRSForID(DRSID);
			File oriaCameraPath = new File(Environment.getExternalStorageDirectory() + "/oria/camera/"+ String.format("%s", drs.DRSGUID) +"/");
			File[] files = oriaCameraPath.listFiles();
			if ((files != null) && (files.length > 0)){
				for (int i=0;i<files.length;i++){
					if (files[i].getAbsolutePath().toLowerCase().endsWith(".jpg")){
						images.add(files[i].getAbsolutePath());
					}
				}
			}
		}
		catch(SecurityException secex){
			OriaLog.e("SecurityException while getting camera images for DRS " + Long.toString(DRSID) + ".\n" + secex.getMessage(), secex);
		}
		return images;
	}

	public static ArrayList<String> getAllDRSCameraImages(){
		String basePath = Environment.getExternalStorageDirectory() + "/oria/camera/";
		File base = new File(basePath);
		// Creates the folder first, so listing it works on a first run.
		base.mkdirs();

		return Utils.getFilesFromDir(base.getAbsolutePath());
	}

	/**
	 * When Camera button is clicked set the picture rotation and take a picture
	 * @param v
	 */
	public void onCameraClick(View v){
		if (!this.freezeCam && preview.camera != null){
			this.freezeCam = true;
			Camera.Parameters params = preview.camera.getParameters();

			// Portrait needs a 90 degree rotation, matching the preview's display orientation.
			if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
				params.setRotation(90);
			}
			else{
				params.setRotation(0);
			}

			preview.camera.setParameters(params);
			preview.camera.takePicture(this.shutterCallback, this.rawCallback, this.jpegCallback);
		}
	}

	
	/**
	 * Stop and release the camera and remove the preview
	 */
	private void killCam(){
		// Each step catches NullPointerException on its own, so a camera that is already null does
		// not stop the later steps.
		try{preview.camera.stopPreview();}
		catch(NullPointerException npe){
			OriaLog.d("camera.stopPreview caused a Null Pointer Excetpion.\n" + npe.getMessage(), npe);
		}
		try{preview.camera.setPreviewCallback(null);}
		catch(NullPointerException npe){
			OriaLog.d("camera.setPreviewCallback caused a Null Pointer Excetpion.\n" + npe.getMessage(), npe);
		}

		((FrameLayout) findViewById(R.id.preview)).removeAllViews();

		try{preview.camera.release();}
		catch(NullPointerException npe){
			OriaLog.d("camera.release caused a Null Pointer Excetpion.\n" + npe.getMessage(), npe);
		}
		preview.camera = null;
	}

	/**
	 * Click handler for the Back Button on camera preview
	 * Kill the camera and finish the activity
	 * @param v
	 */
	public void onBackClick(View v){
		killCam();
		finish();
	}

	/**
	 * Override Back button 
	 */
	@Override
	public void onBackPressed() {
		//do nothing.
		return;
	}

	/**
	 * Default Create state with changes to set view ID and a default view for camera preview
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		System.gc();
		super.onCreate(savedInstanceState);

		// Cleared after super.onCreate, which sets both to true, so a swipe cannot close the
		// camera; onBackClick is the way out and it releases the camera.
		this.allowFinish = false;
		this.allowSwipe = false;

		this.viewID = R.layout.activity_oria_camera;
		this.setContentView(viewID);

		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();

		preview = new OriaCameraPreview(this, this.DRSID, width, height);
		((FrameLayout) findViewById(R.id.preview)).addView(preview);
	}
}
