package com.syvetor.answer.video;

import com.syvetor.answer.manager.SoundPoolManager;

/**
 * Plays the answer time-out warning sound.
 */
public class TimeOutSoundRunnable implements Runnable {

    @Override
    public void run() {
        SoundPoolManager.getInstance().play();
    }
}
