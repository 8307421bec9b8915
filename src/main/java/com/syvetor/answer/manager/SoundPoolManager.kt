/*
 * Plays one timeout warning sound through a single process-wide SoundPool that mixes at most two
 * streams. Call load() before play(): play() reuses the id that load() stored, which stays 0 until
 * then.
 */
package com.syvetor.answer.manager

import android.media.SoundPool
import com.syvetor.answer.R
import unnamed.AppHelper

/**
 * @description 音效管理器管理器
 *
 */
class SoundPoolManager private constructor() {

    private val mSoundPool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(2).build()
    }
    /**
     * Id returned by the last load(); each load() overwrites it.
     */
    private var soundId = 0


    object SingletonHolder {
        private val manager = SoundPoolManager()

        fun getInstance(): SoundPoolManager {
            return manager
        }
    }

    companion object {

        @JvmStatic
        val instance = SingletonHolder.getInstance()
    }

    private fun getSoundPool(): SoundPool {
        return mSoundPool
    }

    fun load() {
        soundId = getSoundPool().load(AppHelper.getApplication(), R.raw.time_out_warn, 1)
    }

    fun release() {
        getSoundPool().release()
    }

    fun unload(soundId: Int) {
        getSoundPool().unload(soundId)
    }

    fun play() {
        getSoundPool().play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
    }
}
