package cleardata

/** Clears what the user browsed: tabs, site data, cookies, cache and location permissions. */
interface ClearDataAction {
    suspend fun clearTabsAndAllData()

    /** Clears the tabs alone (the automatic clearing's "Tabs only"). */
    suspend fun clearTabsOnly()
}
