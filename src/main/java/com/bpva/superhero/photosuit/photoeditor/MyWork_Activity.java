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
 * Lists the saved images; a tap opens one on the share screen, where it can also be deleted.
 */
public class MyWork_Activity extends Activity implements MyCreationAdapter.ItemClickListener {

    private MyCreationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mywork_activity);

        ArrayList<String> images = new ArrayList<>();
        File[] files = new File(FileUtil.getFolderName(MainActivity.FolderName)).listFiles();
        if (files != null) {
            for (File file : files) {
                images.add(file.getAbsolutePath());
            }
        }
        adapter = new MyCreationAdapter(this, images);
        adapter.setClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.mywork_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClickSavedImage(View view, int position) {
        Intent intent = new Intent(this, Share_Activity.class);
        intent.putExtra("uri", adapter.getItem(position));
        intent.putExtra("activity", "MyWork_Activity");
        startActivity(intent);
    }
}
