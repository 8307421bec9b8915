/*
 * Room database with the single Stat table at schema version 1. statDao lazily creates one
 * StatDaoImpl per database instance.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * Room database of the cached statistics events.
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    // volatile together with the double check in statDao makes every thread see a fully built DAO
    // and creates only one.
    private volatile StatDao statDao;

    public StatDao statDao() {
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
