/*
 * Declares the database as an abstract RoomDatabase with fourteen abstract getters, one per table
 * or model, whose bodies live in the class Room generates; the rest of the app reads and writes
 * each table only through the object its getter returns.
 */
package com.galtevex.app.global.db;

import androidx.room.RoomDatabase;

import app.tabs.TabModelBase;

import bookmarks.BookmarkDao;
import cookies.AuthCookieDao;
import db.NotificationDao;
import events.UserEventDao;
import exception.UncaughtExceptionDao;
import fireproof.FireproofWebsiteDao;
import historydb.HistoryDao;
import location.LocationPermissionDao;
import onboarding.UserStageDao;
import rating.AppEnjoymentDao;
import search.SearchCountDao;
import statsdb.PendingPixelDao;
import usage.AppDaysUsedDao;

/**
 * The app's Room database (schema version 43). Room.databaseBuilder finds AppDatabase_Impl, which
 * holds the schema and creates the DAOs, by this class's name.
 */
public abstract class AppDatabase extends RoomDatabase {
  public abstract TabModelBase getTabModel();

  public abstract SearchCountDao getSearchCountDao();

  public abstract BookmarkDao getBookmarkDao();

  public abstract HistoryDao getHistoryDao();

  public abstract NotificationDao getNotificationDao();

  public abstract AppEnjoymentDao getAppEnjoymentDao();

  public abstract AppDaysUsedDao getAppDaysUsedDao();

  public abstract UserStageDao getUserStageDao();

  public abstract LocationPermissionDao getLocationPermissionDao();

  /**
   * Named getPixelDao though it returns PendingPixelDao; renaming it means changing every caller
   * that uses this name.
   */
  public abstract PendingPixelDao getPixelDao();

  public abstract AuthCookieDao getAuthCookieDao();

  public abstract FireproofWebsiteDao getFireproofWebsiteDao();

  public abstract UserEventDao getUserEventDao();

  public abstract UncaughtExceptionDao getUncaughtExceptionDao();
}
