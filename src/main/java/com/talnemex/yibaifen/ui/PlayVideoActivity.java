/*
 * Plays one video in a VideoView with the standard media controller, taking the source and heading
 * from the launching intent's "url" and "title" extras; the back button just finishes the screen.
 */
package com.talnemex.yibaifen.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.talnemex.yibaifen.APP;
import com.talnemex.yibaifen.R;
import com.talnemex.yibaifen.base.activity.BaseActivity;
import com.talnemex.yibaifen.common.UrlConstant;

/**
 * 播放视频：extras "url"（相对路径时加上服务器地址）、"title"
 */
public class PlayVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        APP.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        // A url not starting with "http" is treated as relative to the server, e.g. "/video/a.mp4"
        // becomes UrlConstant.SERVER_URL + "/video/a.mp4"; "https" links also pass this check and
        // are used unchanged.
        if (url != null && !url.startsWith("http")) {
            url = UrlConstant.SERVER_URL + url;
        }
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        // start() is called right after setting the URI, and VideoView begins playback once the
        // stream is prepared.
        videoView.start();
    }
}
