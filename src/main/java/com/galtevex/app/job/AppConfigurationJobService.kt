package com.galtevex.app.job

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService

class AppConfigurationJobService : JobService() {

    /**
     * This must be assigned before onStartJob runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jobScheduler: JobScheduler

    override fun onCreate() {
        z7.a_2.v(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        ug.a_2.d("Deprecated AppConfigurationJobService running. Unscheduling future syncs using this job")
        jobScheduler.cancel(1)
        // Returning false tells the system no work continues after this call.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }


}
