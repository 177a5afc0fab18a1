/*
 * Shows one guide. The heading and paragraph come straight from the intent's "title" and
 * "paragraph" extras, and the "image" extra picks the figure: either a bundled drawable or a
 * picture loaded with Picasso. A native ad container is filled after the views are set.
 */
package com.torrilio.scooter;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.torrilio.apputils.AppUtils;

public class ContentActivity extends AppCompatActivity {

    TextView title,paragraph;
    ImageView image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_activity);

        title = findViewById(R.id.guide_heading);
        paragraph = findViewById(R.id.guide_paragraph);
        image = findViewById(R.id.guide_figure);

        title.setText(getIntent().getStringExtra("title"));
        paragraph.setText(getIntent().getStringExtra("paragraph"));

        // An empty "image" string means the guide has no picture, so the bundled drawable is set
        // directly and no load is started.
        if(getIntent().getStringExtra("image").equals(""))
        {
            image.setImageResource(R.drawable.backogroundo);
        }
        else
        {
            // Picasso loads the address asynchronously into the ImageView. If the load fails,
            // error() puts the same bundled drawable in place and the callback's onError shows a
            // short toast, while success is only logged.
            Picasso.with(this)
                    .load(getIntent().getStringExtra("image"))
                    .error(R.drawable.backogroundo)
                    .into(image, new Callback() {
                @Override
                public void onSuccess() {

                    Log.d("TAG","onSuccess");
                }

                @Override
                public void onError() {
                    Toast.makeText(ContentActivity.this,"An error occurred",Toast.LENGTH_SHORT).show();
                }
            });
        }

        AppUtils.ShowNative(this,findViewById(R.id.native_container_content));

    }
}
