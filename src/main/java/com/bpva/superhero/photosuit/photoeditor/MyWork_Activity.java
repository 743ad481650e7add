/*
 * Builds, once in onCreate, a two-column grid of the absolute paths of the files in the
 * saved-images folder, and opens Share_Activity for the tapped one. The list is not read again
 * later, so a deleted file disappears only when the screen is started anew.
 */
package com.bpva.superhero.photosuit.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MyCreationAdapter;
import lanbera.Share_Activity;
import util.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the saved images; a tap opens one on the share screen.
 */
public class MyWork_Activity extends Activity implements MyCreationAdapter.ItemClickListener {

    private MyCreationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = new ArrayList<>();
        // listFiles returns null when the folder is missing or is not a directory; the loop guard
        // then leaves the list empty, and the order is whatever the file system gives.
        File[] files = new File(FileUtil.getFolderName(MainActivity.FolderName)).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            images.add(files[i].getAbsolutePath());
        }
        adapter = new MyCreationAdapter(this, images);
        adapter.setClickListener(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void onItemClickSavedImage(View view, int position) {
        Intent intent = new Intent(this, Share_Activity.class);
        intent.putExtra("uri", adapter.getItem(position));
        intent.putExtra("activity", "MyWork_Activity");
        startActivity(intent);
    }
}
