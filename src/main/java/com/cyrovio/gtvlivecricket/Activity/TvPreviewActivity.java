package com.cyrovio.gtvlivecricket.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyrovio.gtvlivecricket.R;

/**
 * Plays the stream whose URL is the intent's data, under the channel name passed as "ChannelName".
 */
public class TvPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_preview);
        TextView channelNameTv = findViewById(R.id.channelName);
        // A missing extra gives null, which shows as empty text.
        channelNameTv.setText(getIntent().getStringExtra("ChannelName"));
        VideoView videoView = findViewById(R.id.videoView);
        // Playback starts at once, with no prepared listener or error handling here.
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }
}
