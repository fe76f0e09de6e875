package com.syvara.WS.Objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvara.WS.Database.Objects.DRS;
import com.syvara.WS.Database.Objects.DRSPOWRiskAssessment;
import com.syvara.WS.Database.Objects.MCData;
import com.syvara.WS.Database.Objects.Timesheet;
import com.syvara.WS.Database.Objects.VCL;
import com.syvara.WS.Logging.OriaLog;
import com.syvara.WS.OriaLauncher;
import com.syvara.WS.R;
import com.syvara.WS.Utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Activity that captures a signature for the record named by the DRSID, TYPE and TYPEID extras.
 * The disclaimer is chosen from TYPE, shown on screen and stored with the image.
 */
public class Signature extends OriaActivity
{
   private SigView view;
   private long DRSID;
   private long TYPEID;
   private String TYPE;

   private static String disclamer_timesheet = "I confirm that the hours recorded together with all other data entered is a true and complete record. " +
   		"I understand that making a false declaration may result in disciplinary action";
   private static String disclamer_pow_risk_assessment = "";
   private static String disclamer_driver = "";
   private static String disclamer_customer = "I confirm that I am an employee or agent of the company and that I have been shown to my satisfaction full and complete records of all works undertaken, together " +
   		"with pertinent information regarding any relevant site circumstances. I confirm tha" +
   		"t where additional or different work has been done in excess of that ordered or circumstances on site delayed works that additional payment will be due to Northgate Civils. " +
   		"I understand that by signing I confirm Northgate Civils have fulfilled their contractual obligations";
   private static String disclamer_inspector = "I confirm that I am an employee or agent of the company and that I authorise work to proceed where in the reasonable opinion of the " +
   		"Northgate Civils representative circumstances are not acceptable. By authorising work to proceed I understand that no liability attaches to Northgate Civils  " +
   		"for any work undertaken";
   private static String disclamer_user = "I confirm that the data entered is a true and complete record. I understand that making a false declaration may result in disciplinary action"; 
   private String disclamer;
   
   private boolean overwrite = false;
   
   /**
    * Set up the basic UI elements for the Activity. In this case we create a SigView for the signature, and check for
    * the DRS parameters that we are capturing the signature for.
    * 
    */
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      this.disclamer = "";
      viewID = R.layout.activity_signature;
      this.setContentView(viewID);
      LinearLayout sigLL = (LinearLayout)this.findViewById(R.id.signaturePanel);
      
      view = new SigView(this);
      // -1 is MATCH_PARENT, so the pad fills the panel.
      view.init(-1, -1, Color.WHITE, Color.BLACK);      
      sigLL.addView(view);
      // -1 means not supplied. Values from the extras replace it.
      TYPEID = -1;
      DRSID = -1;
      this.allowSwipe = false;
      
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
         DRSID = extras.getLong("DRSID");
         TYPEID = extras.getLong("TYPEID");
         TYPE = extras.getString("TYPE");
         overwrite = extras.getBoolean("Overwrite");
      }
      
      // TYPE is required: without the extra it stays null and this call throws. For DRS, TYPEID 1
      // is inspector, 2 customer and 3 user. Any other value leaves the disclaimer empty.
      if(TYPE.equals("DRS") ){
         if(this.TYPEID == 1){
            disclamer = disclamer_inspector;
         }
         if(this.TYPEID == 2){
            disclamer = disclamer_customer;
         }
         if(this.TYPEID == 3){
            disclamer = disclamer_user;
         }
      }
      else if(TYPE.equals("TIMESHEET")){
         disclamer = disclamer_timesheet;
      }
      else if(TYPE.equals("POWRA")){
         disclamer = disclamer_pow_risk_assessment;
      }
      else if(TYPE.equals("DRIVER")){
         disclamer = disclamer_driver;
      }
      
      TextView tv = (TextView)this.findViewById(R.id.disclaimertext);
      tv.setText(disclamer);
   }
   
   public void onClearClick(View v){
      view.clear();
   }
   
   /**
    * Back asks whether to save instead of leaving straight away.
    */
   public void onBackClick(View v){
      saveSignatureDialog(v);
   }

   /**
    * Unless in historic mode, convert the canvas to a bitmap, save it to a file and record the file in MCData
    * against the record the signature is captured for.
    * 
    * @return false if in historic mode or if saving failed, true otherwise.
    */
   public boolean saveCanvas()
   {
       // Historic mode never saves. The false return makes the dialog show its error toast and
       // keep the activity open.
       if(OriaLauncher.IsHistoric){
           return false;
       }
	   //Convert SignatureView to Bitmap
	   Bitmap bitmap = view.getBitmap();
      try
      {         
         //Create the Oria data folder and its signature subfolder before saving signature as /sdcard/oria/signatures/<uuid>.png
         if (Utils.isStorageWriteable())
         {
        	 
            File oriaPath = new File(Environment.getExternalStorageDirectory() + "/oria/");
            oriaPath.mkdir();

            File oriaSignaturePath = new File(Environment.getExternalStorageDirectory() + "/oria/signatures/");
            oriaSignaturePath.mkdir();
            
            
            // A random name per capture keeps earlier signature files from being replaced.
            UUID siguuid = UUID.randomUUID();
            String sigUUIDString = siguuid.toString();
            File signatureFile = new File(Environment.getExternalStorageDirectory() + "/oria/signatures/" + sigUUIDString.toString() + ".png");
            try
            {                 
               // The empty file is created and its path recorded in MCData before the PNG is
               // written below. If recording throws, the error is logged and false is returned
               // without writing the image.
               signatureFile.createNewFile();               
               if(TYPE.equals("DRS")){
                  DRS drs = DRS.getDRSForID(DRSID);                          
                  // Signature rows are linked by DataUUID, not by record ID. A record without one
                  // gets a fresh UUID saved before its first signature row.
                  if(drs.DataUUID == null || drs.DataUUID.equals("")){
                     drs.DataUUID = UUID.randomUUID().toString();
                     drs.updateDatabase(drs);                     
                  }                     
                     // MCData type codes used here are 2 inspector, 1 customer, 5 user, 6
                     // timesheet, 7 POWRA and 8 driver. The disclaimer shown is stored with each
                     // row, so the signed wording is kept.
                     if(TYPEID == 1){//Inspector                                           
                        MCData.InsertNewMCData(signatureFile.getPath().toString(), 2, drs.DataUUID, disclamer);
                     }
                     if(TYPEID == 2){//Customer
                        MCData.InsertNewMCData(signatureFile.getPath().toString(), 1, drs.DataUUID, disclamer);
                     }
                     if(TYPEID == 3){
                        // The PNG is still written below even when no row is added.
                        if(!MCData.existTypeInMCData(5, drs.DataUUID)){//Only insert the user signature if none exists yet
                              MCData.InsertNewMCData(signatureFile.getPath().toString(), 5, drs.DataUUID, disclamer);
                        }
                     }
               }
               if(TYPE.equals("TIMESHEET")){                  
                  Timesheet timesheet = Timesheet.getTimesheetForID(DRSID);
                  if(timesheet.DataUUID == null || timesheet.DataUUID.equals("")){
                     timesheet.DataUUID = UUID.randomUUID().toString();
                     timesheet.updateDatabase(timesheet);
                  }                  
                  MCData.InsertNewMCData(signatureFile.getPath().toString(), 6, timesheet.DataUUID, disclamer);
               }                  
               if(TYPE.equals("POWRA")){
                  DRSPOWRiskAssessment powra = DRSPOWRiskAssessment.convertCursorToDRSPOWObject(DRSPOWRiskAssessment.getDRSPOWRAForID(DRSID));
                  if(powra.DataUUID == null || powra.DataUUID.equals("")){
                     powra.DataUUID = UUID.randomUUID().toString();
                     powra.updateDatabase(powra);
                  }                  
                  MCData.InsertNewMCData(signatureFile.getPath().toString(), 7, powra.DataUUID, disclamer);
               }   
               if(TYPE.equals("DRIVER")){
                  VCL checklist = VCL.convertCursorToVCL(VCL.GetVCLforID(DRSID));
                  // Deleting the first existing type 8 row and clearing DataUUID makes the check
                  // below assign a new UUID, so the new signature is not grouped with earlier
                  // ones.
                  if(overwrite){//If overwriting signatures with potentially new disclaimer text, delete signature and overwrite DataUUID
                    Cursor signature = MCData.getAllData(checklist.DataUUID,8);
                    if(signature != null && signature.moveToFirst()){
                       MCData.Delete(signature.getInt(signature.getColumnIndex("_id")), signature.getString(signature.getColumnIndex("FilePath")));
                       checklist.DataUUID = "";
                    }
                    if(signature != null){
                       signature.close();
                    }
                  }
                  if(checklist.DataUUID == null || checklist.DataUUID.equals("")){
                     checklist.DataUUID = UUID.randomUUID().toString();
                     checklist.updateDatabase(checklist);
                  }                  
                  MCData.InsertNewMCData(signatureFile.getPath().toString(), 8, checklist.DataUUID, disclamer);
               }
            }
            catch (IOException e)
            {
               e.printStackTrace();
               OriaLog.e("Failed to save Signature file correctly"+e, e);
               return false;
            }
            catch(Exception e){
               e.printStackTrace();
               OriaLog.e("Failed to save Signature file correctly"+e, e);
               return false;
            }
            // A FileNotFoundException from opening the stream lands in the outer catch and returns
            // false.
            FileOutputStream out = new FileOutputStream(signatureFile);
            try
            {
               bitmap.compress(Bitmap.CompressFormat.PNG, 95, out);
            }
            finally
            {
               out.close();
            }
            
            finish();
            
            // Recycling must stay after compress, because a recycled bitmap can no longer be drawn
            // or compressed.
            bitmap.recycle();                       
            System.gc();
            return true;
         }
         return false;
      }
      catch (FileNotFoundException e)
      {
         e.printStackTrace();
         OriaLog.e("Cannot save Signature file"+e, e);
         return false;
      }
      catch(Exception e){
         e.printStackTrace();
         OriaLog.e("Cannot save Signature file"+e, e);
         return false;
      }
   }

   /**
    * Gets the full path of the customer signature file attached to this DRS if one exists.
    *
    * @param DRSID The ID of the DRS to check
    * @return A string containing the path of the signature file for the DRS if one exists. An empty string is returned otherwise, as well as if a security exception occurs.
    */
   public static String getSignatureByDRS(long DRSID)
   {
      return getSignatureByDRS(DRSID, false);
   }

   public static String getInspectionSignatureByDRS(long DRSID)
   {
      return getSignatureByDRS(DRSID, true);
   }

   /**
    * Looks for <DRSID>.png under signatures/customers or signatures/inspections. For example,
    * DRSID 42 gives .../oria/signatures/customers/42.png. saveCanvas() names its files by random
    * UUID directly under signatures/, so it never produces these names.
    */
   public static String getSignatureByDRS(long DRSID, boolean getInspectionSignatures)
   {
      String filePath;
      File oriaPath;
      if(!getInspectionSignatures)
      {
          //Check for DRS signature
          filePath = Environment.getExternalStorageDirectory() + "/oria/signatures/customers/" + Long.toString(DRSID) + ".png";
          oriaPath = new File(filePath);
      }
      else
      {
          //Check for DRS signature
          filePath = Environment.getExternalStorageDirectory() + "/oria/signatures/inspections/" + Long.toString(DRSID) + ".png";
          oriaPath = new File(filePath);
      }

      try
      {
         // exists() may throw SecurityException. It is logged and the empty string is returned.
         if (oriaPath.exists())
         {
            //Return the file path as it definitely exists.
            return filePath;
         }
         //Else drop through to returning the empty string.
      }
      catch(SecurityException secex)
      {
         //Couldn't access the file
         OriaLog.e("Security Exception while trying to access signature file for DRS " + Long.toString(DRSID) + " (Inspection flag set to " + getInspectionSignatures + ")\n" + secex.getMessage(), secex);
      }

      return "";
   }

   /**
    * Gets the base 64 encoded customer signature image for the given DRS.
    *
    * @param DRSID The ID of the DRS to check.
    * @return A string containing the base 64 encoded output of the signature if it exists. An empty string is returned otherwise, as well as if a security exception occurs.
    */
   public static String getBase64SignatureByDRS(long DRSID)
   {
      return getBase64SignatureByDRS(DRSID, false);
   }

   public static String getBase64InspectionSignatureByDRS(long DRSID)
   {
      return getBase64SignatureByDRS(DRSID, true);
   }

   /**
    * Same file naming as getSignatureByDRS(long, boolean). The image is encoded only when the file
    * exists; otherwise "" is returned.
    */
   public static String getBase64SignatureByDRS(long DRSID, boolean getInspectionSignatures)
   {
      File oriaPath;
      if(!getInspectionSignatures)
      {
          //Check for DRS signature
          oriaPath = new File(Environment.getExternalStorageDirectory() + "/oria/signatures/customers/" + Long.toString(DRSID) + ".png");
      }
      else
      {
          //Check for DRS signature
          oriaPath = new File(Environment.getExternalStorageDirectory() + "/oria/signatures/inspections/" + Long.toString(DRSID) + ".png");
      }

      try
      {
         if (oriaPath.exists())
         {
            //Return the encoded image as the file definitely exists.
            return OriaImageEncoder.EncodeImage(oriaPath.getAbsolutePath());
         }
         //Else drop through to returning the empty string.
      }
      catch(SecurityException secex)
      {
         //Couldn't access the file
         OriaLog.e("Security Exception while trying to access signature file for DRS " + Long.toString(DRSID) + " (Inspection flag set to " + getInspectionSignatures + ")\n" + secex.getMessage(), secex);
      }

      return "";
   }

   /**
    * Return all customer signature files from the Oria signatures directory in the format of a string array list - The entire path is returned by the call, not just the filename.
    * This is best for folder scanning among Oria files.
    * @return The ArrayList of strings containing the full path to each customer signature file.
    */
      public static ArrayList<String> getAllCustomerSignatures()
      {
         // mkdirs also creates missing parent folders, so the listing runs on an existing
         // directory even on first use. Entries are full paths.
         String basePath = Environment.getExternalStorageDirectory() + "/oria/signatures/customers/";
         File base = new File(basePath);
         //This should just do nothing if the folder already exists.
         base.mkdirs();

         return Utils.getFilesFromDir(base.getAbsolutePath());
      }

      /**
       * Return all inspector signature files from the Oria signatures directory in the format of a string array list - The entire path is returned by the call, not just the filename.
       * This is best for folder scanning among Oria files.
       * @return The ArrayList of strings containing the full path to each inspector signature file.
       */
         public static ArrayList<String> getAllInspectionSignatures()
         {
            String basePath = Environment.getExternalStorageDirectory() + "/oria/signatures/inspections/";
            File base = new File(basePath);
            //This should just do nothing if the folder already exists.
            base.mkdirs();

            return Utils.getFilesFromDir(base.getAbsolutePath());
      }

   /**
    * Alternative pad that commits each finished stroke to an offscreen bitmap and draws only the
    * stroke in progress as a path.
    */
   public static class SignatureView extends View
   {
      private static final float TOUCH_TOLERANCE = 4;
      private Bitmap mBitmap;
      private Path mPath = new Path();
      private Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
      private Canvas mCanvas;
      public Paint mPaint = new Paint();
      private float mX, mY;

      public SignatureView(Context c)
      {
         super(c);
         mPaint.setAntiAlias(true);
         mPaint.setDither(true);
         mPaint.setColor(Color.BLACK);
         mPaint.setStyle(Paint.Style.STROKE);
         mPaint.setStrokeJoin(Paint.Join.ROUND);
         mPaint.setStrokeCap(Paint.Cap.ROUND);
         mPaint.setStrokeWidth(6);
      }

      public SignatureView(Context c, AttributeSet attrs)
      {
         super(c, attrs);
         mPaint.setAntiAlias(true);
         mPaint.setDither(true);
         mPaint.setColor(Color.BLACK);
         mPaint.setStyle(Paint.Style.STROKE);
         mPaint.setStrokeJoin(Paint.Join.ROUND);
         mPaint.setStrokeCap(Paint.Cap.ROUND);
         mPaint.setStrokeWidth(6);
      }

      @Override
      protected void onSizeChanged(int w, int h, int oldw, int oldh)
      {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is rebuilt on every size change, so strokes already committed are dropped and
        // only the current path is redrawn.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
        mCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        mCanvas.drawPath(mPath, mPaint);
      }

      @Override
      protected void onDraw(Canvas canvas)
      {
        canvas.drawColor(Color.WHITE);
        // Order matters: white background first, then committed strokes, then the live path on
        // top.
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        canvas.drawPath(mPath, mPaint);
      }

      public void newCanvas()
      {
         // Clears the pad. The new bitmap is transparent and onDraw paints white under it. This
         // needs a laid-out view, since a zero width or height makes createBitmap throw.
         mBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
         mCanvas = new Canvas(mBitmap);
         invalidate();
      }

      private void touch_start(float x, float y)
      {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
      }

      private void touch_move(float x, float y)
      {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves under TOUCH_TOLERANCE (4 px) on both axes are ignored to cut jitter. From (10,10),
        // a touch at (12,13) is skipped but (15,11) is added.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
        {
          // The last point is the control and the midpoint the end, which smooths corners. Going
          // from x 10 to 20, the curve ends at 15.
          mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
          mX = x;
          mY = y;
        }
      }

      private void touch_up()
      {
        // lineTo closes the gap from the last midpoint to the last accepted point before
        // committing.
        mPath.lineTo(mX, mY);
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        // kill this so we don't double draw
        mPath.reset();
      }

      @Override
      public boolean onTouchEvent(MotionEvent event)
      {
        float x = event.getX();
        float y = event.getY();

        // ACTION_CANCEL and other actions fall through, so a cancelled stroke stays uncommitted in
        // mPath until the next ACTION_DOWN resets it.
        switch (event.getAction())
        {
           case MotionEvent.ACTION_DOWN:
              touch_start(x, y);
              invalidate();
              break;
           case MotionEvent.ACTION_MOVE:
              touch_move(x, y);
              invalidate();
              break;
           case MotionEvent.ACTION_UP:
              touch_up();
              invalidate();
              break;
        }
        return true;
      }
   }
   
   @Override
   public boolean onPrepareOptionsMenu(Menu menu)
   {
      super.onPrepareOptionsMenu(menu);
      return true;
   }
   
   private void saveSignatureDialog(View view)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setCancelable(true);
      builder.setIcon(R.drawable.blue_bullet);
      if(!overwrite){
         builder.setTitle("Save this Signature?");
      }
      else{
         builder.setTitle("Overwrite the Signature?");
      }
      builder.setInverseBackgroundForced(true);
      
      // The "Yes" label sits in the negative slot and "No" in the positive one. Moving them
      // changes which side each button shows on.
      builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
            //"Yes" saves the signature
            if(saveCanvas()){
               finish();
               dialog.dismiss();
            }
            else{
               Utils.popupToast("There was a problem saving this signature.", null, true);
            }            
         }
      });
      // A driver signature without overwrite gets no "No" button. The dialog then closes only by
      // saving or by cancelling, which setCancelable(true) allows.
      if(TYPE.equals("DRIVER")){
         if(overwrite){
            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {//Go back
               public void onClick(DialogInterface dialog, int id) {
                  fin();
                  dialog.dismiss();
               }
            });
         }         
      }
      else{
         builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
               fin();
               dialog.dismiss();
            }
         });
      }
      AlertDialog alert = builder.create();
      alert.show();
   }
   
   private void fin(){        
      this.finish();
   }
}
