package com.bpva.superhero.photosuit.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import classes.DrawableClass;
import lanbera.SuitEdit_Activity;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndSuitTest {

    @Test
    public void pickedPhotoAndTappedSuitOpenTheEditor() {
        Bitmap photo = Flow.photo();
        SuitEdit_Activity editor = Flow.editor(4);
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.gallery_img)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(photo));
        ImageView frame = editor.findViewById(R.id.suit_frame);
        assertEquals(DrawableClass.superhero_img[4], shadowOf(frame.getBackground()).getCreatedFromResId());
    }
}
