package cleardata

/** Clears what the user browsed: tabs, site data, cookies, cache and location permissions. */
interface ClearDataAction {
    suspend fun clearTabsAndAllData()
}
