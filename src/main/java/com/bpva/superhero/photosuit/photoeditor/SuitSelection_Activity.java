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
 * Shows the suit thumbnails. A tap opens the editor with that suit, or, when the editor opened this
 * screen for a result, returns the suit's position to it.
 */
public class SuitSelection_Activity extends Activity implements MyCreationAdapter.ItemClickListener {

    /**
     * Set by the caller before it starts this screen: true when it waits for a result.
     */
    public static boolean startActivityForResult;
    private boolean forResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suit_selection);
        forResult = startActivityForResult;

        ArrayList<String> thumbnails = new ArrayList<>();
        for (int id : DrawableClass.thumbnails_superhero_img) {
            thumbnails.add("android.resource://" + getPackageName() + "/" + id);
        }
        MyCreationAdapter adapter = new MyCreationAdapter(this, thumbnails);
        adapter.setClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.suit_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClickSavedImage(View view, int position) {
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, SuitEdit_Activity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
}
