package com.bpva.superhero.photosuit.photoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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

    /**
     * The picked photo, shared with the editor screens.
     */
    public static Bitmap mBitmapGalleryORCamera;
    /**
     * Folder under external storage that saved images go to.
     */
    public static String FolderName = "SuperheroPhotoSuit";
    private int galleryReturn = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        findViewById(R.id.gallery_btn).setOnClickListener(this);
        findViewById(R.id.mywork_btn).setOnClickListener(this);

        // Saving into the external folder needs the storage permission, asked for at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallery_btn:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, galleryReturn);
                break;
            case R.id.mywork_btn:
                startActivity(new Intent(this, MyWork_Activity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == galleryReturn && resultCode == RESULT_OK && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                mBitmapGalleryORCamera = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Toast.makeText(this, "Could not open this picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // Opened from here, the suit list opens the editor rather than returning a result.
            SuitSelection_Activity.startActivityForResult = false;
            startActivity(new Intent(this, SuitSelection_Activity.class));
        }
    }
}
