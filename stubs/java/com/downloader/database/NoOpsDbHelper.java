// Stand-in for the PRDownloader library's NoOpsDbHelper (not served here), the database helper
// MyApplication sets: downloads are not recorded anywhere, so it has no members.
package com.downloader.database;

public final class NoOpsDbHelper {
}
