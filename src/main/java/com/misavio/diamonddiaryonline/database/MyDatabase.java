/*
 * Abstract Room database that exposes one transaction DAO and a static slot for a shared instance.
 */
package com.misavio.diamonddiaryonline.database;

import androidx.room.RoomDatabase;

import diary.app.core.dao.TransactionDao;

public abstract class MyDatabase extends RoomDatabase {
   public abstract TransactionDao getTransactionDao();
   public static MyDatabase instance;
   }
