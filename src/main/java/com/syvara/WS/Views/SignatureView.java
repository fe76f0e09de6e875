package com.syvara.WS.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.syvara.WS.Objects.SigView;

import java.io.ByteArrayOutputStream;

/**
 * Drawing pad for signatures and sketches, placed in layouts. The strokes are SigView's; this adds
 * the drawing as PNG bytes.
 */
public class SignatureView extends SigView {

    private boolean isEmpty = true;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE, Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (result)
            isEmpty = false;
        return result;
    }

    @Override
    public void clear() {
        super.clear();
        isEmpty = true;
    }

    /**
     * The drawing as PNG bytes, or null when nothing has been drawn since the last clear or the
     * bitmap cannot be made.
     */
    public byte[] getData() {
        if (isEmpty)
            return null;
        Bitmap bitmap = getBitmap();
        if (bitmap == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
