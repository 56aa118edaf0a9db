/*
 * Plays one audio URL at a time with MediaPlayer, preparing asynchronously and starting once
 * prepared. play() releases any current player first. mMediaPlayer holds the only live player and
 * is null when idle.
 */
package com.talnemex.yibaifen.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.talnemex.yibaifen.common.MLog;

/**
 * 功能描述：语音讲解播放器（MediaPlayer，边下边播）
 * Each play stops the previous sound; the MediaPlayer is released when playback ends or fails.
 */
public class Player {

    private MediaPlayer mMediaPlayer;

    /**
     * Used only in the error log; the constructor stores it but starts nothing.
     */
    private String mUrl;

    public Player(String url) {
        mUrl = url;
    }

    public void play(String url) {
        mUrl = url;
        release();
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            // Keeps a callback from a player that is no longer current from releasing the newer
            // one.
            if (mp == mMediaPlayer) {
                release();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            MLog.e("Player error " + what + "/" + extra + " " + mUrl);
            if (mp == mMediaPlayer) {
                release();
            }
            // Returning true marks the error handled, so the completion listener is not also
            // called.
            return true;
        });
        // setDataSource and prepareAsync can throw for bad URLs or states; the new player is then
        // released so no half-set-up player stays current.
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            MLog.e("Player cannot play " + url + ": " + e);
            release();
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
