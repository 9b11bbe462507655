package eb

import android.content.Context

/** This app as installed: its label, its package's store address and its version code. */
class InstalledAppInfo(private val context: Context) : AppInfo {
    override fun getTitle(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    override fun getUrl(): String = "market://details?id=" + context.packageName

    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
