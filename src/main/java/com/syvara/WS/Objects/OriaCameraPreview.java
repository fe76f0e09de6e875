package com.syvara.WS.Objects;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Surface that opens the camera when created and releases it when destroyed; camera is null when
 * none could be opened.
 */
public class OriaCameraPreview extends SurfaceView implements SurfaceHolder.Callback{

	private SurfaceHolder mHolder;
	public Camera camera;
	protected long DRSID;

	public OriaCameraPreview(Context ctx, long DRSID, int width, int height) {
		super(ctx);
		this.DRSID = DRSID;

		//Install a surface holder callback to listen for create, change, and destroy events
		this.mHolder = getHolder();
		this.mHolder.addCallback(this);
		this.mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.mHolder.setFixedSize(width, height);
	}

	/**
	 * camera stays as it was when no camera faces that way or opening fails; failures are logged.
	 */
	private void openCamera(boolean frontCamera){
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();

		for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
			Camera.getCameraInfo(camIdx, cameraInfo);

			if (frontCamera){
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					try{
						camera = Camera.open(camIdx);
					}
					catch(RuntimeException rex){
						OriaLog.w("Could not open front camera.\n" + rex.getMessage(), rex);
					}
				}
			}
			else{
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					try{
						camera = Camera.open(camIdx);
					}
					catch(RuntimeException rex){
						OriaLog.w("Could not open back camera.\n" + rex.getMessage(), rex);
					}
				}
			}
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		//Prefer the back camera, fall back to the front camera
		this.openCamera(false);
		if (camera==null){this.openCamera(true);}

		try {
			//If we got a camera, set the camera to take preview from the holder
			if (camera != null) {
				// Match the display orientation to the screen orientation.
				if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
					camera.setDisplayOrientation(90);
				}
				else{
					camera.setDisplayOrientation(0);
				}

				camera.setPreviewDisplay(holder);

				//Add a callback that writes each preview frame to a file
				camera.setPreviewCallback(new Camera.PreviewCallback() {
					@Override
					public void onPreviewFrame(byte[] data, Camera camera) {
						try{
							DRS drs = DRS.getDRSForID(DRSID);
							// A DRS with an id of 0 or less gets its frames under the folder named
							// 0.
							File oriaCameraPath = new File(Environment.getExternalStorageDirectory() + "/oria/camera/"+ String.format("%s", (drs._id <= 0) ? "0" : drs.DRSGUID) +"/");
							oriaCameraPath.mkdirs();

							//Write Image Locally
							FileOutputStream  outstream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/oria/camera/"+ String.format("%s", (drs._id <= 0) ? "0" : drs.DRSGUID) +"/" + String.format("%d.jpg", System.currentTimeMillis()));
							outstream.write(data);
							outstream.flush();
							outstream.close();

						}catch (FileNotFoundException e) {
							OriaLog.e(e.getMessage(), e);
						} catch (IOException e) {
							OriaLog.e(e.getMessage(), e);
						}
						finally{
							// Runs after every frame, whether or not it was written.
							invalidate();
						}
					}
				});
			}
		} catch (IOException exception) {
			OriaLog.e(exception.getMessage(), exception);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			// Setting camera to null keeps a later release from acting on a camera that is already
			// released.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	
	private Camera.Size getBestPreviewSize(int width, int height) {
		return getBestPreviewSize(width, height, false);
	}

	/**
	 * Largest supported preview size that fits in width x height, by area; null when none fits.
	 * Sizes 640x480, 1280x720 and 1920x1080 on a 1280x800 surface give 1280x720.
	 */
	private Camera.Size getBestPreviewSize(int width, int height, boolean flip) {
		Camera.Size result=null;
		Camera.Parameters p = camera.getParameters();
		for (Camera.Size size : p.getSupportedPreviewSizes()) {
			if (size.width<=width && size.height<=height) {
				if (result==null) {
					result=size;
				}
				else {
					int resultArea=result.width*result.height;
					int newArea=size.width*size.height;
					if (newArea>resultArea)
						result=size;
				}
			}
		}
		return(result);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// surfaceCreated may have found no camera.
		if (camera == null) {
			Utils.popupToast("Could not get camera preview!", this.getContext(), true);
			return;
		}
		Camera.Parameters params = camera.getParameters();
		
		Camera.Size bestSize=getBestPreviewSize(width, height);
		
		// Preview starts only when some supported size fits the surface; otherwise the toast is
		// shown and nothing starts.
		if (bestSize != null) {
			camera.setParameters(params);
			camera.startPreview();
		}
		else{
			Utils.popupToast("Could not get camera preview!", this.getContext(), true);
		}
	}
}
