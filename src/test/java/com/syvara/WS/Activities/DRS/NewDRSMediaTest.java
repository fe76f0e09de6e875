package com.syvara.WS.Activities.DRS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.syvara.WS.Activities.Utils.ImageViewDialogActivity;
import com.syvara.WS.Enums.DataType;
import com.syvara.WS.NewApp;
import com.syvara.WS.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A DRS's pictures, signatures and sketches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class NewDRSMediaTest {

    /** Picks "Take Photo" and answers as the camera app does: a JPEG written to the given address. */
    static void takePhoto(Activity host) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(host.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void aPhotoIsTakenAndDeleted() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        hub.findViewById(R.id.idPicturesBtn).performClick();
        DRSPicturesActivity pictures = NewApp.next(hub, DRSPicturesActivity.class);
        pictures.findViewById(R.id.idAdd).performClick();
        takePhoto(pictures);
        assertEquals(1, DrsDay.db().dataDao().getAllForDRS(drs, DataType.CameraImage).size());
        GridView grid = pictures.findViewById(R.id.idGridView);
        NewApp.settle(100);
        assertEquals(1, grid.getAdapter().getCount());
        hub.onResume();
        assertEquals(hub.getString(R.string.pictures) + " (1)", NewDRSTest.text(hub.findViewById(R.id.idPicturesBtn), R.id.idTxt));

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ImageViewDialogActivity view = NewApp.next(pictures, ImageViewDialogActivity.class);
        view.findViewById(R.id.idDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idYES).performClick();
        NewApp.back(view, pictures);
        assertEquals(0, DrsDay.db().dataDao().getAllForDRS(drs, DataType.CameraImage).size());
    }

    /** One stroke on the pad, drawn once as a screen would (Robolectric draws no frame). */
    static void draw(Activity activity) {
        com.syvara.WS.Views.SignatureView pad = activity.findViewById(R.id.idSignatureView);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.draw(new android.graphics.Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void signaturesNeedANameAndADrawingAndSketchesADrawing() throws Exception {
        DRSActivity hub = DrsDay.firstDrs(DrsDay.day("J201").job);
        int drs = DrsDay.db().drsDao().getAll().get(0).getDRSPK();
        hub.findViewById(R.id.idSignatures).performClick();
        DRSSignaturesActivity signatures = NewApp.next(hub, DRSSignaturesActivity.class);
        // the customer signs: a name first, then the drawing
        signatures.findViewById(R.id.idCustomer).performClick();
        com.syvara.WS.Activities.Utils.SignatureActivity customer = NewApp.next(signatures, com.syvara.WS.Activities.Utils.SignatureActivity.class);
        customer.findViewById(R.id.idSave).performClick();
        assertEquals(customer.getString(R.string.required_field), NewDRSTest.text(customer.findViewById(R.id.idName), R.id.idErrorText));
        ((com.syvara.WS.Views.TextEditHW) customer.findViewById(R.id.idName)).setText("Pat");
        ((com.syvara.WS.Views.TextEditHW) customer.findViewById(R.id.idSurname)).setText("Lee");
        customer.findViewById(R.id.idSave).performClick();
        assertEquals(customer.getString(R.string.signature_required), NewApp.dialogText());
        draw(customer);
        customer.findViewById(R.id.idSave).performClick();
        NewApp.back(customer, signatures);
        // the operative signs under the signed-in name
        signatures.findViewById(R.id.idOperative).performClick();
        com.syvara.WS.Activities.Utils.SignatureActivity operative = NewApp.next(signatures, com.syvara.WS.Activities.Utils.SignatureActivity.class);
        assertEquals("Carter", ((com.syvara.WS.Views.TextEditHW) operative.findViewById(R.id.idSurname)).getText());
        NewApp.sign(operative);
        java.util.List<com.syvara.WS.Pojos.DataModel> signed = DrsDay.db().dataDao().getAllSignaturesForDRS(drs);
        assertEquals(2, signed.size());
        assertEquals("Pat", signed.get(0).getName());
        assertEquals(DataType.CustomerSignature.getId(), signed.get(0).getDataTypeFK());
        assertEquals(DataType.OperativeSignatureDRS.getId(), signed.get(1).getDataTypeFK());
        // with the van driver's signature of the day's check
        hub.onResume();
        assertEquals(hub.getString(R.string.signatures) + " (3)", NewDRSTest.text(hub.findViewById(R.id.idSignatures), R.id.idTxt));

        hub.findViewById(R.id.idSketches).performClick();
        DRSSketchesActivity sketches = NewApp.next(hub, DRSSketchesActivity.class);
        sketches.findViewById(R.id.idAdd).performClick();
        com.syvara.WS.Activities.Utils.SketchActivity sketch = NewApp.next(sketches, com.syvara.WS.Activities.Utils.SketchActivity.class);
        sketch.findViewById(R.id.idDone).performClick();
        assertEquals(sketch.getString(R.string.sketch_empty), NewApp.dialogText());
        draw(sketch);
        sketch.findViewById(R.id.idDone).performClick();
        com.syvara.WS.Pojos.DataModel drawn = DrsDay.db().dataDao().getAllForDRS(drs, DataType.SketchImage).get(0);
        assertTrue(new java.io.File(drawn.getFilePath()).length() > 0);
        hub.onResume();
        assertEquals(hub.getString(R.string.sketches) + " (1)", NewDRSTest.text(hub.findViewById(R.id.idSketches), R.id.idTxt));
    }
}
