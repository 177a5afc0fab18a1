/*
 * Shows the guide list by handing a new, empty Guide list and the RecyclerView together to
 * AppUtils.InitManual. It then fills the banner container with the "native_banner" placement.
 */
package com.torrilio.scooter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.apputils.AppUtils;
import com.torrilio.apputils.Guide;

import java.util.ArrayList;

public class RecyclerActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<Guide> guideList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_activity);

        guideList = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_view);

        // The list is created empty on every onCreate, so nothing from an earlier instance is
        // carried over.
        AppUtils.InitManual(this,guideList,recyclerView);

        AppUtils.ShowBanner(this,findViewById(R.id.banner_container_recycler),"native_banner");

    }
}
