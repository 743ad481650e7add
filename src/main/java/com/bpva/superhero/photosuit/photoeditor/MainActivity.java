package com.bpva.superhero.photosuit.photoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Start screen: picks a photo from the gallery for the suit editor, or opens the saved work.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    public static Bitmap mBitmapGalleryORCamera;
    // Saved images go to this folder under external storage.
    public static String FolderName = "SuperheroPhotoSuit";
    private int galleryReturn = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        findViewById(R.id.gallery_btn).setOnClickListener(this);
        findViewById(R.id.mywork_btn).setOnClickListener(this);
        // FileUtil's saving needs the storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gallery_btn) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), galleryReturn);
        } else {
            startActivity(new Intent(this, MyWork_Activity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == galleryReturn && resultCode == RESULT_OK) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                mBitmapGalleryORCamera = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Toast.makeText(this, "Could not open this picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // The suit list then opens the editor instead of returning a result.
            SuitSelection_Activity.startActivityForResult = false;
            startActivity(new Intent(this, SuitSelection_Activity.class));
        }
    }
}
