/*
 * Cancels the job with id 1 each time the scheduler runs this service. No work is done, and the
 * service reports that it has finished.
 */
package com.galtevex.app.job

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import app.support.AppHelper
import timber.log.Timber

class AppConfigurationJobService : JobService() {

    lateinit var jobScheduler: JobScheduler

    override fun onCreate() {
        // This injection runs before super.onCreate, and jobScheduler must be set before
        // onStartJob uses it.
        AppHelper.injectService(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        Timber.d("Deprecated AppConfigurationJobService running. Unscheduling future syncs using this job")
        jobScheduler.cancel(1)
        // Returning false tells JobScheduler that no work is still running for these params.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }


}
