/*
 * Shows every suit thumbnail in a three-column grid and, on a tap, hands on the tapped index. Its
 * mode comes from the static startActivityForResult, read once in onCreate, so the caller must set
 * it before starting this screen. When the flag is true, the index is returned as the result and
 * the screen finishes; otherwise SuitEdit_Activity is started with it.
 */
package com.bpva.superhero.photosuit.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MyCreationAdapter;
import classes.DrawableClass;
import lanbera.SuitEdit_Activity;

import java.util.ArrayList;

/**
 * Shows the suit thumbnails; a tap opens the editor with that suit, or returns it to a caller that
 * set startActivityForResult.
 */
public class SuitSelection_Activity extends Activity implements MyCreationAdapter.ItemClickListener {

    public static boolean startActivityForResult;
    private boolean forResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied so that a later change of the static flag cannot switch this screen's mode.
        forResult = startActivityForResult;
        ArrayList<String> thumbnails = new ArrayList<>();
        for (int id : DrawableClass.thumbnails_superhero_img) {
            thumbnails.add("android.resource://" + getPackageName() + "/" + id);
        }
        MyCreationAdapter adapter = new MyCreationAdapter(this, thumbnails);
        adapter.setClickListener(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void onItemClickSavedImage(View view, int position) {
        Intent intent = forResult ? new Intent() : new Intent(this, SuitEdit_Activity.class);
        // The index is the grid position, which the editor uses as its suit index: tapping 12
        // gives superhero_img[12].
        intent.putExtra("position", position);
        if (forResult) {
            setResult(RESULT_OK, intent);
            finish();
        } else {
            startActivity(intent);
        }
    }
}
